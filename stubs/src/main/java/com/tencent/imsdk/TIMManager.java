// Stand-in for Tencent IM's entry point (the real SDK needs Android-only native code and Tencent's IM cloud): an
// in-process loopback. Login answers success, each user's conversations live in memory, and a sent message comes
// back to the message listeners as the server would deliver it: received and unread, in the group, or (C2C) in the
// recipient's conversation with the sender, and to the listeners only while the recipient is the user logged in here;
// the sender keeps its own copy, read. Another user's other device (a test's listener) gets the C2C messages sent to
// that user, and can send to this one. Callbacks run on the main thread.
package com.tencent.imsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class TIMManager
{
    public static final int ERR_SDK_NOT_INIT = 1;
    public static final int ERR_NOT_LOGGED_IN = 2;
    public static final int ERR_FILE = 3;
    public static final int ERR_INVALID_PARAMETERS = 4;
    public static final int ERR_GROUP_NOT_FOUND = 5;
    public static final int ERR_GROUP_EXISTS = 6;

    private static final int STATUS_LOGGED_IN = 1;
    private static final int STATUS_LOGGING_IN = 2;
    private static final int STATUS_LOGGED_OUT = 3;

    private static final TIMManager sInstance = new TIMManager();

    private final List<TIMMessageListener> mListeners = new CopyOnWriteArrayList<>();
    /**
     * user id -> (type + peer -> conversation)
     */
    private final Map<String, Map<String, TIMConversation>> mAccounts = new HashMap<>();
    private TIMSdkConfig mSdkConfig;
    private TIMUserConfig mUserConfig;
    private int mLoginStatus = STATUS_LOGGED_OUT;
    private String mLoginUser = "";

    public static TIMManager getInstance()
    {
        return sInstance;
    }

    static void post(Runnable runnable)
    {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    static void postError(final TIMCallBack callback, final int code, final String desc)
    {
        post(new Runnable()
        {
            @Override
            public void run()
            {
                if (callback != null)
                    callback.onError(code, desc);
            }
        });
    }

    /**
     * Fails for an app id that is not positive.
     */
    public synchronized boolean init(Context context, TIMSdkConfig config)
    {
        if (config == null || config.getSdkAppId() <= 0)
            return false;
        mSdkConfig = config;
        return true;
    }

    public synchronized boolean isInited()
    {
        return mSdkConfig != null;
    }

    public synchronized void setUserConfig(TIMUserConfig config)
    {
        mUserConfig = config;
    }

    public void addMessageListener(TIMMessageListener listener)
    {
        if (listener != null && !mListeners.contains(listener))
            mListeners.add(listener);
    }

    public void removeMessageListener(TIMMessageListener listener)
    {
        mListeners.remove(listener);
    }

    /**
     * 1 logged in, 2 logging in, 3 logged out.
     */
    public synchronized int getLoginStatus()
    {
        return mLoginStatus;
    }

    public synchronized String getLoginUser()
    {
        return mLoginUser;
    }

    public void login(final String identifier, String userSig, final TIMCallBack callback)
    {
        synchronized (this)
        {
            if (!isInited())
            {
                postError(callback, ERR_SDK_NOT_INIT, "sdk not initialized");
                return;
            }
            if (TextUtils.isEmpty(identifier) || TextUtils.isEmpty(userSig))
            {
                postError(callback, ERR_INVALID_PARAMETERS, "identifier or userSig is empty");
                return;
            }
            mLoginStatus = STATUS_LOGGING_IN;
        }
        post(new Runnable()
        {
            @Override
            public void run()
            {
                final TIMUserConfig userConfig;
                synchronized (TIMManager.this)
                {
                    mLoginStatus = STATUS_LOGGED_IN;
                    mLoginUser = identifier;
                    if (!mAccounts.containsKey(identifier))
                        mAccounts.put(identifier, new HashMap<String, TIMConversation>());
                    userConfig = mUserConfig;
                }
                if (userConfig != null && userConfig.mConnListener != null)
                    userConfig.mConnListener.onConnected();
                if (callback != null)
                    callback.onSuccess();
            }
        });
    }

    public void logout(final TIMCallBack callback)
    {
        synchronized (this)
        {
            mLoginStatus = STATUS_LOGGED_OUT;
            mLoginUser = "";
        }
        post(new Runnable()
        {
            @Override
            public void run()
            {
                if (callback != null)
                    callback.onSuccess();
            }
        });
    }

    /**
     * The conversation of the logged-in user with peer (created on first use), null when logged out.
     */
    public synchronized TIMConversation getConversation(TIMConversationType type, String peer)
    {
        if (mLoginStatus != STATUS_LOGGED_IN || type == null || peer == null)
            return null;
        return conversationOf(mLoginUser, type, peer);
    }

    private TIMConversation conversationOf(String owner, TIMConversationType type, String peer)
    {
        Map<String, TIMConversation> account = mAccounts.get(owner);
        if (account == null)
        {
            account = new HashMap<>();
            mAccounts.put(owner, account);
        }
        final String key = type + "/" + peer;
        TIMConversation conversation = account.get(key);
        if (conversation == null)
        {
            conversation = new TIMConversation(owner, type, peer);
            account.put(key, conversation);
        }
        return conversation;
    }

    /**
     * The logged-in user's conversations that hold messages, the latest first.
     */
    public synchronized List<TIMConversation> getConversationList()
    {
        final List<TIMConversation> list = new ArrayList<>();
        if (mLoginStatus != STATUS_LOGGED_IN)
            return list;
        for (TIMConversation item : mAccounts.get(mLoginUser).values())
        {
            if (!item.isEmpty())
                list.add(item);
        }
        Collections.sort(list, new Comparator<TIMConversation>()
        {
            @Override
            public int compare(TIMConversation o1, TIMConversation o2)
            {
                return Long.compare(o2.getLastMsg().mSeq, o1.getLastMsg().mSeq);
            }
        });
        return list;
    }

    public synchronized boolean deleteConversation(TIMConversationType type, String peer)
    {
        if (mLoginStatus != STATUS_LOGGED_IN)
            return false;
        return mAccounts.get(mLoginUser).remove(type + "/" + peer) != null;
    }

    private long mSeq;

    /**
     * The IM cloud's REST side: an app server sends a custom message to a group from its own account. It reaches
     * the group as any group message does (received, unread), when a user is logged in here.
     */
    public void restSendGroupMsg(String fromAccount, String groupId, byte[] customData)
    {
        final TIMCustomElem elem = new TIMCustomElem();
        elem.setData(customData);
        final TIMMessage msg = new TIMMessage();
        msg.addElement(elem);
        final List<TIMMessage> batch = new ArrayList<>();
        synchronized (this)
        {
            if (mLoginStatus != STATUS_LOGGED_IN)
                return;
            final TIMConversation conversation = conversationOf(mLoginUser, TIMConversationType.Group, groupId);
            msg.prepareSend(fromAccount, conversation);
            final TIMMessage delivered = msg.deliveredCopy();
            delivered.mSeq = ++mSeq;
            conversation.store(delivered);
            batch.add(delivered);
        }
        post(new Runnable()
        {
            @Override
            public void run()
            {
                for (TIMMessageListener listener : mListeners)
                {
                    if (listener.onNewMessages(batch))
                        break;
                }
            }
        });
    }

    /**
     * Other devices (user id -> its message listeners): a C2C message sent from here to a user who is not logged in
     * here reaches that user's other device.
     */
    private final Map<String, TIMMessageListener> mOtherDevices = new HashMap<>();

    public synchronized void setOtherDeviceListener(String userId, TIMMessageListener listener)
    {
        if (listener == null)
            mOtherDevices.remove(userId);
        else
            mOtherDevices.put(userId, listener);
    }

    /**
     * An online custom message (not stored) that fromAccount's other device sends to a user: it reaches the
     * listeners when the recipient is the user logged in here.
     */
    public void otherDeviceSendC2CMsg(String fromAccount, String toAccount, byte[] customData)
    {
        final TIMCustomElem elem = new TIMCustomElem();
        elem.setData(customData);
        final TIMMessage msg = new TIMMessage();
        msg.addElement(elem);
        final List<TIMMessage> batch = new ArrayList<>();
        synchronized (this)
        {
            final TIMConversation conversation = conversationOf(toAccount, TIMConversationType.C2C, fromAccount);
            msg.prepareSend(fromAccount, conversation);
            final TIMMessage delivered = msg.deliveredCopy();
            delivered.mSeq = ++mSeq;
            if (mLoginStatus != STATUS_LOGGED_IN || !mLoginUser.equals(toAccount))
                return;
            batch.add(delivered);
        }
        post(new Runnable()
        {
            @Override
            public void run()
            {
                for (TIMMessageListener listener : mListeners)
                {
                    if (listener.onNewMessages(batch))
                        break;
                }
            }
        });
    }

    void send(final TIMConversation conversation, final TIMMessage msg, final TIMValueCallBack<TIMMessage> callback, boolean store)
    {
        int error = 0;
        String desc = null;
        TIMMessage delivered = null;
        // a C2C message reaches this device's listeners only when it is sent to the user logged in here
        final boolean online;
        final TIMMessageListener otherDevice;
        synchronized (this)
        {
            online = conversation.getType() != TIMConversationType.C2C || conversation.getPeer().equals(mLoginUser);
            otherDevice = online ? null : mOtherDevices.get(conversation.getPeer());
            if (mLoginStatus != STATUS_LOGGED_IN || !mLoginUser.equals(conversation.mOwner))
            {
                error = ERR_NOT_LOGGED_IN;
                desc = "not logged in";
            } else if (!msg.prepareSend(mLoginUser, conversation))
            {
                error = ERR_FILE;
                desc = "file not found";
            } else
            {
                msg.mStatus = TIMMessageStatus.SendSucc;
                delivered = msg.deliveredCopy();
                delivered.mSeq = msg.mSeq = ++mSeq;
                // a C2C copy goes to the recipient's conversation with the sender
                if (conversation.getType() == TIMConversationType.C2C)
                    delivered.mConversation = conversationOf(conversation.getPeer(), TIMConversationType.C2C, mLoginUser);
                if (store)
                {
                    conversation.store(msg);
                    if (delivered.mConversation != conversation)
                        delivered.mConversation.store(delivered);
                }
            }
        }
        if (delivered == null)
        {
            msg.mStatus = TIMMessageStatus.SendFail;
            final int code = error;
            final String text = desc;
            post(new Runnable()
            {
                @Override
                public void run()
                {
                    if (callback != null)
                        callback.onError(code, text);
                }
            });
            return;
        }
        final List<TIMMessage> batch = new ArrayList<>();
        batch.add(delivered);
        post(new Runnable()
        {
            @Override
            public void run()
            {
                if (callback != null)
                    callback.onSuccess(msg);
                if (otherDevice != null)
                    otherDevice.onNewMessages(batch);
                for (TIMMessageListener listener : online ? mListeners : new ArrayList<TIMMessageListener>())
                {
                    if (listener.onNewMessages(batch))
                        break;
                }
            }
        });
    }
}
