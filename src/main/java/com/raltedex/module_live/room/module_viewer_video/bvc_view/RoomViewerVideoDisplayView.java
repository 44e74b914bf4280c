/*
 * Wraps a layout that holds a video view inside a container and exposes both views, so callers can
 * move the video view out of its container and later put it back with restoreVideoView.
 */
package com.raltedex.module_live.room.module_viewer_video.bvc_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.raltedex.live.R;
import com.raltedex.live.databinding.ViewRoomViewerVideoDisplayBinding;
import com.sd.lib.utils.FViewUtil;
import com.sd.libcore.view.FViewGroup;

public class RoomViewerVideoDisplayView extends FViewGroup
{
    private final ViewRoomViewerVideoDisplayBinding mBinding;

    public RoomViewerVideoDisplayView(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        setContentView(R.layout.view_room_viewer_video_display);
        // Binds the content view that setContentView just inflated; setContentView has to run
        // first so the binding has a layout to bind.
        mBinding = ViewRoomViewerVideoDisplayBinding.bind(getContentView());
    }

    /**
     * 返回真正包含视频的View
     *
     * @return
     */
    public View getVideoView()
    {
        return mBinding.viewViewerVideo;
    }

    /**
     * 把视频View恢复到本View里面
     */
    public void restoreVideoView()
    {
        FViewUtil.replaceView(mBinding.flContainerViewerVideo, mBinding.viewViewerVideo);
    }

    /**
     * 返回添加视频View的父容器
     *
     * @return
     */
    public View getVideoViewParent()
    {
        return mBinding.flContainerViewerVideo;
    }
}
