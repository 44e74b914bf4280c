/*
 * Read-only record of a vehicle the user owns. When is_use is 1, the list button shows the in-use
 * state and re-enabling is blocked; pay_id is what the enable request sends.
 */
package com.raltedex.live.module.carmall.model;

/**
 * 用户拥有的座驾
 */
public class UserVehicleModel
{
    /**
     * 购买记录id，启用座驾时传此id
     */
    private String pay_id;
    private String name;
    private String icon;
    /**
     * 1-使用中
     */
    private int is_use;
    private String expire_time;

    public String getPay_id()
    {
        return pay_id;
    }

    public String getName()
    {
        return name;
    }

    public String getIcon()
    {
        return icon;
    }

    public int getIs_use()
    {
        return is_use;
    }

    public String getExpire_time()
    {
        return expire_time;
    }
}
