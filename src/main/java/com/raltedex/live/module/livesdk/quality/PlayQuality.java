package com.raltedex.live.module.livesdk.quality;

/**
 * 播放质量
 */
public interface PlayQuality
{
    /**
     * 下行速度(kbps)
     */
    int getReceiveKbps();

    /**
     * 帧率
     */
    int getFps();
}
