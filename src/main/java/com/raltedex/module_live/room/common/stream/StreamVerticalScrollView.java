/*
 * Stream contract for registering views on which a touch must not trigger vertical room switching;
 * removing a view undoes its registration.
 */
package com.raltedex.module_live.room.common.stream;

import android.view.View;

import com.sd.lib.stream.FStream;

/**
 * 房间上下滑动切换的View
 */
public interface StreamVerticalScrollView extends FStream
{
    /**
     * 触摸这个View的时候不上下滑动切换房间
     */
    void addIgnoreView(View view);

    void removeIgnoreView(View view);
}
