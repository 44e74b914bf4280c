/*
 * FLogger subclass whose onCreate opens its own log file at Log.VERBOSE.
 */
package com.raltedex.live.module.log;

import android.util.Log;

import com.sd.lib.log.FLogger;

/**
 * IMlog 统一输出文件
 */
public class IMLogger extends FLogger
{
    @Override
    protected void onCreate()
    {
        openLogFile(Log.VERBOSE);
    }
}
