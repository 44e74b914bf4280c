/*
 * A date option in the earnings detail, pairing a display name with the value to filter by.
 */
package com.raltedex.live.model;

/**
 * 收益明细的日期，value为all时表示全部
 */
public class ProfitDetailDateModel
{
    private String name;
    private String value;

    public String getName()
    {
        return name;
    }

    public String getValue()
    {
        return value;
    }
}
