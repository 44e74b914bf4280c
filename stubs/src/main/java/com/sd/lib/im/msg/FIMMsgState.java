// Stand-in for the com.sd.lib im library: the state of a message.
package com.sd.lib.im.msg;

public enum FIMMsgState
{
    Sending,
    SendSuccess,
    SendFail,
    Deleted
}
