/*
 * Holds the playback url for a moment's video and two ints; url and live_in can be set, while
 * live_type can only be read.
 */
package com.raltedex.live.module.moments.model;

/**
 * 动态视频的播放信息
 */
public class MomentsVideoModel
{
    private String url;
    private int live_in;
    private int live_type; // 0视频

    public String getUrl()
    {
        return url;
    }

    public void setUrl(String url)
    {
        this.url = url;
    }

    public int getLive_in()
    {
        return live_in;
    }

    public void setLive_in(int live_in)
    {
        this.live_in = live_in;
    }

    public int getLive_type()
    {
        return live_type;
    }
}
