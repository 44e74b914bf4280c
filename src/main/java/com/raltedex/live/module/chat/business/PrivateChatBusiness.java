/*
 * Drives one private chat with a single peer user: it checks the server for messaging permission,
 * loads C2C history, sends text, URL, image and voice messages, and resends failed ones. The
 * constructor registers a receive callback and a send callback with FIMManager, which filter
 * traffic down to private-message types for this peer. Results and list changes are pushed to
 * whatever implements Callback through the business's stream. The UI adapter owns the message
 * list, and this class only asks it for indexes and tells it to append, update or remove rows.
 * onDestroy must run to unregister both callbacks and cancel any pending permission request.
 */
package com.raltedex.live.module.chat.business;

import android.text.TextUtils;

import com.raltedex.live.module.chat.common.ChatInterface;
import com.raltedex.live.module.chat.model.ChatUrlMsgModel;
import com.raltedex.live.module.chat.model.CheckChatPermissionResponse;
import com.raltedex.live.module.chat.msg.CustomMsgPrivateImage;
import com.raltedex.live.module.chat.msg.CustomMsgPrivateText;
import com.raltedex.live.module.chat.msg.CustomMsgPrivateUrl;
import com.raltedex.live.module.chat.msg.CustomMsgPrivateVoice;
import com.raltedex.live.module.chat.stream.ChatStreamInfo;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module.common.stream.ComStreamUserInfoGetter;
import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.live.module.im.constant.CustomMsgType;
import com.raltedex.live.module.imsdk.common.AppTIMMsgParser;
import com.sd.lib.http.RequestHandler;
import com.sd.lib.im.FIMManager;
import com.sd.lib.im.FIMMsgParser;
import com.sd.lib.im.callback.FIMMsgCallback;
import com.sd.lib.im.callback.FIMMsgSendCallback;
import com.sd.lib.im.msg.FIMMsg;
import com.sd.lib.im.msg.FIMMsgState;
import com.sd.lib.stream.FStream;
import com.sd.libcore.business.FBusiness;
import com.sd.libcore.utils.FCommonCallback;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageStatus;
import com.tencent.imsdk.TIMValueCallBack;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PrivateChatBusiness extends FBusiness
{
    /**
     * 密聊用户id
     */
    private final String mUserId;

    /**
     * 当前是否检查权限中
     */
    private boolean mIsCheckPermission;
    /**
     * 当前是否有发送私信的权限
     */
    private boolean mHasChatPermission;
    /**
     * 检查私信权限失败时返回的信息
     */
    private String mCheckPermissionMsg;
    /**
     * 私信权限请求的请求句柄
     */
    private RequestHandler mRequestCheckChatPermissionHandler;

    /**
     * 用于加载最近历史消息开始的消息
     */
    private TIMMessage mLastMsg;

    /**
     * Rejects a null or empty userId, because the peer filters compare every message's peer
     * against it. The two IM callbacks are registered here and stay registered until onDestroy.
     */
    public PrivateChatBusiness(String key, String userId)
    {
        super(key);
        if (TextUtils.isEmpty(userId))
            throw new IllegalArgumentException("userId is null for Chat business");

        mUserId = userId;

        FIMManager.getInstance().addMsgCallback(mMsgCallback);
        FIMManager.getInstance().addMsgSendCallback(mMsgSendCallback);
    }

    /**
     * Returns the stream proxy for Callback, so each bs* call reaches whatever listeners are
     * attached under this business's key.
     */
    private Callback getCallback()
    {
        return getStream(Callback.class);
    }

    /**
     * 获得当前聊天的用户id
     *
     * @return
     */
    public String getUserId()
    {
        return mUserId;
    }

    /**
     * 当前是否检查权限中
     *
     * @return
     */
    public boolean isCheckPermission()
    {
        return mIsCheckPermission;
    }

    /**
     * 当前是否有发送私信的权限（请求服务器返回的权限）
     *
     * @return
     */
    public boolean hasChatPermission()
    {
        return mHasChatPermission;
    }

    /**
     * 检查私信权限失败时返回的信息
     *
     * @return
     */
    public String getCheckPermissionMsg()
    {
        return mCheckPermissionMsg;
    }

    public interface ChatImageCallback
    {
        /**
         * 是否有发送图片权限
         *
         * @param hasPermission
         * @param message
         */
        void onChatImagePermission(boolean hasPermission, String message);
    }

    /**
     * 请求发私信权限
     *
     * @param chatImageCallback 是否有发图片权限（可为null，有私信权限时回调）
     */
    public void requestCheckChatPermission(final ChatImageCallback chatImageCallback)
    {
        // A new check replaces any in-flight one, and permission is reset first. A client that
        // held permission therefore sees bsCheckChatPermissionResult(false) before the new answer
        // arrives.
        cancelRequestCheckChatPermissionHandler();
        setHasChatPermission(false);
        mIsCheckPermission = true;

        mRequestCheckChatPermissionHandler = ChatInterface.requestCheckChatPermission(mUserId, new AppRequestCallback<CheckChatPermissionResponse>()
        {
            @Override
            public void onStart()
            {
                super.onStart();
                // Stops the request layer from showing the server's response message, because
                // failures are kept in mCheckPermissionMsg instead.
                getConfig().showResponseMsg = false;
            }

            @Override
            public void onSuccess()
            {
                if (getActModel().isOk())
                {
                    setHasChatPermission(true);
                    if (chatImageCallback != null)
                    {
                        // The image callback only fires when chat is permitted, and image
                        // permission means chat_image equals 1.
                        chatImageCallback.onChatImagePermission(getActModel().getChat_image() == 1, getActModel().getChat_image_message());
                    }
                } else
                {
                    // The error text is kept for getCheckPermissionMsg, and a later success does
                    // not clear it.
                    mCheckPermissionMsg = getActModel().getError();
                    setHasChatPermission(false);
                }
            }

            @Override
            public void onFinish()
            {
                super.onFinish();

                // onFinish clears the in-progress state whether the request succeeded or failed.
                mIsCheckPermission = false;
                mRequestCheckChatPermissionHandler = null;
            }
        });
    }

    /**
     * 设置是否有发送私信权限
     *
     * @param hasChatPermission
     */
    private void setHasChatPermission(boolean hasChatPermission)
    {
        // Listeners are notified only on a real change, so setting false twice produces one
        // callback at most.
        if (mHasChatPermission != hasChatPermission)
        {
            mHasChatPermission = hasChatPermission;
            getCallback().bsCheckChatPermissionResult(hasChatPermission);
        }
    }

    /**
     * 检测是否在直播间
     */
    public void checkInLive()
    {
        boolean inLive = ChatStreamInfo.DEFAULT.chatIsInLive();
        getCallback().bsIsInLive(inLive);
    }

    /**
     * 判断是否可以发送金币
     *
     * @return
     */
    public boolean isSendCoinsEnable()
    {
        return ChatStreamInfo.DEFAULT.chatIsSendCoinsEnable();
    }

    /**
     * 判断是否可以发送钻石
     *
     * @return
     */
    public boolean isSendDiamondsEnable()
    {
        return ChatStreamInfo.DEFAULT.chatIsSendDiamondsEnable();
    }

    /**
     * Compares the current user's level against the configured threshold. For example, level 5
     * against a threshold of 5 passes, and level 4 fails. With no user info the check fails.
     */
    private boolean checkPrivateChatLevel()
    {
        UserModel user = ComStreamUserInfoGetter.DEFAULT.comGetUserInfo();
        if (user == null)
        {
            return false;
        }

        int privateChatLevel = ChatStreamInfo.DEFAULT.chatGetPrivateChatLevel();
        if (user.getUser_level() >= privateChatLevel)
        {
            return true;
        } else
        {
            return false;
        }
    }

    /**
     * 请求当前聊天用户信息
     */
    public void requestUserInfo()
    {
        ComStreamUserInfoGetter.DEFAULT.comRequestUserInfo(mUserId, new FCommonCallback<UserModel>()
        {
            @Override
            public void onSuccess(UserModel result)
            {
                getCallback().bsRequestUserInfoSuccess(result);
            }

            @Override
            public void onError(int code, String msg)
            {
            }
        });
    }

    /**
     * 加载该用户最近的历史消息
     *
     * @param maxCount
     */
    public void loadHistoryMessage(int maxCount)
    {
        // Returns silently without any callback if the SDK gives no conversation for this peer.
        final TIMConversation conversation = TIMManager.getInstance().getConversation(TIMConversationType.C2C, mUserId);
        if (conversation == null)
            return;

        final List<FIMMsg> listLocal = new ArrayList<>();
        // Passing mLastMsg as the anchor makes repeated calls page further back. When it is null,
        // the SDK loads from the latest messages.
        conversation.getMessage(maxCount, mLastMsg, new TIMValueCallBack<List<TIMMessage>>()
        {
            @Override
            public void onSuccess(List<TIMMessage> data)
            {
                if (data != null && !data.isEmpty())
                {
                    List<TIMMessage> listServer = new ArrayList<>(data);
                    // The reversed list's first element becomes the anchor for the next page. It
                    // is set before filtering, so paging advances even when every message on the
                    // page is deleted or not a private type.
                    Collections.reverse(listServer);

                    mLastMsg = listServer.get(0);
                    for (TIMMessage item : listServer)
                    {
                        if (item.status() == TIMMessageStatus.HasDeleted)
                        {
                            continue;
                        }

                        final FIMMsgParser parser = FIMManager.getInstance().newMsgParser();
                        parser.parse(item);
                        if (CustomMsgType.isPrivateMsg(parser.getDataType()))
                        {
                            // The parser is stored as the message, so each kept entry is a fresh
                            // parser wrapping one SDK message.
                            listLocal.add(parser);
                        }
                    }
                }
                // Success is reported even for an empty page, with an empty list.
                getCallback().bsLoadHistoryMessageSuccess(listLocal);
            }

            @Override
            public void onError(int code, String desc)
            {
                getCallback().bsLoadHistoryMessageError();
            }
        });
    }

    public void sendIMText(String text)
    {
        CustomMsgPrivateText msg = new CustomMsgPrivateText();
        msg.setText(text);
        // No per-send callback is passed. The adapter learns of the message through
        // mMsgSendCallback's onSend, onSendSuccess and onSendError.
        FIMManager.getInstance().sendMsgC2C(mUserId, msg, null);
    }

    public void sendIMUrl(ChatUrlMsgModel chatUrlMsgModel)
    {
        CustomMsgPrivateUrl msg = new CustomMsgPrivateUrl();
        msg.setCustomMsg(chatUrlMsgModel);
        FIMManager.getInstance().sendMsgC2C(mUserId, msg, null);
    }

    public void sendIMImage(File path)
    {
        CustomMsgPrivateImage msg = new CustomMsgPrivateImage();
        // path must be non-null, since its absolute path is read here.
        msg.setPath(path.getAbsolutePath());
        FIMManager.getInstance().sendMsgC2C(mUserId, msg, null);
    }

    public void sendIMVoice(File path, long duration)
    {
        CustomMsgPrivateVoice msg = new CustomMsgPrivateVoice();
        msg.setDuration(duration);
        msg.setPath(path.getAbsolutePath());
        FIMManager.getInstance().sendMsgC2C(mUserId, msg, null);
    }

    /**
     * 重新发送发送失败的消息
     *
     * @param msg
     */
    public void sendFailedMsg(FIMMsg msg)
    {
        // Only messages in the SendFail state may be resent. Any other state throws.
        if (msg.getState() == FIMMsgState.SendFail)
        {
            int index = getCallback().bsAdapterIndexOf(msg);
            // If the adapter no longer holds the message, nothing is removed or resent.
            if (index < 0) return;

            // The failed copy is removed from storage and from the adapter before its data is sent
            // again. The resend then arrives through onSend as a new row appended at the end.
            msg.remove();
            getCallback().bsAdapterRemoveData(index);
            FIMManager.getInstance().sendMsgC2C(mUserId, msg.getData(), null);
        } else
        {
            throw new IllegalArgumentException("msg state is not FIMMsgState.SendFail");
        }
    }

    private void cancelRequestCheckChatPermissionHandler()
    {
        if (mRequestCheckChatPermissionHandler != null)
        {
            mRequestCheckChatPermissionHandler.cancel();
            mRequestCheckChatPermissionHandler = null;
            // Reset here as well, because a cancelled request may never reach onFinish to clear
            // the flag.
            mIsCheckPermission = false;
        }
    }

    private final FIMMsgCallback mMsgCallback = new FIMMsgCallback()
    {
        @Override
        public boolean ignoreMsg(FIMMsg msg)
        {
            // Returning true tells the manager to skip the message, so only messages whose
            // conversation peer is this user reach onReceiveMsg.
            return !msg.getConversation().getPeer().equals(mUserId);
        }

        @Override
        public void onReceiveMsg(FIMMsg msg)
        {
            if (CustomMsgType.isPrivateMsg(msg.getDataType()))
            {
                getCallback().bsAdapterAppendData(msg);
            }
        }
    };

    private final FIMMsgSendCallback mMsgSendCallback = new FIMMsgSendCallback()
    {
        // A send event is handled only when it is a private message type and addressed to this
        // peer.
        private boolean checkMsg(FIMMsg msg)
        {
            return CustomMsgType.isPrivateMsg(msg.getDataType()) && msg.getConversation().getPeer().equals(mUserId);
        }

        @Override
        public void onSend(FIMMsg msg)
        {
            if (!checkMsg(msg))
                return;

            getCallback().bsAdapterAppendData(msg);
        }

        @Override
        public void onSendSuccess(FIMMsg msg)
        {
            if (!checkMsg(msg))
                return;

            // The first successful send becomes the history anchor if no history has been loaded
            // yet. A later loadHistoryMessage then pages back from this message.
            if (mLastMsg == null)
                mLastMsg = ((AppTIMMsgParser) msg).getSDKMsg();
            // Looks the message up by identity in the adapter, then replaces that row with the
            // updated message.
            final int index = getCallback().bsAdapterIndexOf(msg);
            getCallback().bsAdapterUpdateData(index, msg);
        }

        @Override
        public void onSendError(FIMMsg msg, int code, String desc)
        {
            if (!checkMsg(msg))
                return;

            final int index = getCallback().bsAdapterIndexOf(msg);
            // On failure only the row is refreshed, so it can render the message's new state.
            getCallback().bsAdapterUpdateData(index);
        }
    };

    @Override
    public void onDestroy()
    {
        super.onDestroy();

        cancelRequestCheckChatPermissionHandler();
        FIMManager.getInstance().removeMsgCallback(mMsgCallback);
        FIMManager.getInstance().removeMsgSendCallback(mMsgSendCallback);
        // Cleared directly without notifying, because listeners are being torn down.
        mHasChatPermission = false;
    }

    /**
     * Implemented by the chat UI. The bsAdapter* methods let this class edit a list it does not
     * own, and bsAdapterIndexOf returns a negative value when a message is absent.
     */
    public interface Callback extends FStream
    {
        /**
         * 请求当前聊天用户信息成功
         *
         * @param user
         */
        void bsRequestUserInfoSuccess(UserModel user);

        /**
         * 是否在直播间
         *
         * @param inLive
         */
        void bsIsInLive(boolean inLive);

        /**
         * 是否有发送私信权限的回调
         *
         * @param hasPermission
         */
        void bsCheckChatPermissionResult(boolean hasPermission);

        void bsLoadHistoryMessageSuccess(List<FIMMsg> listServer);

        void bsLoadHistoryMessageError();

        void bsAdapterAppendData(FIMMsg msg);

        void bsAdapterUpdateData(int index);

        void bsAdapterUpdateData(int index, FIMMsg msg);

        void bsAdapterRemoveData(int index);

        int bsAdapterIndexOf(FIMMsg msg);
    }
}
