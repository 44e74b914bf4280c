/*
 * Data for one carousel slide: image, title, link, and how a tap on it is handled. It exposes
 * getters only.
 */
package com.raltedex.module_live.room.module_carousel.model;

/**
 * 直播间轮播图
 */
public class LiveCarouselModel
{
    /**
     * Image address loaded by RoomCarouselAdapter for the slide's page.
     */
    private String image;
    private String title;
    private String url;
    /**
     * 点击 1打开网页 2在直播间弹出网页 3无操作
     */
    private int type;
    /**
     * 弹出网页的高度占屏幕高度的比例
     */
    private float ratio;
    /**
     * 弹出网页是否透明背景 1是
     */
    private int is_transparent_bg;

    public String getImage()
    {
        return image;
    }

    public String getTitle()
    {
        return title;
    }

    public String getUrl()
    {
        return url;
    }

    public int getType()
    {
        return type;
    }

    public float getRatio()
    {
        return ratio;
    }

    public int getIs_transparent_bg()
    {
        return is_transparent_bg;
    }
}
