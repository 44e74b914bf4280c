package com.raltedex.module_live.model;

/**
 * 主播心跳上报的数据
 */
public class CreatorHeartbeatData
{
    /**
     * 直播质量
     */
    public VideoQualityData liveQualityData;
}
