/*
 * Holds the pusher's send bitrate and frame rate. parse refreshes them from a network status
 * Bundle, and the PushQuality getters hand them out.
 */
package com.raltedex.live.module.livesdk.tencent.quality;

import android.os.Bundle;

import com.raltedex.live.module.livesdk.quality.PushQuality;
import com.tencent.rtmp.TXLiveConstants;

/**
 * 腾讯推流质量，从推流器的网络状态解析
 */
public class TCPushQuality implements PushQuality
{
    private int mSendKbps;
    private int mFps;

    /**
     * 解析网络状态，为null时清空
     */
    public void parse(Bundle bundle)
    {
        if (bundle == null)
        {
            mSendKbps = 0;
            mFps = 0;
            return;
        }
        // Bundle.getInt returns 0 for a missing key, so an absent value reads as 0, just as after
        // a null bundle.
        mSendKbps = bundle.getInt(TXLiveConstants.NET_STATUS_VIDEO_BITRATE);
        mFps = bundle.getInt(TXLiveConstants.NET_STATUS_VIDEO_FPS);
    }

    @Override
    public int getSendKbps()
    {
        return mSendKbps;
    }

    @Override
    public int getFps()
    {
        return mFps;
    }
}
