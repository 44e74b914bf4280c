/*
 * Stream event sent when recharge is tapped on the game panel.
 */
package com.raltedex.module_live_game.stream;

import com.sd.lib.stream.FStream;

/**
 * 游戏面板：点击充值
 */
public interface StreamGameClickRecharge extends FStream
{
    void onClickRecharge(int pluginId);
}
