/*
 * Stream interface for asking that the beauty-settings dialog be shown or hidden.
 */
package com.raltedex.module_live.room.module_creator_beauty.stream;

import com.sd.lib.stream.FStream;

/**
 * 显示或者隐藏美颜设置弹层
 */
public interface StreamBeautyDialog extends FStream
{
    void showBeautyDialog(boolean show);
}
