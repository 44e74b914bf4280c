/*
 * Reads the current latitude and longitude from the manager singleton and measures straight-line
 * distances. It returns -1.0 whenever either position is missing or cannot be converted.
 */
package com.raltedex.live.module.common.map.baidu;

import com.baidu.mapapi.model.CoordUtil;
import com.baidu.mapapi.model.LatLng;
import com.baidu.platform.comapi.basestruct.Point;

/**
 * 百度地图工具类
 */
public class BaiduMapUtil
{
    /**
     * 返回当前经纬度，获取不到则返回null
     */
    public static LatLng getLatLngCurrent()
    {
        final double latitude = BaiduMapManager.getInstance().getLatitude();
        final double longitude = BaiduMapManager.getInstance().getLongitude();

        LatLng result = null;
        // A value of exactly 0 on either axis counts as no fix. For example, latitude 0 with
        // longitude 116 gives null.
        if (latitude != 0 && longitude != 0)
        {
            result = new LatLng(latitude, longitude);
        }
        return result;
    }

    /**
     * 获得距离，如果获取不到则返回-1.0
     */
    public static double getDistance(LatLng location1, LatLng location2)
    {
        return getDistanceFormat(location1, location2);
    }

    /**
     * 返回位置到当前位置的距离
     */
    public static double getDistanceFrom(LatLng toLocation)
    {
        // With no current fix, getLatLngCurrent returns null, so this returns -1.0.
        return getDistance(getLatLngCurrent(), toLocation);
    }

    /**
     * 返回经纬度到当前位置的距离
     *
     * @param latitude  纬度
     * @param longitude 经度
     */
    public static double getDistanceFrom(double latitude, double longitude)
    {
        return getDistance(getLatLngCurrent(), new LatLng(latitude, longitude));
    }

    /**
     * 获得距离，米为单位，如果获取不到则返回-1.0
     */
    public static double getDistanceFormat(LatLng location1, LatLng location2)
    {
        double result = -1.0;
        if (location1 != null && location2 != null)
        {
            // Both positions are turned into map points before measuring. If either conversion
            // gives null, result stays -1.0.
            Point point1 = CoordUtil.ll2point(location1);
            Point point2 = CoordUtil.ll2point(location2);
            if (point1 != null && point2 != null)
            {
                result = CoordUtil.getDistance(point1, point2);
            }
        }
        return result;
    }

}
