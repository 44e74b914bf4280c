/*
 * Stream contract that shows the room's loading cover on true and hides it on false.
 */
package com.raltedex.module_live.room.common.stream;

import com.sd.lib.stream.FStream;

/**
 * 显示或者隐藏房间加载中的封面图
 */
public interface StreamRoomLoadingImage extends FStream
{
    void showRoomLoadingImage(boolean show);
}
