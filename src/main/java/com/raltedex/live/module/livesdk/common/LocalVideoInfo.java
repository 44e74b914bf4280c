package com.raltedex.live.module.livesdk.common;

/**
 * 本地视频信息
 */
public class LocalVideoInfo extends VideoInfo
{
    /**
     * 时长(毫秒)
     */
    public long duration;
}
