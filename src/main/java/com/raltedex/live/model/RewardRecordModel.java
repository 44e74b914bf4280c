/*
 * One anchor reward claim record: the period, the rank reached, the earnings awarded and the
 * creation time.
 */
package com.raltedex.live.model;

/**
 * 主播奖励领取记录
 */
public class RewardRecordModel
{
    /**
     * 期数，如"2024-01-01"
     */
    private String period;
    /**
     * 排名
     */
    private int rank;
    /**
     * 奖励的收益
     */
    private String ticket;
    /**
     * Creation time as a string.
     */
    private String create_time;

    public String getPeriod()
    {
        return period;
    }

    public int getRank()
    {
        return rank;
    }

    public String getTicket()
    {
        return ticket;
    }

    public String getCreate_time()
    {
        return create_time;
    }
}
