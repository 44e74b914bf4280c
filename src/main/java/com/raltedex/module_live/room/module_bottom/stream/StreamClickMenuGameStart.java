/*
 * Stream through which the host's start-game menu click is passed on to a handler.
 */
package com.raltedex.module_live.room.module_bottom.stream;

import com.sd.lib.stream.FStream;

/**
 * 点击底部菜单：开始游戏
 */
public interface StreamClickMenuGameStart extends FStream
{
    void onClickMenuGameStart();
}
