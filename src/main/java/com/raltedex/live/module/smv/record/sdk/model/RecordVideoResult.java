/*
 * Immutable pair of a recorded video's file path and its cover image path, both fixed when
 * constructed.
 */
package com.raltedex.live.module.smv.record.sdk.model;

/**
 * 录制结果
 */
public class RecordVideoResult
{
    public final String videoPath;
    public final String coverPath;

    public RecordVideoResult(String videoPath, String coverPath)
    {
        this.videoPath = videoPath;
        this.coverPath = coverPath;
    }
}
