// Stand-in for the com.sd.lib utils library: a message time as text relative to today.
package com.sd.lib.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class FDurationFormatter
{
    private final long mMillis;

    /**
     * @param time seconds or milliseconds since the epoch
     */
    public FDurationFormatter(long time)
    {
        mMillis = time < 100000000000L ? time * 1000 : time;
    }

    /**
     * "HH:mm" today, "昨天 HH:mm" yesterday, "MM-dd HH:mm" this year, else "yyyy-MM-dd HH:mm".
     */
    public String format()
    {
        final Calendar now = Calendar.getInstance();
        final Calendar time = Calendar.getInstance();
        time.setTimeInMillis(mMillis);
        final Date date = new Date(mMillis);

        final Calendar yesterday = (Calendar) now.clone();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        if (sameDay(now, time))
            return new SimpleDateFormat("HH:mm", Locale.US).format(date);
        if (sameDay(yesterday, time))
            return "昨天 " + new SimpleDateFormat("HH:mm", Locale.US).format(date);
        if (now.get(Calendar.YEAR) == time.get(Calendar.YEAR))
            return new SimpleDateFormat("MM-dd HH:mm", Locale.US).format(date);
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(date);
    }

    private static boolean sameDay(Calendar a, Calendar b)
    {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}
