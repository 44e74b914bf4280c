/*
 * FLogger subclass for the creator room; its onCreate opens a log file at Log.VERBOSE.
 */
package com.raltedex.live.module.log;

import android.util.Log;

import com.sd.lib.log.FLogger;

/**
 * 主播直播间log 统一输出文件
 */
public class CreatorLogger extends FLogger
{
    @Override
    protected void onCreate()
    {
        openLogFile(Log.VERBOSE);
    }
}
