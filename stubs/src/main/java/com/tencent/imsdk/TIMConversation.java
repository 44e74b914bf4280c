// Stand-in for Tencent IM (the real SDK needs Android-only native code and Tencent's IM cloud): a conversation of
// the logged-in user, its messages and unread count kept in memory.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

public class TIMConversation
{
    final String mOwner;
    private final TIMConversationType mType;
    private final String mPeer;
    /**
     * Oldest first.
     */
    private final List<TIMMessage> mMessages = new ArrayList<>();

    TIMConversation(String owner, TIMConversationType type, String peer)
    {
        mOwner = owner;
        mType = type;
        mPeer = peer;
    }

    public TIMConversationType getType()
    {
        return mType;
    }

    public String getPeer()
    {
        return mPeer;
    }

    /**
     * Sends a message: on success it is stored here, and delivered to the message listeners (and,
     * C2C, stored in the peer's conversation) as the server delivers it, received and unread.
     */
    public void sendMessage(TIMMessage msg, TIMValueCallBack<TIMMessage> callback)
    {
        TIMManager.getInstance().send(this, msg, callback, true);
    }

    /**
     * Like {@link #sendMessage} but nothing is stored: only the listeners get it.
     */
    public void sendOnlineMessage(TIMMessage msg, TIMValueCallBack<TIMMessage> callback)
    {
        TIMManager.getInstance().send(this, msg, callback, false);
    }

    synchronized void store(TIMMessage msg)
    {
        mMessages.add(msg);
    }

    synchronized void onRemoved(String msgId)
    {
        for (TIMMessage item : mMessages)
        {
            if (item.getMsgId().equals(msgId))
            {
                item.mStatus = TIMMessageStatus.HasDeleted;
                item.mIsRead = true;
            }
        }
    }

    synchronized boolean isEmpty()
    {
        return mMessages.isEmpty();
    }

    /**
     * Up to count messages older than last (all newest ones when last is null), newest first.
     */
    public void getMessage(int count, TIMMessage last, final TIMValueCallBack<List<TIMMessage>> callback)
    {
        final List<TIMMessage> list = new ArrayList<>();
        synchronized (this)
        {
            int end = mMessages.size();
            if (last != null)
            {
                for (int i = 0; i < mMessages.size(); i++)
                {
                    if (mMessages.get(i).getMsgId().equals(last.getMsgId()))
                    {
                        end = i;
                        break;
                    }
                }
            }
            for (int i = end - 1; i >= 0 && list.size() < count; i--)
            {
                list.add(mMessages.get(i));
            }
        }
        TIMManager.post(new Runnable()
        {
            @Override
            public void run()
            {
                if (callback != null)
                    callback.onSuccess(list);
            }
        });
    }

    public synchronized TIMMessage getLastMsg()
    {
        return mMessages.isEmpty() ? null : mMessages.get(mMessages.size() - 1);
    }

    public synchronized long getUnreadMessageNum()
    {
        long count = 0;
        for (TIMMessage item : mMessages)
        {
            if (!item.isRead())
                count++;
        }
        return count;
    }

    /**
     * Marks the messages up to lastRead (all of them when null) as read.
     */
    public void setReadMessage(TIMMessage lastRead, final TIMCallBack callback)
    {
        synchronized (this)
        {
            for (TIMMessage item : mMessages)
            {
                item.mIsRead = true;
                if (lastRead != null && item.getMsgId().equals(lastRead.getMsgId()))
                    break;
            }
        }
        TIMManager.post(new Runnable()
        {
            @Override
            public void run()
            {
                if (callback != null)
                    callback.onSuccess();
            }
        });
    }
}
