/*
 * Stream contract that switches the page to portrait on true and to non-portrait on false.
 */
package com.raltedex.module_live.room.common.stream;

import com.sd.lib.stream.FStream;

/**
 * 设置页面方向
 */
public interface StreamOrientationHandler extends FStream
{
    void setOrientation(boolean isPortrait);
}
