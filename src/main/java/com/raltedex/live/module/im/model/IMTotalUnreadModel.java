package com.raltedex.live.module.im.model;

/**
 * IM未读消息数
 */
public class IMTotalUnreadModel
{
    private long totalUnreadNum;

    public long getTotalUnreadNum()
    {
        return totalUnreadNum;
    }

    public void setTotalUnreadNum(long totalUnreadNum)
    {
        this.totalUnreadNum = totalUnreadNum;
    }
}
