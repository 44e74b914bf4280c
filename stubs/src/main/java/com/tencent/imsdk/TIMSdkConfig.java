// Stand-in for Tencent IM (the real SDK needs Android-only native code and Tencent's IM cloud): SDK settings.
package com.tencent.imsdk;

public class TIMSdkConfig
{
    private final int mSdkAppId;
    private int mLogLevel;

    public TIMSdkConfig(int sdkAppId)
    {
        mSdkAppId = sdkAppId;
    }

    public int getSdkAppId()
    {
        return mSdkAppId;
    }

    public TIMSdkConfig setLogLevel(int level)
    {
        mLogLevel = level;
        return this;
    }
}
