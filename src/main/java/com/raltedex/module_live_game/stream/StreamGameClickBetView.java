/*
 * Stream event for a tap on a bet area, with amount and plugin id.
 */
package com.raltedex.module_live_game.stream;

import com.sd.lib.stream.FStream;

/**
 * 游戏面板：点击下注区域
 */
public interface StreamGameClickBetView extends FStream
{
    void onClickBetView(int position, long gameCurrency, int pluginId);
}
