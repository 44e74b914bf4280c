/*
 * Holds one background music track as the server sends it, plus the download state and progress
 * that exist only on the client. isDownloaded answers from the file system through the download
 * manager, not from the state field.
 */
package com.raltedex.live.module.livemusic.model;

import com.raltedex.live.module.livemusic.common.LiveMusicDownloadManager;

import java.io.File;

/**
 * 直播背景音乐
 */
public class MusicModel
{
    /**
     * 音乐id
     */
    private String audio_id;
    /**
     * 歌名
     */
    private String audio_name;
    /**
     * 下载地址
     */
    private String audio_link;
    /**
     * 歌词地址
     */
    private String lrc_link;
    /**
     * 歌词（lrc）
     */
    private String lrc_content;
    /**
     * 歌手
     */
    private String artist_name;
    /**
     * 时长(秒)
     */
    private long time_len;
    /**
     * 下载状态：0未下载，1下载中，2下载完成，-1下载失败
     */
    private transient int state;
    /**
     * Download progress; like state it is transient, so Java serialization and serializers that
     * honour transient skip it.
     */
    private transient int progress;

    public String getAudio_id()
    {
        return audio_id;
    }

    public void setAudio_id(String audio_id)
    {
        this.audio_id = audio_id;
    }

    public String getAudio_name()
    {
        return audio_name;
    }

    public void setAudio_name(String audio_name)
    {
        this.audio_name = audio_name;
    }

    public String getAudio_link()
    {
        return audio_link;
    }

    public void setAudio_link(String audio_link)
    {
        this.audio_link = audio_link;
    }

    public String getLrc_link()
    {
        return lrc_link;
    }

    public void setLrc_link(String lrc_link)
    {
        this.lrc_link = lrc_link;
    }

    public String getLrc_content()
    {
        return lrc_content;
    }

    public void setLrc_content(String lrc_content)
    {
        this.lrc_content = lrc_content;
    }

    public String getArtist_name()
    {
        return artist_name;
    }

    public void setArtist_name(String artist_name)
    {
        this.artist_name = artist_name;
    }

    public long getTime_len()
    {
        return time_len;
    }

    public void setTime_len(long time_len)
    {
        this.time_len = time_len;
    }

    public int getState()
    {
        return state;
    }

    public void setState(int state)
    {
        this.state = state;
    }

    public int getProgress()
    {
        return progress;
    }

    public void setProgress(int progress)
    {
        this.progress = progress;
    }

    /**
     * 音乐文件是否已经下载到本地
     */
    public boolean isDownloaded()
    {
        // The path comes from the download manager keyed by audio_id; a null file or a path with
        // nothing on disk both count as not downloaded. The disk is checked on each call and state
        // is not read, so the two can disagree.
        final File file = LiveMusicDownloadManager.getInstance().getMusicFile(audio_id);
        return file != null && file.exists();
    }
}
