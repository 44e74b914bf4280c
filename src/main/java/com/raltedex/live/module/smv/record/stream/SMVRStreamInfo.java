/*
 * Recording length limits in milliseconds, read by callers through the DEFAULT proxy that
 * ProxyBuilder builds for this stream.
 */
package com.raltedex.live.module.smv.record.stream;

import com.sd.lib.stream.FStream;

/**
 * 录制配置
 */
public interface SMVRStreamInfo extends FStream
{
    SMVRStreamInfo DEFAULT = new ProxyBuilder().build(SMVRStreamInfo.class);

    /**
     * 最短录制时长(毫秒)
     */
    int smvrGetRecordMinDuration();

    /**
     * 最长录制时长(毫秒)
     */
    int smvrGetRecordMaxDuration();
}
