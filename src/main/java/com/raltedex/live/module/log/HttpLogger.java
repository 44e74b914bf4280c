/*
 * FLogger subclass for request messages; onCreate opens a log file at the Log.VERBOSE level.
 */
package com.raltedex.live.module.log;

import android.util.Log;

import com.sd.lib.log.FLogger;

/**
 * 网络请求log 统一输出文件
 */
public class HttpLogger extends FLogger
{
    @Override
    protected void onCreate()
    {
        openLogFile(Log.VERBOSE);
    }
}
