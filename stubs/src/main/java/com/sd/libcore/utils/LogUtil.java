// Stand-in for the com.sd.libcore library: a plain logcat logger.
package com.sd.libcore.utils;

import android.util.Log;

public final class LogUtil
{
    private static final String TAG = "LogUtil";
    public static boolean isDebug = false;

    private LogUtil()
    {
    }

    public static void v(String msg)
    {
        if (isDebug)
            Log.v(TAG, String.valueOf(msg));
    }

    public static void d(String msg)
    {
        if (isDebug)
            Log.d(TAG, String.valueOf(msg));
    }

    public static void i(String msg)
    {
        if (isDebug)
            Log.i(TAG, String.valueOf(msg));
    }

    public static void w(String msg)
    {
        if (isDebug)
            Log.w(TAG, String.valueOf(msg));
    }

    public static void e(String msg)
    {
        if (isDebug)
            Log.e(TAG, String.valueOf(msg));
    }
}
