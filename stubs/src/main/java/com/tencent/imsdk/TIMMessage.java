// Stand-in for Tencent IM (the real SDK needs Android-only native code and Tencent's IM cloud): a message.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class TIMMessage
{
    private final List<TIMElem> mElems = new ArrayList<>();
    private String mMsgId = UUID.randomUUID().toString();
    private String mSender = "";
    private long mTimestamp = System.currentTimeMillis() / 1000;
    private boolean mIsSelf = true;
    boolean mIsRead = true;
    TIMMessageStatus mStatus = TIMMessageStatus.Sending;
    TIMConversation mConversation;
    /**
     * Order of sending, for the conversation list.
     */
    long mSeq;

    public boolean addElement(TIMElem elem)
    {
        if (elem == null)
            return false;
        return mElems.add(elem);
    }

    public int getElementCount()
    {
        return mElems.size();
    }

    public TIMElem getElement(int index)
    {
        return index >= 0 && index < mElems.size() ? mElems.get(index) : null;
    }

    public TIMConversation getConversation()
    {
        return mConversation;
    }

    public String getMsgId()
    {
        return mMsgId;
    }

    /**
     * The id as a number, the same on the sending and the receiving side.
     */
    public long getMsgUniqueId()
    {
        return UUID.fromString(mMsgId).getMostSignificantBits();
    }

    public TIMMessageStatus status()
    {
        return mStatus;
    }

    public String getSender()
    {
        return mSender;
    }

    public boolean isSelf()
    {
        return mIsSelf;
    }

    public boolean isRead()
    {
        return mIsRead;
    }

    /**
     * Seconds since the epoch.
     */
    public long timestamp()
    {
        return mTimestamp;
    }

    /**
     * Deletes the message from its local conversation; loaded history still returns it, marked
     * {@link TIMMessageStatus#HasDeleted}.
     */
    public boolean remove()
    {
        mStatus = TIMMessageStatus.HasDeleted;
        mIsRead = true;
        if (mConversation != null)
            mConversation.onRemoved(mMsgId);
        return true;
    }

    /**
     * Prepares a message for sending: the sender, a fresh time, and its files "uploaded".
     *
     * @return false when a file of the message is missing
     */
    boolean prepareSend(String sender, TIMConversation conversation)
    {
        mSender = sender;
        mConversation = conversation;
        mTimestamp = System.currentTimeMillis() / 1000;
        for (TIMElem elem : mElems)
        {
            if (elem instanceof TIMImageElem && !((TIMImageElem) elem).upload())
                return false;
            if (elem instanceof TIMSoundElem && !((TIMSoundElem) elem).upload())
                return false;
        }
        return true;
    }

    /**
     * The copy that the server delivers to the receiving side: same id, sender, time and
     * elements, received and unread.
     */
    TIMMessage deliveredCopy()
    {
        final TIMMessage copy = new TIMMessage();
        copy.mElems.addAll(mElems);
        copy.mMsgId = mMsgId;
        copy.mSender = mSender;
        copy.mTimestamp = mTimestamp;
        copy.mIsSelf = false;
        copy.mIsRead = false;
        copy.mStatus = TIMMessageStatus.SendSucc;
        copy.mConversation = mConversation;
        return copy;
    }
}
