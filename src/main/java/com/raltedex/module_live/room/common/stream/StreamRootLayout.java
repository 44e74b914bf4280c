/*
 * Stream contract returning the room page's root view, which callers search for child controls.
 */
package com.raltedex.module_live.room.common.stream;

import android.view.View;

import com.sd.lib.stream.FStream;

/**
 * 获取房间页面的根布局
 */
public interface StreamRootLayout extends FStream
{
    View getRootLayout();
}
