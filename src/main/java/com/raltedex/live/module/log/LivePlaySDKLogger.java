/*
 * FLogger subclass for the play SDK; its onCreate opens a log file at Log.VERBOSE.
 */
package com.raltedex.live.module.log;

import android.util.Log;

import com.sd.lib.log.FLogger;

/**
 * 直播播放SDKlog 统一输出文件
 */
public class LivePlaySDKLogger extends FLogger
{
    @Override
    protected void onCreate()
    {
        openLogFile(Log.VERBOSE);
    }
}
