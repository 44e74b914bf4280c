// Stand-in for the Baidu map SDK's CoordUtil (vendor SDK not served): Mercator projection and
// great-circle distance in metres.
package com.baidu.mapapi.model;

import com.baidu.platform.comapi.basestruct.Point;

public class CoordUtil
{
    private static final double EARTH_RADIUS = 6378137.0;

    /** Projects a coordinate to a Web Mercator point; null for a null or out-of-range input. */
    public static Point ll2point(LatLng latLng)
    {
        if (latLng == null || Math.abs(latLng.latitude) >= 90 || Math.abs(latLng.longitude) > 180)
        {
            return null;
        }
        final double x = EARTH_RADIUS * Math.toRadians(latLng.longitude);
        final double y = EARTH_RADIUS * Math.log(Math.tan(Math.PI / 4 + Math.toRadians(latLng.latitude) / 2));
        return new Point(x, y);
    }

    /** Distance over the earth's surface between two projected points, in metres. */
    public static double getDistance(Point p1, Point p2)
    {
        final double lat1 = latitudeOf(p1);
        final double lat2 = latitudeOf(p2);
        final double dLat = lat2 - lat1;
        final double dLng = (p2.x - p1.x) / EARTH_RADIUS;
        final double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * EARTH_RADIUS * Math.asin(Math.min(1, Math.sqrt(a)));
    }

    private static double latitudeOf(Point p)
    {
        return 2 * Math.atan(Math.exp(p.y / EARTH_RADIUS)) - Math.PI / 2;
    }
}
