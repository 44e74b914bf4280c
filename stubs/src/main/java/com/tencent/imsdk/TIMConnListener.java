// Stand-in for Tencent IM (the real SDK needs Android-only native code and Tencent's IM cloud): connection events.
package com.tencent.imsdk;

public interface TIMConnListener
{
    void onConnected();

    void onDisconnected(int code, String desc);

    void onWifiNeedAuth(String name);
}
