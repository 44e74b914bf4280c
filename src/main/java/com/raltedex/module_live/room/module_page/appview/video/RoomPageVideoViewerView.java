/*
 * Builds the viewer's page for a live video room. It sets the viewer layout, sets up full screen
 * through the base class, and registers PK and link-mic callbacks, both answering the room tag.
 * The video, result, link-mic, PK background and PK views each go into their own container from
 * the binding. This matches the host's video page without the preview and push handling.
 */
package com.raltedex.module_live.room.module_page.appview.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.raltedex.live.R;
import com.raltedex.live.databinding.ViewRoomPageVideoViewerBinding;
import com.raltedex.module_live.room.module_page.appview.RoomPageViewerView;
import com.raltedex.module_live.room.module_link_mic.bvc_control.RoomLinkMicControl;
import com.raltedex.module_live_pk.bvc_control.RoomPKControl;
import com.sd.lib.stream.FStream;
import com.sd.lib.stream.FStreamManager;
import com.sd.lib.utils.FViewUtil;

/**
 * 视频直播间-观众
 */
public class RoomPageVideoViewerView extends RoomPageViewerView
{
    private final ViewRoomPageVideoViewerBinding mBinding;

    public RoomPageVideoViewerView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setContentView(R.layout.view_room_page_video_viewer);
        mBinding = ViewRoomPageVideoViewerBinding.bind(getContentView());
        // Full screen is set up before the PK and link-mic callbacks are registered, right after
        // the binding exists.
        initFullScreen();
        FStreamManager.getInstance().bindStream(mPKControlCallback, this);
        FStreamManager.getInstance().bindStream(mLinkMicControlCallback, this);
    }

    @Override
    protected void attachVideoView(View view)
    {
        // Unlike the party viewer page, the base class's video hook is used here and places the
        // play view in the video container.
        FViewUtil.replaceView(mBinding.flContainerRoomVideo, view);
    }

    @Override
    protected void attachResultView(View view)
    {
        FViewUtil.replaceView(mBinding.flContainerRoomResult, view);
    }

    private final RoomLinkMicControl.Callback mLinkMicControlCallback = new RoomLinkMicControl.Callback()
    {
        @Override
        public void attachLinkMicView(View view)
        {
            // The link-mic view goes into its own container, separate from the main video.
            FViewUtil.replaceView(mBinding.flContainerRoomLinkMic, view);
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> clazz)
        {
            return getStreamTagRoom();
        }
    };

    private final RoomPKControl.Callback mPKControlCallback = new RoomPKControl.Callback()
    {
        @Override
        public void attachPKBackgroundView(View view)
        {
            // PK gets two separate containers, one for the background view and one for the PK view
            // itself.
            FViewUtil.replaceView(mBinding.flContainerRoomPkBackground, view);
        }

        @Override
        public void attachPKView(View view)
        {
            FViewUtil.replaceView(mBinding.flContainerRoomPk, view);
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> clazz)
        {
            return getStreamTagRoom();
        }
    };
}
