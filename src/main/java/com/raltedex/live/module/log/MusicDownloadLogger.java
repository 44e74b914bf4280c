/*
 * FLogger subclass for music downloads; onCreate opens its log file at the Log.VERBOSE level.
 */
package com.raltedex.live.module.log;

import android.util.Log;

import com.sd.lib.log.FLogger;

/**
 * 音乐下载log 统一输出文件
 */
public class MusicDownloadLogger extends FLogger
{
    @Override
    protected void onCreate()
    {
        openLogFile(Log.VERBOSE);
    }
}
