// Stand-in for Tencent IM (the real SDK needs Android-only native code and Tencent's IM cloud): session listeners.
package com.tencent.imsdk;

public class TIMUserConfig
{
    TIMConnListener mConnListener;
    TIMUserStatusListener mUserStatusListener;

    public TIMUserConfig setConnectionListener(TIMConnListener listener)
    {
        mConnListener = listener;
        return this;
    }

    public TIMUserConfig setUserStatusListener(TIMUserStatusListener listener)
    {
        mUserStatusListener = listener;
        return this;
    }
}
