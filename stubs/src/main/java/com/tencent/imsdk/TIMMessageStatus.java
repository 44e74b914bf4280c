// Stand-in for Tencent IM (the real SDK needs Android-only native code and Tencent's IM cloud): message states.
package com.tencent.imsdk;

public enum TIMMessageStatus
{
    Sending, SendSucc, SendFail, HasDeleted
}
