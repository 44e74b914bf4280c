package com.raltedex.live.module.livesdk.tencent.quality;

import android.os.Bundle;

import com.raltedex.live.module.livesdk.quality.PlayQuality;

/**
 * 腾讯播放器的播放质量，来自最近一次网络状态回调
 */
public class TCPlayQuality implements PlayQuality
{
    private Bundle mNetStatus;

    public void parse(Bundle netStatus)
    {
        mNetStatus = netStatus;
    }
}
