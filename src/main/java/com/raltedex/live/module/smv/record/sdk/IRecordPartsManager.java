/*
 * Reports the total recorded length and removes either the last part or every part.
 */
package com.raltedex.live.module.smv.record.sdk;

/**
 * 录制的分段
 */
public interface IRecordPartsManager
{
    /**
     * 所有分段的时长(毫秒)
     */
    int getDuration();

    void deleteLast();

    void deleteAll();
}
