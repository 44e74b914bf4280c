/*
 * Stream contract for asking its handler to follow the room's streamer.
 */
package com.raltedex.module_live.room.common.stream;

import com.sd.lib.stream.FStream;

/**
 * 关注主播
 */
public interface StreamFollowHandler extends FStream
{
    void requestFollow();
}
