/*
 * Declares a one-method FStream callback interface that reports a fans-group click.
 */
package com.raltedex.module_live.room.module_viewer_plugin.stream;

import com.sd.lib.stream.FStream;

/**
 * 观众插件菜单点击了粉丝团
 */
public interface StreamClickPluginFansGroup extends FStream
{
    void onClickPluginFansGroup();
}
