/*
 * A city choice in the nearby filter, with the number of anchors live there.
 */
package com.raltedex.live.model;

/**
 * 附近筛选里的城市：城市名和正在直播的主播数
 */
public class SelectCityModel
{
    private String city;
    private int number;

    public String getCity()
    {
        return city;
    }

    public int getNumber()
    {
        return number;
    }
}
