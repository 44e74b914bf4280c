// Stand-in for the com.sd.lib im library: hears every message that is sent.
package com.sd.lib.im.callback;

import com.sd.lib.im.msg.FIMMsg;

public interface FIMMsgSendCallback
{
    void onSend(FIMMsg msg);

    void onSendSuccess(FIMMsg msg);

    void onSendError(FIMMsg msg, int code, String desc);
}
