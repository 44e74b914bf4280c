/*
 * Wraps a container and the video view inside it. RoomCreatorVideoControl gives getVideoView to
 * the push SDK and exposes both views through its video-view stream, so another module can move
 * the video view elsewhere and later return it through restoreVideoView.
 */
package com.raltedex.module_live.room.module_creator_video.bvc_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.raltedex.live.R;
import com.raltedex.live.databinding.ViewRoomCreatorVideoDisplayBinding;
import com.sd.lib.utils.FViewUtil;
import com.sd.libcore.view.FViewGroup;

/**
 * 主播的预览画面，视频View可以被移到别处再放回来
 */
public class RoomCreatorVideoDisplayView extends FViewGroup
{
    private final ViewRoomCreatorVideoDisplayBinding mBinding;

    public RoomCreatorVideoDisplayView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setContentView(R.layout.view_room_creator_video_display);
        mBinding = ViewRoomCreatorVideoDisplayBinding.bind(getContentView());
    }

    /**
     * 返回真正包含视频的View
     */
    public View getVideoView()
    {
        return mBinding.viewCreatorVideo;
    }

    /**
     * 把视频View恢复到本View里面
     */
    public void restoreVideoView()
    {
        FViewUtil.replaceView(mBinding.flContainerCreatorVideo, mBinding.viewCreatorVideo);
    }

    /**
     * 返回添加视频View的父容器
     */
    public View getVideoViewParent()
    {
        return mBinding.flContainerCreatorVideo;
    }
}
