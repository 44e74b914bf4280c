// Stand-in for the com.sd.lib im library: turns a Tencent IM message into an FIMMsg.
package com.sd.lib.im;

import com.sd.lib.im.conversation.FIMConversation;
import com.sd.lib.im.conversation.FIMConversationType;
import com.sd.lib.im.msg.FIMMsg;
import com.sd.lib.im.msg.FIMMsgData;
import com.sd.lib.im.msg.FIMMsgState;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMMessage;

/**
 * The app's subclass decodes its message format in {@link #onParse(TIMMessage)}; the rest comes
 * from the SDK message.
 */
public abstract class FIMMsgParser implements FIMMsg
{
    private TIMMessage mSDKMsg;
    private FIMMsgData mData;
    /**
     * The conversation a sent message goes to (the SDK message gets it when sent).
     */
    private TIMConversation mSentConversation;

    /**
     * Parses the message; false when it carries no data of a registered type.
     */
    public final boolean parse(TIMMessage msg)
    {
        mSDKMsg = msg;
        mData = null;
        if (msg == null)
            return false;
        try
        {
            mData = onParse(msg);
        } catch (Exception e)
        {
            mData = null;
        }
        if (mData == null)
            return false;
        mData.fillData(msg);
        return true;
    }

    /**
     * The data of the message, e.g. made from its custom element with a class from
     * {@link FIMManager#getMsgDataClass(int)}; null when it has none.
     */
    protected abstract FIMMsgData onParse(TIMMessage msg) throws Exception;

    final void setSentMsg(TIMMessage msg, FIMMsgData data, TIMConversation conversation)
    {
        mSDKMsg = msg;
        mData = data;
        mSentConversation = conversation;
    }

    public TIMMessage getSDKMsg()
    {
        return mSDKMsg;
    }

    @Override
    public FIMMsgData getData()
    {
        return mData;
    }

    @Override
    public int getDataType()
    {
        return mData == null ? -1 : mData.getType();
    }

    @Override
    public FIMConversation getConversation()
    {
        TIMConversation conversation = mSDKMsg == null ? null : mSDKMsg.getConversation();
        if (conversation == null)
            conversation = mSentConversation;
        if (conversation == null)
            return null;
        final FIMConversationType type = conversation.getType() == TIMConversationType.Group
                ? FIMConversationType.Group : FIMConversationType.C2C;
        return new FIMConversation(type, conversation.getPeer());
    }

    @Override
    public FIMMsgState getState()
    {
        if (mSDKMsg == null)
            return FIMMsgState.SendFail;
        switch (mSDKMsg.status())
        {
            case Sending:
                return FIMMsgState.Sending;
            case SendFail:
                return FIMMsgState.SendFail;
            case HasDeleted:
                return FIMMsgState.Deleted;
            default:
                return FIMMsgState.SendSuccess;
        }
    }

    @Override
    public long getTimestamp()
    {
        return mSDKMsg == null ? 0 : mSDKMsg.timestamp();
    }

    @Override
    public boolean remove()
    {
        return mSDKMsg != null && mSDKMsg.remove();
    }

    @Override
    public void notifyReceiveMsg()
    {
        FIMManager.getInstance().notifyReceiveMsg(this);
    }
}
