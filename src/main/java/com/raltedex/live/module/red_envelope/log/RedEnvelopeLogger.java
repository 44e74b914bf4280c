/*
 * Logger for the red envelope module that opens a verbose log file on creation.
 */
package com.raltedex.live.module.red_envelope.log;

import android.util.Log;

import com.sd.lib.log.FLogger;

/**
 * 红包log 统一输出文件
 */
public class RedEnvelopeLogger extends FLogger
{
    @Override
    protected void onCreate()
    {
        openLogFile(Log.VERBOSE);
    }
}
