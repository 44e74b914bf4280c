/*
 * FStream interface whose single no-argument method announces a beauty tool click.
 */
package com.raltedex.module_live.room.module_creator_plugin.stream;

import com.sd.lib.stream.FStream;

/**
 * 点击插件工具：美颜
 */
public interface StreamClickPluginToolBeauty extends FStream
{
    void clickPluginToolBeauty();
}
