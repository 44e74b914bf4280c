/*
 * One purchase duration option for an avatar frame: a price, the duration in days and a
 * description, all held as strings.
 */
package com.raltedex.live.module.avatar.model;

/**
 * 头像框的购买时长选项
 */
public class AvatarOpenTimeModel
{
    private String money;
    /**
     * 时长（天）
     */
    private String open_time;
    private String desc;

    public String getMoney()
    {
        return money;
    }

    public String getOpen_time()
    {
        return open_time;
    }

    public String getDesc()
    {
        return desc;
    }
}
