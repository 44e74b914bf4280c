/*
 * Gives int codes to the beauty options and sorts them into two SDK groups. Codes 1 to 3 map to a
 * TCBeautyStyle, and codes 4 and 5 map to a TCBeautyCommon. isStyle and isCommon only check
 * whether the matching converter returns non-null, so Reset (0) and unknown codes belong to
 * neither group.
 */
package com.raltedex.live.module.bty.tencent.constant;

import com.raltedex.live.module.livesdk.tencent.beauty.TCBeautyCommon;
import com.raltedex.live.module.livesdk.tencent.beauty.TCBeautyStyle;

public class TCBeautyType
{
    public static final int Reset = 0;
    //磨皮
    public static final int GuangHua = 1; //光滑
    public static final int ZiRan = 2; //自然
    public static final int MengLong = 3; //朦胧
    //美白
    public static final int MeiBai = 4;
    //红润
    public static final int HongRun = 5;

    public static boolean isStyle(int type)
    {
        return toBeautyStyle(type) != null;
    }

    public static boolean isCommon(int type)
    {
        return toBeautyCommon(type) != null;
    }

    public static TCBeautyStyle toBeautyStyle(int type)
    {
        if (type == GuangHua)
        {
            return TCBeautyStyle.GuangHua;
        } else if (type == ZiRan)
        {
            return TCBeautyStyle.ZiRan;
        } else if (type == MengLong)
        {
            return TCBeautyStyle.MengLong;
        }
        return null;
    }

    /**
     * Returns null for the style codes as well, for example 1 (GuangHua), which keeps the two
     * groups apart.
     */
    public static TCBeautyCommon toBeautyCommon(int type)
    {
        if (type == MeiBai)
        {
            return TCBeautyCommon.MeiBai;
        } else if (type == HongRun)
        {
            return TCBeautyCommon.HongRun;
        }
        return null;
    }
}
