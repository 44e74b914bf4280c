/*
 * FLogger subclass for audio-manager messages; its onCreate opens a log file at Log.VERBOSE.
 */
package com.raltedex.live.module.log;

import android.util.Log;

import com.sd.lib.log.FLogger;

/**
 * 音频管理log 统一输出文件
 */
public class AudioManagerLogger extends FLogger
{
    @Override
    protected void onCreate()
    {
        openLogFile(Log.VERBOSE);
    }
}
