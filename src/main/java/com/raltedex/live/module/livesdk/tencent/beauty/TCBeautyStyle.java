/*
 * Pairs each smoothing style with the integer that setBeautyStyleProgress passes to the SDK's
 * setBeautyStyle.
 */
package com.raltedex.live.module.livesdk.tencent.beauty;

public enum TCBeautyStyle
{
    /**
     * 光滑
     */
    GuangHua(0),
    /**
     * 自然
     */
    ZiRan(1),
    /**
     * 朦胧
     */
    MengLong(2);

    private int sdkStyle;

    TCBeautyStyle(int sdkStyle)
    {
        this.sdkStyle = sdkStyle;
    }

    public int getSdkStyle()
    {
        return sdkStyle;
    }
}
