// Stand-in for the com.sd.lib im library: sees (and may change or stop) each message before it is sent.
package com.sd.lib.im.callback;

import com.sd.lib.im.common.SendMsgParam;
import com.sd.lib.im.msg.FIMMsgData;

public interface FIMSendInterceptor
{
    /**
     * True stops the sending (the send callback gets an error).
     */
    boolean interceptMsg(SendMsgParam param, FIMMsgData data);
}
