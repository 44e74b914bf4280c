/*
 * Playback settings for a gift or vehicle animation: where it is placed, how many times and how
 * long it plays, how long to wait first, its size, and whether to show the sender and play muted.
 * Only play count, show style and mute have setters, so callers can adjust just these three after
 * the rest is filled in.
 */
package com.raltedex.module_live.model;

/**
 * 礼物、座驾动画的配置
 */
public class GifConfigModel
{
    private String url;
    /**
     * 位置 1顶部 2中间 3底部
     */
    private int type;
    /**
     * Number of times to play; this class does not check its range.
     */
    private int play_count;
    /**
     * 播放时长（毫秒）
     */
    private long duration;
    /**
     * 延迟播放（毫秒）
     */
    private long delay_time;
    /**
     * 1显示用户信息
     */
    private int show_user;
    private int gif_gift_show_style;
    /**
     * Width and height are returned exactly as delivered; nothing here scales or checks them.
     */
    private int animation_width;
    private int animation_height;
    /**
     * 1静音
     */
    private int is_mute;

    public String getUrl()
    {
        return url;
    }

    public int getType()
    {
        return type;
    }

    public int getPlay_count()
    {
        return play_count;
    }

    public void setPlay_count(int play_count)
    {
        this.play_count = play_count;
    }

    public long getDuration()
    {
        return duration;
    }

    public long getDelay_time()
    {
        return delay_time;
    }

    public int getShow_user()
    {
        return show_user;
    }

    public int getGif_gift_show_style()
    {
        return gif_gift_show_style;
    }

    public void setGif_gift_show_style(int gif_gift_show_style)
    {
        this.gif_gift_show_style = gif_gift_show_style;
    }

    public int getAnimation_width()
    {
        return animation_width;
    }

    public int getAnimation_height()
    {
        return animation_height;
    }

    public int getIs_mute()
    {
        return is_mute;
    }

    public void setIs_mute(int is_mute)
    {
        this.is_mute = is_mute;
    }
}
