/*
 * Immutable pair of a recording speed and its display label, stored as the tag of each speed item
 * and handed back when that item is clicked.
 */
package com.raltedex.live.module.smv.record.model;

import com.raltedex.live.module.smv.record.sdk.IVideoSDK;

/**
 * 录制速度选项
 */
public class VideoSpeedModel
{
    private final IVideoSDK.VideoSpeed speed;
    private final String name;

    public VideoSpeedModel(IVideoSDK.VideoSpeed speed, String name)
    {
        this.speed = speed;
        this.name = name;
    }

    public IVideoSDK.VideoSpeed getSpeed()
    {
        return speed;
    }

    public String getName()
    {
        return name;
    }
}
