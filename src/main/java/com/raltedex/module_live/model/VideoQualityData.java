/*
 * Video quality sample built from either a player reading or a pusher reading. The play factory
 * fills in receive speed and fps, and the push factory fills in send speed and fps, so the other
 * speed stays 0. A null reading gives null rather than an empty sample.
 */
package com.raltedex.module_live.model;

import com.raltedex.live.module.livesdk.quality.PlayQuality;
import com.raltedex.live.module.livesdk.quality.PushQuality;

/**
 * 视频质量，显示在房间信息里，主播心跳时上报
 */
public class VideoQualityData
{
    /**
     * 上行速度(kbps)
     */
    public int send_kbps;
    /**
     * 下行速度(kbps)
     */
    public int recv_kbps;
    public int fps;

    /**
     * 从播放质量创建，为null时返回null
     */
    public static VideoQualityData from(PlayQuality quality)
    {
        if (quality == null)
        {
            return null;
        }
        // Each call builds a new object; nothing is cached or shared between calls.
        final VideoQualityData data = new VideoQualityData();
        data.recv_kbps = quality.getReceiveKbps();
        data.fps = quality.getFps();
        return data;
    }

    /**
     * 从推流质量创建，为null时返回null
     */
    public static VideoQualityData from(PushQuality quality)
    {
        if (quality == null)
        {
            return null;
        }
        final VideoQualityData data = new VideoQualityData();
        data.send_kbps = quality.getSendKbps();
        data.fps = quality.getFps();
        return data;
    }
}
