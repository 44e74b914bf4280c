/*
 * Contract for cycling through a set of colors, each shown for a set duration, between start and
 * stop.
 */
package com.sd.lib.cloading;

public interface IColorLoading {
    /**
     * 设置每一种颜色显示的时间
     */
    void setDuration(long duration);

    /**
     * 设置要显示的颜色
     */
    void setColors(int[] colors);

    /**
     * 开始循环变换颜色
     */
    void start();

    /**
     * 停止循环变换颜色
     */
    void stop();
}
