/*
 * Stream whose single implementer handles both the pay-mode and pay-mode-upgrade buttons.
 */
package com.raltedex.module_live.room.module_bottom.stream;

import com.sd.lib.stream.FStream;

/**
 * 点击底部菜单：付费模式、付费提档
 */
public interface StreamClickMenuPayMode extends FStream
{
    void onClickMenuPayMode();

    void onClickMenuPayModeUpgrade();
}
