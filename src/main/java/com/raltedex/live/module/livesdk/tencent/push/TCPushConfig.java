/*
 * Applies mirror, flash and mute to the Tencent pusher and keeps its own copy of each value for
 * the getters.
 */
package com.raltedex.live.module.livesdk.tencent.push;

import com.raltedex.live.module.livesdk.push.IPushConfig;
import com.tencent.rtmp.TXLivePusher;

/**
 * 腾讯推流设置，直接作用在推流器上
 */
public class TCPushConfig implements IPushConfig
{
    private final TXLivePusher mPusher;

    private boolean mIsMirror;
    private boolean mIsFlashEnable;
    private boolean mIsMute;

    public TCPushConfig(TXLivePusher pusher)
    {
        mPusher = pusher;
    }

    @Override
    public void setMirror(boolean mirror)
    {
        // The getters report these stored flags; the values are not read back from the pusher.
        mPusher.setMirror(mirror);
        mIsMirror = mirror;
    }

    @Override
    public boolean isMirror()
    {
        return mIsMirror;
    }

    /**
     * 推流器打不开闪光灯时（例如前置摄像头）保持关闭
     */
    @Override
    public void setFlashEnable(boolean enable)
    {
        // If turning the flash on fails, the stored value becomes false; if turning it off fails,
        // the stored value is left as it was.
        if (mPusher.turnOnFlashLight(enable))
        {
            mIsFlashEnable = enable;
        } else if (enable)
        {
            mIsFlashEnable = false;
        }
    }

    @Override
    public boolean isFlashEnable()
    {
        return mIsFlashEnable;
    }

    @Override
    public void setMute(boolean mute)
    {
        mPusher.setMute(mute);
        mIsMute = mute;
    }

    @Override
    public boolean isMute()
    {
        return mIsMute;
    }
}
