// Stand-in for the com.sd.lib im library: a message with its parsed data.
package com.sd.lib.im.msg;

import com.sd.lib.im.conversation.FIMConversation;

public interface FIMMsg
{
    FIMMsgData getData();

    /**
     * The {@link com.sd.lib.im.annotation.MsgData} type of the data, -1 without data.
     */
    int getDataType();

    FIMConversation getConversation();

    FIMMsgState getState();

    /**
     * Seconds since the epoch.
     */
    long getTimestamp();

    /**
     * Deletes the message from its conversation.
     */
    boolean remove();

    /**
     * Hands the message to the FIMManager's message callbacks (on the main thread).
     */
    void notifyReceiveMsg();
}
