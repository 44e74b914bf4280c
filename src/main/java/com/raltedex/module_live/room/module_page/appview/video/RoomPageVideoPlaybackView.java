/*
 * Builds the page for watching a recorded video room. It sets the playback layout, sets up full
 * screen through the base class, and registers a play-progress callback tagged with the room. The
 * video view goes into the video container. The result view and the progress view are both given
 * the same top-UI container.
 */
package com.raltedex.module_live.room.module_page.appview.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.raltedex.live.R;
import com.raltedex.live.databinding.ViewRoomPageVideoPlaybackBinding;
import com.raltedex.module_live.room.module_page.appview.RoomPageViewerView;
import com.raltedex.module_live.room.module_play_progress.bvc_control.RoomPlayProgressControl;
import com.sd.lib.stream.FStream;
import com.sd.lib.stream.FStreamManager;
import com.sd.lib.utils.FViewUtil;

/**
 * 视频直播间-回放
 */
public class RoomPageVideoPlaybackView extends RoomPageViewerView
{
    private final ViewRoomPageVideoPlaybackBinding mBinding;

    public RoomPageVideoPlaybackView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setContentView(R.layout.view_room_page_video_playback);
        mBinding = ViewRoomPageVideoPlaybackBinding.bind(getContentView());
        // Full screen is set up right after binding and before the progress callback is
        // registered.
        initFullScreen();
        FStreamManager.getInstance().bindStream(mRoomPlayProgressControlCallback, this);
    }

    @Override
    protected void attachVideoView(View view)
    {
        FViewUtil.replaceView(mBinding.flContainerRoomVideo, view);
    }

    @Override
    protected void attachResultView(View view)
    {
        // The result view goes into the top-UI container, the same one the play-progress view
        // uses, so the two share that slot.
        FViewUtil.replaceView(mBinding.flContainerRoomVideoTopUi, view);
    }

    private final RoomPlayProgressControl.Callback mRoomPlayProgressControlCallback = new RoomPlayProgressControl.Callback()
    {
        @Override
        public void attachView(View view)
        {
            // The progress bar view from RoomPlayProgressControl is placed in the top-UI container
            // above the video.
            FViewUtil.replaceView(mBinding.flContainerRoomVideoTopUi, view);
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> clazz)
        {
            return getStreamTagRoom();
        }
    };
}
