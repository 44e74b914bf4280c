/*
 * Holds one shop vehicle as read-only strings: id, name, icon, price and period text.
 * CarMallListActivity sends vehicle_id and money when buying.
 */
package com.raltedex.live.module.carmall.model;

/**
 * 商城中的座驾
 */
public class CarVehicleItemModel
{
    private String vehicle_id;
    private String name;
    private String icon;
    private String money;
    /**
     * 有效期说明
     */
    private String time_desc;

    public String getVehicle_id()
    {
        return vehicle_id;
    }

    public String getName()
    {
        return name;
    }

    public String getIcon()
    {
        return icon;
    }

    public String getMoney()
    {
        return money;
    }

    public String getTime_desc()
    {
        return time_desc;
    }
}
