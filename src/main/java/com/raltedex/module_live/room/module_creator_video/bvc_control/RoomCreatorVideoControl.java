/*
 * Runs the anchor's camera push on the shared TCPushSDK singleton. Attaching to the window
 * initialises the SDK, points it at the preview's video view, starts the camera and then the room
 * business, whose successful room info starts the push. Detaching tears down the business before
 * the SDK. Activity resume and pause map to resuming and pausing the push. Stream objects, all
 * tagged with the room tag, let other modules borrow the video view, read push quality for the
 * heartbeat, stop the push on quit, and toggle mic, camera, flash and mirror from the plugin
 * tools.
 */
package com.raltedex.module_live.room.module_creator_video.bvc_control;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.raltedex.live.model.Video_get_videoResponse;
import com.raltedex.live.module.livesdk.push.IPushCamera;
import com.raltedex.live.module.livesdk.push.IPushConfig;
import com.raltedex.live.module.livesdk.tencent.push.TCPushSDK;
import com.raltedex.live.module.log.CreatorLogger;
import com.raltedex.module_live.model.VideoQualityData;
import com.raltedex.module_live.room.common.RoomStreamFactory;
import com.raltedex.module_live.room.common.bvc_business.BaseRoomBusiness;
import com.raltedex.module_live.room.common.bvc_control.BaseRoomControl;
import com.raltedex.module_live.room.common.stream.StreamVideoView;
import com.raltedex.module_live.room.module_creator_plugin.stream.StreamClickPluginToolFlashLight;
import com.raltedex.module_live.room.module_creator_plugin.stream.StreamClickPluginToolMic;
import com.raltedex.module_live.room.module_creator_plugin.stream.StreamClickPluginToolMirror;
import com.raltedex.module_live.room.module_creator_plugin.stream.StreamClickPluginToolSwitchCamera;
import com.raltedex.module_live.room.module_creator_video.bvc_view.RoomCreatorVideoDisplayView;
import com.raltedex.module_live.room.module_page.bvc_business.RoomCreatorBusiness;
import com.sd.lib.log.FLogger;
import com.sd.lib.stream.FStream;
import com.sd.lib.stream.FStreamManager;

/**
 * 主播的推流：进入页面就打开摄像头预览，房间信息请求成功后开始推流，退出房间停止推流。
 * 推流地址由主播页面在创建房间成功后设置给{@link TCPushSDK}。
 */
public class RoomCreatorVideoControl extends BaseRoomControl
{
    private RoomCreatorVideoDisplayView mDisplayView;

    /**
     * A room business whose only override starts pushing once room info comes back ok; a failed
     * response leaves the push idle.
     */
    private final BaseRoomBusiness mBusiness = new BaseRoomBusiness(getStreamTagRoom())
    {
        @Override
        protected void onRoomInfoChanged(Video_get_videoResponse video)
        {
            super.onRoomInfoChanged(video);
            if (video.isOk())
            {
                FLogger.get(CreatorLogger.class).info("startPush");
                getPushSDK().startPush();
            }
        }
    };

    public RoomCreatorVideoControl(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        // The stream fields are declared below, but instance initialisers run before this
        // constructor body, so they are already non-null when bound here.
        FStreamManager.getInstance().bindStream(mStreamVideoView, this);
        FStreamManager.getInstance().bindStream(mGetCreatorHeartbeatDataCallback, this);
        FStreamManager.getInstance().bindStream(mCreatorQuitRoomCallback, this);
        FStreamManager.getInstance().bindStream(mStreamClickPluginToolMic, this);
        FStreamManager.getInstance().bindStream(mStreamClickPluginToolSwitchCamera, this);
        FStreamManager.getInstance().bindStream(mStreamClickPluginToolFlashLight, this);
        FStreamManager.getInstance().bindStream(mStreamClickPluginToolMirror, this);
    }

    /**
     * Every method here reaches the same shared instance rather than one per view.
     */
    private TCPushSDK getPushSDK()
    {
        return TCPushSDK.getInstance();
    }

    /**
     * 创建时交给房间页面放置
     */
    private RoomCreatorVideoDisplayView getDisplayView()
    {
        // Built once on first use. The room page receives it through the Callback stream tagged
        // with this room, and later calls return the same view.
        if (mDisplayView == null)
        {
            mDisplayView = new RoomCreatorVideoDisplayView(getContext(), null);
            new RoomStreamFactory(getStreamTagRoom()).build(Callback.class).attachVideoView(mDisplayView);
        }
        return mDisplayView;
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // The SDK is set up before it gets the video view and starts the camera. The business
        // starts last, so any push started from room info follows a running camera.
        getPushSDK().init(getContext());
        getPushSDK().setVideoView(getDisplayView().getVideoView());
        getPushSDK().getPushCamera().startCamera();
        mBusiness.init();
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        // The business goes first, so no room-info callback can call startPush on a destroyed SDK.
        mBusiness.onDestroy();
        getPushSDK().destroy();
    }

