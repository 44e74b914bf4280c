/*
 * Stream event sent when the game log is opened from the panel.
 */
package com.raltedex.module_live_game.stream;

import com.sd.lib.stream.FStream;

/**
 * 游戏面板：点击游戏记录
 */
public interface StreamGameClickGameLog extends FStream
{
    void onClickGameLog(int pluginId);
}
