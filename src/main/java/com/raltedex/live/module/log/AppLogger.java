/*
 * FLogger subclass whose onCreate hook opens a log file at Log.VERBOSE.
 */
package com.raltedex.live.module.log;

import android.util.Log;

import com.sd.lib.log.FLogger;

/**
 * 应用log 统一输出文件
 */
public class AppLogger extends FLogger
{
    @Override
    protected void onCreate()
    {
        openLogFile(Log.VERBOSE);
    }
}
