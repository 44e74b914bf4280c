/*
 * Integer ids for the beauty types, with 0 as the reset entry.
 */
package com.raltedex.live.module_bty_cv.constant;

public class CvBeautyType
{
    public static final int Reset = 0;
    public static final int MeiBai = 1;
    public static final int MoPi = 2;
    public static final int Ruihua = 3;
    public static final int Qinxi = 4;
}
