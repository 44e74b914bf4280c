// Stand-in for the com.sd.lib utils library: durations and times as text.
package com.sd.lib.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class FDateUtil
{
    private FDateUtil()
    {
    }

    /**
     * Milliseconds as "mm:ss" (minutes may exceed 59).
     */
    public static String formatDuring2mmss(long millis)
    {
        final long seconds = Math.max(0, millis / 1000);
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * Whole seconds in the milliseconds.
     */
    public static long getDuringSeconds(long millis)
    {
        return millis / 1000;
    }

    /**
     * How long ago the time (in seconds or milliseconds) was: "刚刚", "N分钟前", "N小时前", "N天前" or the date.
     */
    public static String formatDuringFrom(long time)
    {
        final long millis = time < 100000000000L ? time * 1000 : time;
        final long during = Math.max(0, System.currentTimeMillis() - millis);
        final long minutes = during / 60000;
        if (minutes < 1)
            return "刚刚";
        if (minutes < 60)
            return minutes + "分钟前";
        if (minutes < 24 * 60)
            return minutes / 60 + "小时前";
        if (minutes < 30 * 24 * 60)
            return minutes / (24 * 60) + "天前";
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(millis));
    }
}
