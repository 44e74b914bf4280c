/*
 * A category in the earnings detail, pairing a display name with its type value.
 */
package com.raltedex.live.model;

/**
 * 收益明细的类型
 */
public class ProfitDetailClassifyModel
{
    private String name;
    private String type;

    public String getName()
    {
        return name;
    }

    public String getType()
    {
        return type;
    }
}
