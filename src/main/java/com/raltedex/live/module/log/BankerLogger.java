/*
 * FLogger subclass whose onCreate opens its own log file at the Log.VERBOSE level.
 */
package com.raltedex.live.module.log;

import android.util.Log;

import com.sd.lib.log.FLogger;

/**
 * 游戏上庄log 统一输出文件
 */
public class BankerLogger extends FLogger
{
    @Override
    protected void onCreate()
    {
        openLogFile(Log.VERBOSE);
    }
}
