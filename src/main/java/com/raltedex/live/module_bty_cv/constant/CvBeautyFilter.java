/*
 * Integer ids for the beauty filter choices, with 0 as no filter and the named filters numbered 1
 * to 10, each distinct.
 */
package com.raltedex.live.module_bty_cv.constant;

public class CvBeautyFilter
{
    public static final int NoFilter = 0;
    public static final int ZiRan = 1;
    public static final int QingTou = 2;
    public static final int WenRou = 3;
    public static final int TouLiang = 4;
    public static final int NaiYou = 5;
    public static final int MaKaLong = 6;
    public static final int YangQI = 7;
    public static final int WuYu = 8;
    public static final int LuoLiTa = 9;
    public static final int HaiBian = 10;
}
