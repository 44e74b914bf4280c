/*
 * One renewal option for a lucky number: an id and text describing duration and price.
 */
package com.raltedex.live.model;

/**
 * 靓号续费选项
 */
public class LuckNumberRenewModel
{
    private int id;
    /**
     * 时长说明，如"1个月 100钻石"
     */
    private String time_desc;

    public int getId()
    {
        return id;
    }

    public String getTime_desc()
    {
        return time_desc;
    }
}
