// Stand-in for Tencent IM (the real SDK needs Android-only native code and Tencent's IM cloud): account events (the loopback never raises them).
package com.tencent.imsdk;

public interface TIMUserStatusListener
{
    void onForceOffline();

    void onUserSigExpired();
}
