/*
 * Stream event sent when the game panel's close button is tapped.
 */
package com.raltedex.module_live_game.stream;

import com.sd.lib.stream.FStream;

/**
 * 游戏面板：点击关闭游戏
 */
public interface StreamGameClickGameClose extends FStream
{
    void onClickGameClose(int gameId);
}
