/*
 * Declares the background music player: set the path, looping, volumes and start position, then
 * start, pause, resume or stop it, with the play state being idle, playing or pause. State changes
 * and the start and finish of the music reach FStream listeners through the callback interfaces.
 */
package com.raltedex.live.module.livesdk.audio;

import com.sd.lib.stream.FStream;

/**
 * 背景音乐管理
 */
public interface IAudioManager
{
    void init();

    String getTag();

    PlayState getPlayState();

    /**
     * 音乐总时长(毫秒)
     */
    long getDurationTotal();

    /**
     * 当前播放到的位置(毫秒)
     */
    long getDurationCurrent();

    void setMusicPath(String musicPath);

    void setMusicLoop(boolean loop);

    /**
     * 音乐音量0-100
     */
    void setMusicVolume(int musicVolume);

    /**
     * 人声音量0-100
     */
    void setVoiceVolume(int voiceVolume);

    /**
     * 开始播放的位置(毫秒)
     */
    void setPlayStartTime(long startTime);

    void startPlay();

    void pausePlay();

    void resumePlay();

    /**
     * 播放、暂停切换
     */
    void performPlayPause();

    void stopPlay();

    void destroy();

    enum PlayState
    {
        idle,
        playing,
        pause,
    }

    /**
     * Listeners receive the new PlayState on each change.
     */
    interface PlayStateChangeCallback extends FStream
    {
        void onPlayStateChanged(PlayState playState);
    }

    interface PlayCallback extends FStream
    {
        void onMusicStart();

        void onMusicFinish();
    }
}
