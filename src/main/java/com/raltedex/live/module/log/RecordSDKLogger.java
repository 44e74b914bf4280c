/*
 * FLogger subclass for the record SDK; onCreate opens a log file at Log.VERBOSE level.
 */
package com.raltedex.live.module.log;

import android.util.Log;

import com.sd.lib.log.FLogger;

/**
 * 录制SDKlog 统一输出文件
 */
public class RecordSDKLogger extends FLogger
{
    @Override
    protected void onCreate()
    {
        openLogFile(Log.VERBOSE);
    }
}