    @Override
    public void onActivityResumed(Activity activity)
    {
        super.onActivityResumed(activity);
        getPushSDK().resumePush();
    }

    @Override
    public void onActivityPaused(Activity activity)
    {
        super.onActivityPaused(activity);
        getPushSDK().pausePush();
    }

    /**
     * Lets other modules take the video view and its parent, and later put the view back with
     * restoreVideoView.
     */
    private final StreamVideoView mStreamVideoView = new StreamVideoView()
    {
        @Override
        public View getVideoView()
        {
            return getDisplayView().getVideoView();
        }

        @Override
        public View getVideoViewParent()
        {
            return getDisplayView().getVideoViewParent();
        }

        @Override
        public void restoreVideoView()
        {
            getDisplayView().restoreVideoView();
        }

        // The room tag scopes this stream to the current room; each stream object below does the
        // same.
        @Override
        public Object getTagForStream(Class<? extends FStream> clazz)
        {
            return getStreamTagRoom();
        }
    };

    /**
     * 心跳上报推流质量
     */
    private final RoomCreatorBusiness.GetCreatorHeartbeatDataCallback mGetCreatorHeartbeatDataCallback = new RoomCreatorBusiness.GetCreatorHeartbeatDataCallback()
    {
        @Override
        public VideoQualityData bsGetVideoQualityData()
        {
            // Quality is read from the SDK at each heartbeat and converted by
            // VideoQualityData.from.
            return VideoQualityData.from(getPushSDK().getPushQuality());
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> clazz)
        {
            return getStreamTagRoom();
        }
    };

    private final RoomCreatorBusiness.CreatorQuitRoomCallback mCreatorQuitRoomCallback = new RoomCreatorBusiness.CreatorQuitRoomCallback()
    {
        @Override
        public void bsCreatorQuitRoom()
        {
            // Quitting the room only stops the push; SDK teardown waits for detach.
            getPushSDK().stopPush();
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> clazz)
        {
            return getStreamTagRoom();
        }
    };

    private final StreamClickPluginToolMic mStreamClickPluginToolMic = new StreamClickPluginToolMic()
    {
        @Override
        public void clickPluginToolMic()
        {
            final IPushConfig config = getPushSDK().getPushConfig();
            // Each click flips mute. RoomCreatorPluginToolView.synchronizeViewState shows the mic
            // selected when mute is false.
            config.setMute(!config.isMute());
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> clazz)
        {
            return getStreamTagRoom();
        }
    };

    private final StreamClickPluginToolSwitchCamera mStreamClickPluginToolSwitchCamera = new StreamClickPluginToolSwitchCamera()
    {
        @Override
        public void clickPluginToolSwitchCamera()
        {
            final IPushCamera camera = getPushSDK().getPushCamera();
            // Without a camera object, the click does nothing.
            if (camera != null)
            {
                camera.switchCamera();
            }
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> clazz)
        {
            return getStreamTagRoom();
        }
    };

    private final StreamClickPluginToolFlashLight mStreamClickPluginToolFlashLight = new StreamClickPluginToolFlashLight()
    {
        @Override
        public void clickPluginToolFlashLight()
        {
            final IPushConfig config = getPushSDK().getPushConfig();
            // Flips the flash flag; the tool view shows it selected when the flag is true.
            config.setFlashEnable(!config.isFlashEnable());
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> clazz)
        {
            return getStreamTagRoom();
        }
    };

    private final StreamClickPluginToolMirror mStreamClickPluginToolMirror = new StreamClickPluginToolMirror()
    {
        @Override
        public void clickPluginToolMirror()
        {
            final IPushConfig config = getPushSDK().getPushConfig();
            // Flips mirroring; the tool view shows it selected when the flag is true.
            config.setMirror(!config.isMirror());
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> clazz)
        {
            return getStreamTagRoom();
        }
    };

    /**
     * 房间页面放置预览画面
     */
    public interface Callback extends FStream
    {
        /**
         * Receives the display view created in getDisplayView.
         */
        void attachVideoView(View videoView);
    }
}
