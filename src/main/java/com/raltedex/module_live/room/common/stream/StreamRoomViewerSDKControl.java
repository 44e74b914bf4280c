/*
 * Stream contract letting viewer-side room parts start or stop playback.
 */
package com.raltedex.module_live.room.common.stream;

import com.sd.lib.stream.FStream;

/**
 * 观众端播放控制
 */
public interface StreamRoomViewerSDKControl extends FStream
{
    void startPlay();

    void stopPlay();
}
