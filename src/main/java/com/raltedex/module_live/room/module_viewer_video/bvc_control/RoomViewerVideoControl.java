/*
 * Owns the video playback for a live-room viewer inside a custom view. The constructor binds eight
 * stream implementations to this view, and each answers with the room stream tag, so other
 * components of the same room can start or stop play, reach the player, read play quality and
 * reach the video view. The player and its display view are created lazily on first use. Play
 * starts when the viewer joins the room or when asked through the stream and stops when the viewer
 * leaves. Detaching from the window destroys the player and tears down the business object.
 * First-frame events and the new video view are passed on through the Callback stream.
 */
package com.raltedex.module_live.room.module_viewer_video.bvc_control;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.raltedex.live.model.Video_get_videoResponse;
import com.raltedex.live.module.livesdk.play.IPlaySDK;
import com.raltedex.live.module.livesdk.tencent.play.TCPlaySDK;
import com.raltedex.live.module.log.ViewerLogger;
import com.raltedex.module_live.model.VideoQualityData;
import com.raltedex.module_live.room.common.RoomStreamFactory;
import com.raltedex.module_live.room.common.bvc_control.BaseRoomControl;
import com.raltedex.module_live.room.common.stream.StreamPlaySDK;
import com.raltedex.module_live.room.common.stream.StreamRoomViewerSDKControl;
import com.raltedex.module_live.room.common.stream.StreamVideoView;
import com.raltedex.module_live.room.module_page.bvc_business.RoomViewerBusiness;
import com.raltedex.module_live.room.module_quality.bvc_business.RoomVideoQualityBusiness;
import com.raltedex.module_live.room.module_viewer_video.bvc_business.RoomViewerVideoBusiness;
import com.raltedex.module_live.room.module_viewer_video.bvc_view.RoomViewerVideoDisplayView;
import com.sd.lib.log.FLogger;
import com.sd.lib.log.ext.FLogBuilder;
import com.sd.lib.stream.FStream;
import com.sd.lib.stream.FStreamManager;

public class RoomViewerVideoControl extends BaseRoomControl
{
    /**
     * Null until the first getPlaySDK call, and again after destroyPlay; stopPlay and destroyPlay
     * check for null so they never create a player.
     */
    private TCPlaySDK mPlaySDK;
    /**
     * Built once on first use and never reset, so it survives destroyPlay and the next player
     * reuses the same video view.
     */
    private RoomViewerVideoDisplayView mDisplayView;

    /**
     * Field initializers run after the base constructor returns, so the room tag is already
     * available here.
     */
    private final RoomViewerVideoBusiness mBusiness = new RoomViewerVideoBusiness(getStreamTagRoom());

    public RoomViewerVideoControl(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        // Each bound implementation answers getTagForStream with the room tag, so only callers
        // using the same room tag reach them.
        FStreamManager.getInstance().bindStream(mStreamRoomViewerSDKControl, this);
        FStreamManager.getInstance().bindStream(mStreamPlaySDK, this);
        FStreamManager.getInstance().bindStream(mStreamVideoView, this);
        FStreamManager.getInstance().bindStream(mGetVideoQualityCallback, this);
        FStreamManager.getInstance().bindStream(mViewerJoinRoomCallback, this);
        FStreamManager.getInstance().bindStream(mViewerQuitRoomCallback, this);
        FStreamManager.getInstance().bindStream(mPlayReceiveFirstFrameCallback, this);
        FStreamManager.getInstance().bindStream(mPlayErrorCallback, this);
    }

    /**
     * The first call builds the player, sets its render mode, initialises it with the context and
     * only then hands it the video view, which may itself create the display view.
     */
    private TCPlaySDK getPlaySDK()
    {
        if (mPlaySDK == null)
        {
            mPlaySDK = new TCPlaySDK(getStreamTagRoom());
            mPlaySDK.setAutoRenderMode(0.3f);
            mPlaySDK.init(getContext());
            mPlaySDK.setVideoView(getDisplayView().getVideoView());
        }
        return mPlaySDK;
    }

    private RoomViewerVideoDisplayView getDisplayView()
    {
        if (mDisplayView == null)
        {
            mDisplayView = new RoomViewerVideoDisplayView(getContext(), null);
            // A newly built display view is announced once to every Callback listener under the
            // room tag, so it can be placed in the room layout.
            new RoomStreamFactory(getStreamTagRoom()).build(Callback.class).attachVideoView(mDisplayView);
        }
        return mDisplayView;
    }

    /**
     * Gives up with a severe log when the business has no room info or the play URL is empty;
     * otherwise it configures and starts the same lazily created player instance.
     */
    private void startPlay()
    {
        final Video_get_videoResponse roomInfo = mBusiness.getRoomInfo();
        if (roomInfo == null)
        {
            FLogger.get(ViewerLogger.class).severe("startPlay error roomInfo is null");
            return;
        }

        final String url = roomInfo.getPlay_url();
        if (TextUtils.isEmpty(url))
        {
            FLogger.get(ViewerLogger.class).severe("startPlay error url is empty");
            return;
        }

        // isVod picks the SDK type before the URL is set, so the player knows how to handle the
        // stream it receives.
        final boolean isVod = roomInfo.isVod();
        FLogger.get(ViewerLogger.class).info(new FLogBuilder()
                .add("startPlay video")
                .pair("isVod", isVod)
                .toString());

        getPlaySDK().setSDKType(isVod);
        getPlaySDK().setUrl(url);
        getPlaySDK().setAccMode(false);
        getPlaySDK().startPlay();
    }

