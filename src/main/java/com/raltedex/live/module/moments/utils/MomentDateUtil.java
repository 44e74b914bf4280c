/*
 * Formats moment timestamps given in seconds as local date and time text.
 */
package com.raltedex.live.module.moments.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 动态时间格式
 */
public class MomentDateUtil
{
    /**
     * 秒转成"yyyy-MM-dd HH:mm"，没有时间时返回空字符串
     */
    public static String formatDate(long seconds)
    {
        // A time of 0 or less counts as missing and gives an empty string, so no 1970 date is
        // shown.
        if (seconds <= 0)
        {
            return "";
        }
        // Seconds are multiplied by 1000 to get the milliseconds that Date expects. For example,
        // 60 gives 1970-01-01 00:01 in UTC, shown in the device's default time zone. A new
        // formatter is made on each call because SimpleDateFormat is not thread-safe.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(seconds * 1000));
    }
}
