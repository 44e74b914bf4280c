/*
 * Stream interface through which listeners learn that the beauty-settings dialog was shown or
 * hidden.
 */
package com.raltedex.module_live.room.module_creator_beauty.stream;

import com.sd.lib.stream.FStream;

/**
 * 美颜设置弹层显示或者隐藏
 */
public interface StreamBeautyDialogVisibilityListener extends FStream
{
    void onBeautyDialogVisibilityChanged(boolean visible);
}