    private void stopPlay()
    {
        if (mPlaySDK != null)
        {
            FLogger.get(ViewerLogger.class).info("stopPlay video");
            mPlaySDK.stopPlay();
        }
    }

    /**
     * Clearing the field after destroy makes the next getPlaySDK build and initialise a fresh
     * player.
     */
    private void destroyPlay()
    {
        if (mPlaySDK != null)
        {
            mPlaySDK.destroy();
            mPlaySDK = null;
        }
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // The business is initialised on attach and torn down on detach, pairing its lifecycle
        // with the view's.
        mBusiness.init();
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        // The player is destroyed before the business is torn down, so playback stops before the
        // room state goes away.
        destroyPlay();
        mBusiness.onDestroy();
    }

    /**
     * Lets other room components start or stop play without holding a reference to this view.
     */
    private final StreamRoomViewerSDKControl mStreamRoomViewerSDKControl = new StreamRoomViewerSDKControl()
    {
        @Override
        public void startPlay()
        {
            RoomViewerVideoControl.this.startPlay();
        }

        @Override
        public void stopPlay()
        {
            RoomViewerVideoControl.this.stopPlay();
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> clazz)
        {
            return getStreamTagRoom();
        }
    };

    /**
     * Hands out the player, creating it if needed, so a caller may be the first to build it.
     */
    private final StreamPlaySDK mStreamPlaySDK = new StreamPlaySDK()
    {
        @Override
        public TCPlaySDK getPlaySDK()
        {
            return RoomViewerVideoControl.this.getPlaySDK();
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> clazz)
        {
            return getStreamTagRoom();
        }
    };

    /**
     * 提供视频播放界面
     */
    private final StreamVideoView mStreamVideoView = new StreamVideoView()
    {
        // Any of these calls may create the display view on first use.
        @Override
        public View getVideoView()
        {
            return getDisplayView().getVideoView();
        }

        @Override
        public void restoreVideoView()
        {
            getDisplayView().restoreVideoView();
        }

        @Override
        public View getVideoViewParent()
        {
            return getDisplayView().getVideoViewParent();
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> clazz)
        {
            return getStreamTagRoom();
        }
    };

    /**
     * 获取视频质量
     */
    private final RoomVideoQualityBusiness.GetVideoQualityCallback mGetVideoQualityCallback = new RoomVideoQualityBusiness.GetVideoQualityCallback()
    {
        @Override
        public VideoQualityData bsGetVideoQuality()
        {
            // Reading the play quality creates the player if none exists yet.
            return VideoQualityData.from(getPlaySDK().getPlayQuality());
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> clazz)
        {
            return getStreamTagRoom();
        }
    };

    /**
     * 观众进房回调
     */
    private final RoomViewerBusiness.ViewerJoinRoomCallback mViewerJoinRoomCallback = new RoomViewerBusiness.ViewerJoinRoomCallback()
    {
        @Override
        public void bsViewerJoinRoom()
        {
            // Joining the room is one of the two triggers of startPlay; the other is the
            // StreamRoomViewerSDKControl stream.
            RoomViewerVideoControl.this.startPlay();
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> clazz)
        {
            return getStreamTagRoom();
        }
    };

    /**
     * 观众退房回调
     */
    private final RoomViewerBusiness.ViewerQuitRoomCallback mViewerQuitRoomCallback = new RoomViewerBusiness.ViewerQuitRoomCallback()
    {
        @Override
        public void bsViewerQuitRoom()
        {
            // Leaving the room only stops play; the player is kept until the view is detached.
            RoomViewerVideoControl.this.stopPlay();
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> clazz)
        {
            return getStreamTagRoom();
        }
    };

    private final IPlaySDK.PlayReceiveFirstFrameCallback mPlayReceiveFirstFrameCallback = new IPlaySDK.PlayReceiveFirstFrameCallback()
    {
        @Override
        public void onPlayReceiveFirstFrame()
        {
            FLogger.get(ViewerLogger.class).info("IPlaySDK onPlayReceiveFirstFrame");
            // The first decoded frame is passed on to every Callback listener under the room tag.
            new RoomStreamFactory(getStreamTagRoom())
                    .build(Callback.class)
                    .onPlayReceiveFirstFrame();
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> clazz)
        {
            return getStreamTagRoom();
        }
    };

    /**
     * 播放出错回调
     */
    private final IPlaySDK.PlayErrorCallback mPlayErrorCallback = new IPlaySDK.PlayErrorCallback()
    {
        @Override
        public void onPlayError()
        {
            FLogger.get(ViewerLogger.class).info("IPlaySDK onPlayError");
            // Every play error schedules a retry on the current player after 3000 ms; a player is
            // created first if none exists.
            getPlaySDK().retryPlay(3000L);
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> clazz)
        {
            return getStreamTagRoom();
        }
    };

    /**
     * Implemented elsewhere and reached through RoomStreamFactory under the room tag; it receives
     * the display view once and each first-frame event.
     */
    public interface Callback extends FStream
    {
        void attachVideoView(View videoView);

        void onPlayReceiveFirstFrame();
    }
}
