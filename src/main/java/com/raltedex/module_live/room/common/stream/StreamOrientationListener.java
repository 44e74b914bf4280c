/*
 * Stream contract notified with the new orientation, where true means portrait.
 */
package com.raltedex.module_live.room.common.stream;

import com.sd.lib.stream.FStream;

/**
 * 页面方向变化
 */
public interface StreamOrientationListener extends FStream
{
    void onOrientationChanged(boolean isPortrait);
}
