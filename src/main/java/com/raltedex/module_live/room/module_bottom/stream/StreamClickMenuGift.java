/*
 * Stream through which a viewer's gift menu click reaches the gift-sending handler.
 */
package com.raltedex.module_live.room.module_bottom.stream;

import com.sd.lib.stream.FStream;

/**
 * 点击底部菜单：送礼物
 */
public interface StreamClickMenuGift extends FStream
{
    void onClickMenuGift();
}
