/*
 * FStream interface whose single no-argument method announces a music tool click.
 */
package com.raltedex.module_live.room.module_creator_plugin.stream;

import com.sd.lib.stream.FStream;

/**
 * 点击插件工具：背景音乐
 */
public interface StreamClickPluginToolMusic extends FStream
{
    void clickPluginToolMusic();
}
