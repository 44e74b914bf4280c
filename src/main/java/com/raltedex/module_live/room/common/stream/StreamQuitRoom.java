package com.raltedex.module_live.room.common.stream;

import com.sd.lib.stream.FStream;

/**
 * 退出房间
 */
public interface StreamQuitRoom extends FStream
{
    /**
     * @param closeRoom 是否关闭房间页面（false会显示结算界面）
     */
    void quitRoom(boolean closeRoom);
}
