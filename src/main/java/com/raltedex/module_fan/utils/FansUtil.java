/*
 * Maps a fan club level to the background drawable, text color and text size used for its badge.
 */
package com.raltedex.module_fan.utils;

import com.raltedex.live.R;

/**
 * 粉丝团等级的样式
 */
public class FansUtil
{
    /**
     * 等级的背景
     */
    public static int getBgLevel(int level)
    {
        return R.drawable.fans_bg_level;
    }

    /**
     * 等级文字的颜色
     */
    public static int getTextLevelColor(int level)
    {
        return android.R.color.white;
    }

    /**
     * 等级文字的大小（sp），两位数的等级小一些
     */
    public static int getTextLevelSize(String level)
    {
        // A null level or a single character gets 10 sp; a two-character level such as "12" has
        // length 2 and gets 8.
        return level != null && level.length() > 1 ? 8 : 10;
    }
}
