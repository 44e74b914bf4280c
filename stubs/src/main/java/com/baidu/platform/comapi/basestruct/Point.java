// Stand-in for the Baidu map SDK's map point (vendor SDK not served): Web Mercator metres.
package com.baidu.platform.comapi.basestruct;

public class Point
{
    public double x;
    public double y;

    public Point(double x, double y)
    {
        this.x = x;
        this.y = y;
    }
}
