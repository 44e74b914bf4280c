/*
 * Maps user values to drawable ids and formats large counts for display.
 */
package com.raltedex.live.module.common.utils;

import com.raltedex.live.module.common.R;

public class CommonUtils
{
    /**
     * 性别图标，2女，其他男
     */
    public static int getImageGender(int sex)
    {
        return sex == 2 ? R.drawable.ic_home_female : R.drawable.ic_home_male;
    }

    /**
     * 圆形的性别图标
     */
    public static int getImageGenderCircle(int sex)
    {
        return sex == 2 ? R.drawable.ic_gender_circle_female : R.drawable.ic_gender_circle_male;
    }

    /**
     * 用户等级图标
     */
    public static int getImageLevel(int level)
    {
        return R.drawable.ic_user_level;
    }

    /**
     * 一万以上显示为 x.x万
     */
    public static String formatNumber(int number)
    {
        // Negative numbers also take this branch and are shown as they are.
        if (number < 10000)
        {
            return String.valueOf(number);
        }
        // Example: 12345 / 1000.0 is 12.345, which rounds to 12, and dividing by 10.0 gives 1.2,
        // shown as 1.2万. 20000 gives 2.0, which is trimmed to 2万.
        final String text = String.valueOf(Math.round(number / 1000.0) / 10.0);
        return (text.endsWith(".0") ? text.substring(0, text.length() - 2) : text) + "万";
    }
}
