/*
 * Holds the string keys for two beauty resource kinds: green screen and sticker.
 */
package com.raltedex.live.module.bty.constant;

public class ResourcesType
{
    /**
     * 绿幕
     */
    public static final String GREEN = "green";

    /**
     * 贴纸，动态特效
     */
    public static final String STICKER = "sticker";
}
