/*
 * Holds one music choice as plain mutable fields. RecordVideoBusiness reads the path for
 * background music and the start and end times to trim it, and stores the whole model in the
 * publish session.
 */
package com.raltedex.live.module.smv.record.model;

/**
 * 视频配乐：音乐id、地址、本地文件和截取的起止时间(毫秒)
 */
public class VideoMusicModel
{
    private String id;
    private String url;
    private String path;
    private String name;
    private String artist;
    /**
     * Trim start and end in milliseconds, passed unchanged to IRecordBGM.setBGMTime.
     */
    private long startTime;
    private long endTime;

    public String getId()
    {
        return id;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public void setUrl(String url)
    {
        this.url = url;
    }

    public void setPath(String path)
    {
        this.path = path;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void setArtist(String artist)
    {
        this.artist = artist;
    }

    public void setStartTime(long startTime)
    {
        this.startTime = startTime;
    }

    public void setEndTime(long endTime)
    {
        this.endTime = endTime;
    }

    public String getPath()
    {
        return path;
    }

    public String getName()
    {
        return name;
    }

    public long getStartTime()
    {
        return startTime;
    }

    public long getEndTime()
    {
        return endTime;
    }
}
