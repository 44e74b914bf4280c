/*
 * Stream contract that hands out the room's player object so other room parts can use the same
 * player.
 */
package com.raltedex.module_live.room.common.stream;

import com.raltedex.live.module.livesdk.tencent.play.TCPlaySDK;
import com.sd.lib.stream.FStream;

/**
 * 获取直播间的播放器
 */
public interface StreamPlaySDK extends FStream
{
    TCPlaySDK getPlaySDK();
}
