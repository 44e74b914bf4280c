// Stand-in for the com.sd.lib im library: a conversation (its kind and the peer: a user or group id).
package com.sd.lib.im.conversation;

public class FIMConversation
{
    private final FIMConversationType mType;
    private final String mPeer;

    public FIMConversation(FIMConversationType type, String peer)
    {
        mType = type;
        mPeer = peer;
    }

    public FIMConversationType getType()
    {
        return mType;
    }

    public String getPeer()
    {
        return mPeer;
    }
}
