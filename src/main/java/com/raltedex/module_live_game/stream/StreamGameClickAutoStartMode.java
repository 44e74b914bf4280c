/*
 * Stream event sent when the panel's auto-start mode is toggled.
 */
package com.raltedex.module_live_game.stream;

import com.sd.lib.stream.FStream;

/**
 * 游戏面板：点击切换自动开始游戏模式
 */
public interface StreamGameClickAutoStartMode extends FStream
{
    void onClickChangeAutoStartMode(int pluginId);
}
