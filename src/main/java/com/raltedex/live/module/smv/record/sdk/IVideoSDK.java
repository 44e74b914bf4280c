/*
 * Holds the recording speed choices, ordered slowest to fastest; RecordSpeedView pairs them with
 * its items by index.
 */
package com.raltedex.live.module.smv.record.sdk;

/**
 * 视频SDK
 */
public interface IVideoSDK
{
    /**
     * 录制速度
     */
    enum VideoSpeed
    {
        Slowest, Slow, Normal, Fast, Fastest
    }
}
