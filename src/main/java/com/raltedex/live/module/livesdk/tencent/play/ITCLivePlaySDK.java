/*
 * Adds to the live play contract for the Tencent player a stream callback that delivers messages
 * carried inside the stream as raw bytes.
 */
package com.raltedex.live.module.livesdk.tencent.play;

import com.raltedex.live.module.livesdk.play.ILivePlaySDK;
import com.sd.lib.stream.FStream;

/**
 * 腾讯直播播放
 */
public interface ITCLivePlaySDK extends ILivePlaySDK
{
    interface PlayMessageCallback extends FStream
    {
        /**
         * 收到流里面的消息
         */
        void onMessage(byte[] message);
    }
}
