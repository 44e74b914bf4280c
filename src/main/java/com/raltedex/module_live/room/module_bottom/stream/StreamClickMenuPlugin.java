/*
 * Stream interface whose implementers receive the plugin menu click from the bottom menu.
 */
package com.raltedex.module_live.room.module_bottom.stream;

import com.sd.lib.stream.FStream;

/**
 * 点击底部菜单：插件
 */
public interface StreamClickMenuPlugin extends FStream
{
    void onClickMenuPlugin();
}
