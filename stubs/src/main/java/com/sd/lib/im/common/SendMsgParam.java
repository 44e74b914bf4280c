// Stand-in for the com.sd.lib im library: where and how a message is sent.
package com.sd.lib.im.common;

import com.sd.lib.im.conversation.FIMConversationType;

public class SendMsgParam
{
    public final FIMConversationType conversationType;
    public final String peer;
    /**
     * An online message is delivered only to peers online now and not stored.
     */
    public final boolean isOnlineMsg;

    private SendMsgParam(Builder builder)
    {
        conversationType = builder.mConversationType;
        peer = builder.mPeer;
        isOnlineMsg = builder.mIsOnlineMsg;
    }

    public static class Builder
    {
        private FIMConversationType mConversationType;
        private String mPeer;
        private boolean mIsOnlineMsg;

        public Builder setConversationType(FIMConversationType type)
        {
            mConversationType = type;
            return this;
        }

        public Builder setPeer(String peer)
        {
            mPeer = peer;
            return this;
        }

        public Builder setOnlineMsg(boolean onlineMsg)
        {
            mIsOnlineMsg = onlineMsg;
            return this;
        }

        public SendMsgParam build()
        {
            return new SendMsgParam(this);
        }
    }
}
