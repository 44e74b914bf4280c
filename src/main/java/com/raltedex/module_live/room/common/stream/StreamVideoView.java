/*
 * The stream interface through which a room component exposes its video view and that view's
 * container, and puts the video view back in place.
 */
package com.raltedex.module_live.room.common.stream;

import android.view.View;

import com.sd.lib.stream.FStream;

public interface StreamVideoView extends FStream
{
    /**
     * 返回视频view
     */
    View getVideoView();

    /**
     * 返回放置视频view的容器
     */
    View getVideoViewParent();

    /**
     * 让视频view返回到它原来放置的地方
     */
    void restoreVideoView();
}
