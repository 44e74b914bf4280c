/*
 * One earnings detail row: name, amount and creation time, all kept as strings.
 */
package com.raltedex.live.model;

/**
 * 收益明细
 */
public class ProfitDetailModel
{
    private String name;
    private String money;
    private String create_time;

    public String getName()
    {
        return name;
    }

    public String getMoney()
    {
        return money;
    }

    public String getCreate_time()
    {
        return create_time;
    }
}
