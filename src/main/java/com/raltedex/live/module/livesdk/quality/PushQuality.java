package com.raltedex.live.module.livesdk.quality;

/**
 * 推流质量
 */
public interface PushQuality
{
    /**
     * 上行速度(kbps)
     */
    int getSendKbps();

    /**
     * 帧率
     */
    int getFps();
}
