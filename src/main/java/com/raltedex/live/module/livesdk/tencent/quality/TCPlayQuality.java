/*
 * Holds the player's receive bitrate and frame rate. parse refreshes them from a network status
 * Bundle, and the PlayQuality getters hand them out.
 */
package com.raltedex.live.module.livesdk.tencent.quality;

import android.os.Bundle;

import com.raltedex.live.module.livesdk.quality.PlayQuality;
import com.tencent.rtmp.TXLiveConstants;

/**
 * 腾讯播放质量，从播放器的网络状态解析
 */
public class TCPlayQuality implements PlayQuality
{
    private int mReceiveKbps;
    private int mFps;

    /**
     * 解析网络状态，为null时清空
     */
    public void parse(Bundle bundle)
    {
        if (bundle == null)
        {
            mReceiveKbps = 0;
            mFps = 0;
            return;
        }
        // Bundle.getInt returns 0 for a missing key, so an absent value reads as 0, the same as in
        // the null case.
        mReceiveKbps = bundle.getInt(TXLiveConstants.NET_STATUS_VIDEO_BITRATE);
        mFps = bundle.getInt(TXLiveConstants.NET_STATUS_VIDEO_FPS);
    }

    @Override
    public int getReceiveKbps()
    {
        return mReceiveKbps;
    }

    @Override
    public int getFps()
    {
        return mFps;
    }
}
