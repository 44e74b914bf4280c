/*
 * FLogger subclass for the push SDK; onCreate opens its log file at Log.VERBOSE level.
 */
package com.raltedex.live.module.log;

import android.util.Log;

import com.sd.lib.log.FLogger;

/**
 * 推流SDKlog 统一输出文件
 */
public class PushSDKLogger extends FLogger
{
    @Override
    protected void onCreate()
    {
        openLogFile(Log.VERBOSE);
    }
}
