/*
 * Stream event sent when the game panel's countdown runs out.
 */
package com.raltedex.module_live_game.stream;

import com.sd.lib.stream.FStream;

/**
 * 游戏面板：倒计时结束
 */
public interface StreamGameClockFinish extends FStream
{
    void onGameClockFinish(int pluginId);
}
