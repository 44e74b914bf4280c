/*
 * Controls background music during recording, with start, pause, resume and stop following the
 * recording's own start, pause, resume and stop.
 */
package com.raltedex.live.module.smv.record.sdk;

/**
 * 录制的背景音乐
 */
public interface IRecordBGM
{
    void setBGMPath(String path);

    /**
     * 音量 0-100
     */
    void setBGMVolume(int volume);

    /**
     * 播放的起止时间(毫秒)，下次{@link #startBGM()}生效
     */
    void setBGMTime(long startTime, long endTime);

    boolean isPlaying();

    void startBGM();

    void pauseBGM();

    void resumeBGM();

    void stopBGM();
}
