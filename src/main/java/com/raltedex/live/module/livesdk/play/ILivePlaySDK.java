/*
 * Adds to the play SDK a switch for ultra-low-latency mode and a stream callback for when the
 * address for that mode cannot be obtained.
 */
package com.raltedex.live.module.livesdk.play;

import com.sd.lib.stream.FStream;

/**
 * 直播播放
 */
public interface ILivePlaySDK extends IPlaySDK
{
    /**
     * 设置是否超低延时模式
     */
    void setAccMode(boolean accMode);

    interface PlayErrorGetAccFailCallback extends FStream
    {
        /**
         * 获取超低延时播放地址失败
         */
        void onPlayErrorGetAccFail();
    }
}
