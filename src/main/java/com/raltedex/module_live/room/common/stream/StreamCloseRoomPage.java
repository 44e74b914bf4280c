/*
 * Stream contract through which room code asks the page to close.
 */
package com.raltedex.module_live.room.common.stream;

import com.sd.lib.stream.FStream;

/**
 * 关闭房间页面
 */
public interface StreamCloseRoomPage extends FStream
{
    void closeRoomPage();
}
