// Stand-in for the com.sd.lib im library: receives parsed messages (on the main thread).
package com.sd.lib.im.callback;

import com.sd.lib.im.msg.FIMMsg;

public interface FIMMsgCallback
{
    /**
     * True to skip the message.
     */
    boolean ignoreMsg(FIMMsg msg);

    void onReceiveMsg(FIMMsg msg);
}
