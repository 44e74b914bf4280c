/*
 * Handled by RoomCreatorVideoControl, which switches the push camera when one exists.
 */
package com.raltedex.module_live.room.module_creator_plugin.stream;

import com.sd.lib.stream.FStream;

/**
 * 点击插件工具：切换摄像头
 */
public interface StreamClickPluginToolSwitchCamera extends FStream
{
    void clickPluginToolSwitchCamera();
}
