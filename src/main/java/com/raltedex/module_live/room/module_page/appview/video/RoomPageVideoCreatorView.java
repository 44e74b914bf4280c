/*
 * Builds the host's page for a video room. Until a room exists only the preview shows; room info,
 * the bottom menu and the close button stay hidden. requestRoomInfo reveals them. The constructor
 * registers callbacks for the video, push, PK and link-mic streams. The video, PK and link-mic
 * callbacks place their views into fixed containers. When pushing starts, the host joins the room
 * and reports that creating the live succeeded. Activity resume and pause are passed to the
 * creator business as the host coming back and leaving.
 */
package com.raltedex.module_live.room.module_page.appview.video;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.raltedex.live.R;
import com.raltedex.live.databinding.ViewRoomPageVideoCreatorBinding;
import com.raltedex.live.module.livesdk.push.IPushSDK;
import com.raltedex.module_live.room.common.RoomStreamFactory;
import com.raltedex.module_live.room.common.stream.StreamQuitRoom;
import com.raltedex.module_live.room.module_creator_video.bvc_control.RoomCreatorVideoControl;
import com.raltedex.module_live.room.module_page.appview.RoomPageCreatorView;
import com.raltedex.module_live.room.module_link_mic.bvc_control.RoomLinkMicControl;
import com.raltedex.module_live_pk.bvc_control.RoomPKControl;
import com.sd.lib.stream.FStream;
import com.sd.lib.stream.FStreamManager;
import com.sd.lib.utils.FViewUtil;

/**
 * 视频直播间-主播：创建房间前只有预览画面，推流成功后加入房间，页面在后台时主播离开
 */
public class RoomPageVideoCreatorView extends RoomPageCreatorView
{
    private final ViewRoomPageVideoCreatorBinding mBinding;

    public RoomPageVideoCreatorView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setContentView(R.layout.view_room_page_video_creator);
        mBinding = ViewRoomPageVideoCreatorBinding.bind(getContentView());
        mBinding.viewCloseRoom.setOnClickListener(this);
        // A room id of 0 counts as no room yet: with id 0 the room layout is hidden and only the
        // preview shows, while any other id shows it at once.
        setRoomLayoutVisible(mRoomBusiness.getRoomId() != 0);

        FStreamManager.getInstance().bindStream(mVideoControlCallback, this);
        FStreamManager.getInstance().bindStream(mPushCallback, this);
        FStreamManager.getInstance().bindStream(mPKControlCallback, this);
        FStreamManager.getInstance().bindStream(mLinkMicControlCallback, this);
    }

    /**
     * 房间的界面（房间信息、底部菜单、关闭按钮），房间创建之前隐藏
     */
    private void setRoomLayoutVisible(boolean visible)
    {
        // GONE rather than INVISIBLE, so the hidden parts also give up their space while only the
        // preview is on screen.
        final int visibility = visible ? View.VISIBLE : View.GONE;
        mBinding.includeScrollLayout.getRoot().setVisibility(visibility);
        mBinding.controlBottomExtend.setVisibility(visibility);
        mBinding.viewCloseRoom.setVisibility(visibility);
    }

    @Override
    public void requestRoomInfo()
    {
        // The room layout is shown before the base request starts, so it becomes visible whatever
        // that request later returns.
        setRoomLayoutVisible(true);
        super.requestRoomInfo();
    }

    @Override
    public void onClick(View v)
    {
        // super.onClick runs first so the base page still handles its own views; the close button
        // then ends the live through a StreamQuitRoom call tagged with this room.
        super.onClick(v);
        if (v == mBinding.viewCloseRoom)
        {
            // 结束直播，显示结算
            new RoomStreamFactory(getStreamTagRoom()).build(StreamQuitRoom.class).quitRoom(false);
        }
    }

    @Override
    public void onActivityResumed(Activity activity)
    {
        super.onActivityResumed(activity);
        // Each resume is reported as the host coming back, and each pause below as the host
        // leaving, so sending the page to the background counts as leaving.
        mCreatorBusiness.notifyCreatorComeback();
    }

    @Override
    public void onActivityPaused(Activity activity)
    {
        super.onActivityPaused(activity);
        mCreatorBusiness.notifyCreatorLeave();
    }

    private final RoomCreatorVideoControl.Callback mVideoControlCallback = new RoomCreatorVideoControl.Callback()
    {
        @Override
        public void attachVideoView(View videoView)
        {
            // The video callback hands over the preview/push view, which fills the room video
            // container.
            FViewUtil.replaceView(mBinding.flContainerRoomVideo, videoView);
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> clazz)
        {
            return getStreamTagRoom();
        }
    };

    private final RoomLinkMicControl.Callback mLinkMicControlCallback = new RoomLinkMicControl.Callback()
    {
        @Override
        public void attachLinkMicView(View view)
        {
            // The link-mic view gets its own container, separate from the video and PK containers.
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
            // PK uses two containers, one for a background view and one for the PK view itself.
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

    /**
     * 推流SDK是单例，它的回调不带tag
     */
    private final IPushSDK.PushCallback mPushCallback = new IPushSDK.PushCallback()
    {
        @Override
        public void onPushStart()
        {
            // Pushing having started is what triggers going live: the host joins the room first,
            // then creating the live is reported as succeeded.
            mCreatorBusiness.joinRoom();
            mCreatorBusiness.requestCreateLiveSuccess();
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> clazz)
        {
            // Null instead of the room tag, so this callback matches the push SDK's untagged
            // notifications.
            return null;
        }
    };
}
