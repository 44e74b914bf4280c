/*
 * Drives a single live push session on top of TXLivePusher: one shared instance owns the pusher,
 * its lazily created TXLivePushConfig, the preview view and lazily built helpers for camera,
 * music, audio, beauty and quality. init must run first, because most methods either do nothing or
 * return null while the pusher is null. A session then goes through setUrl and startPush, with
 * pausePush, resumePush and stopPush after that. Push state moves between Idle, Started, Pushing
 * and Paused, and every change is reported through a proxied state callback. Pusher events, view
 * attach and detach, and two delayed tasks feed back into the same state, so camera restarts and
 * push retries also pass through these methods.
 */
package com.raltedex.live.module.livesdk.tencent.push;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import com.raltedex.live.module.livesdk.R;
import com.raltedex.live.module.livesdk.audio.IAudioManager;
import com.raltedex.live.module.livesdk.common.VideoResolution;
import com.raltedex.live.module.livesdk.push.IPushCamera;
import com.raltedex.live.module.livesdk.push.IPushConfig;
import com.raltedex.live.module.livesdk.push.IPushMusic;
import com.raltedex.live.module.livesdk.push.IPushSDK;
import com.raltedex.live.module.livesdk.quality.PushQuality;
import com.raltedex.live.module.livesdk.tencent.audio.TCAudioManager;
import com.raltedex.live.module.livesdk.tencent.beauty.TCBeautyManager;
import com.raltedex.live.module.livesdk.tencent.quality.TCPushQuality;
import com.raltedex.live.module.log.PushSDKLogger;
import com.sd.lib.log.FLogger;
import com.sd.lib.log.ext.FLogBuilder;
import com.sd.lib.stream.FStream;
import com.sd.lib.utils.extend.FDelayTask;
import com.tencent.rtmp.ITXLivePushListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePushConfig;
import com.tencent.rtmp.TXLivePusher;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * All state lives in instance fields of the one object returned by getInstance, so each caller
 * shares the same session.
 */
public class TCPushSDK implements ITCPushSDK
{
    private static TCPushSDK sInstance;

    private TXCloudVideoView mVideoView;
    /**
     * Null before init and after destroy; most public methods check this field to decide whether
     * to do anything.
     */
    private TXLivePusher mTXPusher;
    /**
     * Built by getTXPushConfig on first use and shared by every setting below; a change only
     * reaches the pusher when updatePushConfig runs.
     */
    private TXLivePushConfig mTXPushConfig;

    /**
     * Cleared by destroy, so after a re-init a URL must be set again before startPush does
     * anything.
     */
    private String mUrl;
    /**
     * Only assigned in init, so getPushConfig returns null before init and after destroy.
     */
    private TCPushConfig mPushConfig;
    private TCPushCamera mPushCamera;
    private TCPushMusic mPushMusic;
    private TCAudioManager mAudioManager;
    private TCBeautyManager mBeautyManager;
    private TCPushQuality mPushQuality;

    /**
     * Holds the last bundle from onNetStatus; getPushQuality parses it on demand instead of on
     * every network update.
     */
    private Bundle mNetStatusBundle;
    private IPushSDK.PushState mPushState = IPushSDK.PushState.Idle;
    /**
     * Not reset by destroy, so the chosen resolution is applied again by the setConfigDefault
     * inside the next init.
     */
    private VideoResolution mPushResolution = VideoResolution.Standard;
    /**
     * Kept across destroy, so a runnable set once runs on each later init through
     * setConfigDefault.
     */
    private Runnable mRunnableConfigDefault;

    /**
     * 切换到后置摄像头时是否关闭过镜像，切回前置摄像头时恢复镜像
     */
    private boolean mMirrorBackup;

    // 推流前是否暂停过
    private boolean mIsPausedBeforePushing;

    /**
     * The constructor is private so the only way to get an instance is getInstance.
     */
    private TCPushSDK()
    {
    }

    /**
     * Creates the instance lazily, taking the class lock only when no instance exists yet, and
     * checks again inside the lock so two racing callers do not both create one.
     */
    public static TCPushSDK getInstance()
    {
        if (sInstance == null)
        {
            synchronized (TCPushSDK.class)
            {
                if (sInstance == null)
                {
                    sInstance = new TCPushSDK();
                }
            }
        }
        return sInstance;
    }

    /**
     * Each call builds a new proxy through FStream.ProxyBuilder instead of caching one.
     */
    private IPushSDK.PushCallback getPushCallback()
    {
        return new FStream.ProxyBuilder().build(IPushSDK.PushCallback.class);
    }

    private IPushSDK.PushStateChangeCallback getPushStateChangeCallback()
    {
        return new FStream.ProxyBuilder().build(IPushSDK.PushStateChangeCallback.class);
    }

    @Override
    public void init(Context context)
    {
        // init can be called again. destroy runs first so any earlier pusher, view and helpers are
        // released before a new pusher is created.
        FLogger.get(PushSDKLogger.class).info(new FLogBuilder().add("init").pair("context", context).toString());

        destroy();

        mTXPusher = new TXLivePusher(context);

        // These settings go into the shared config object. setConfigDefault below pushes them to
        // the pusher through updatePushResolution and updatePushConfig.
        getTXPushConfig().setFrontCamera(true);
        getTXPushConfig().setTouchFocus(false);

        // Configures the pause image, decoded at the resource's own density, together with its
        // pause parameters, all on the same shared config.
        Bitmap bitmap = getBitmapFromRes(context, R.drawable.livesdk_bg_pause_image);
        getTXPushConfig().setPauseImg(bitmap);
        getTXPushConfig().setPauseImg(Integer.MAX_VALUE, 5);
        getTXPushConfig().setPauseFlag(3);

        setConfigDefault();

        // mPushConfig is created after setConfigDefault, so a default runnable cannot reach
        // getPushConfig during init. The setMirror override clears mMirrorBackup so that a mirror
        // change made outside the camera callback cancels the automatic restore when switching
        // back to the front camera.
        mPushConfig = new TCPushConfig(mTXPusher)
        {
            @Override
            public void setMirror(boolean mirror)
            {
                super.setMirror(mirror);
                mMirrorBackup = false;
            }
        };
    }

    @Override
    public void setVideoView(View viewVideo)
    {
        // A null view is accepted and means detach. Any other view must be a TXCloudVideoView,
        // otherwise this throws.
        if (viewVideo != null && !(viewVideo instanceof TXCloudVideoView))
        {
            throw new IllegalArgumentException("view should be instanceof " + TXCloudVideoView.class);
        }

        final View old = mVideoView;
        if (old == viewVideo)
        {
            return;
        }

        FLogger.get(PushSDKLogger.class).info(new FLogBuilder().add("setVideoView start").pair("view", viewVideo).toString());

        // The attach listener follows the current view only, so detach and attach events from the
        // old view no longer stop or restart the camera.
        if (old != null)
        {
            old.removeOnAttachStateChangeListener(mOnAttachStateChangeListener);
        }

        mVideoView = viewVideo == null ? null : (TXCloudVideoView) viewVideo;
        // A restart that was waiting for the old view to re-attach is dropped here.
        mShouldStartCameraWhenAttachedToWindow = false;

        if (viewVideo != null)
        {
            viewVideo.addOnAttachStateChangeListener(mOnAttachStateChangeListener);
        }

        // The camera keeps its own view reference, so it is stopped, pointed at the new view, and
        // restarted only if it was open. For example, a Front camera moved to a new view goes
        // stop, reassign, start. A Close camera, or a null new view, stays stopped.
        if (mPushCamera != null)
        {
            final IPushCamera.CameraState cameraState = mPushCamera.getCameraState();
            mPushCamera.stopCamera();
            mPushCamera.mVideoView = mVideoView;

            if (viewVideo != null && cameraState != IPushCamera.CameraState.Close)
            {
                mPushCamera.startCamera();
            }
        }

        FLogger.get(PushSDKLogger.class).info(new FLogBuilder()
                .add("setVideoView end")
                .pair("view", viewVideo)
                .toString());
    }

    @Override
    public void setConfigDefault()
    {
        if (mTXPusher == null)
        {
            return;
        }

        FLogger.get(PushSDKLogger.class).info(new FLogBuilder().add("setConfigDefault").toString());

        // The runnable runs before updatePushResolution so that the resolution quality and
        // hardware acceleration are applied on top of whatever the runnable changed, and the
        // config is then sent to the pusher.
        if (mRunnableConfigDefault != null)
        {
            mRunnableConfigDefault.run();
        }
        updatePushResolution();
    }

    @Override
    public void setConfigLinkMicMain()
    {
        if (mTXPusher == null)
        {
            return;
        }

        FLogger.get(PushSDKLogger.class).info(new FLogBuilder().add("setConfigLinkMicMain").toString());

        // Only the video quality is changed here; the shared config is not re-sent.
        mTXPusher.setVideoQuality(4, false, false);
    }

    @Override
    public void setConfigLinkMicSub()
    {
        if (mTXPusher == null)
        {
            return;
        }

        FLogger.get(PushSDKLogger.class).info(new FLogBuilder().add("setConfigLinkMicSub").toString());

        mTXPusher.setVideoQuality(5, false, false);
        // The bitrate is written into the shared config after the quality call, and
        // updatePushConfig is needed for it to reach the pusher.
        getTXPushConfig().setVideoBitrate(200);
        updatePushConfig();
    }

    @Override
    public void setRunnableConfigDefault(Runnable runnableConfigDefault)
    {
        mRunnableConfigDefault = runnableConfigDefault;
    }

    @Override
    public void setPushResolution(VideoResolution videoResolution)
    {
        if (videoResolution == null)
        {
            return;
        }

        // Setting the same resolution again does nothing. A new value is stored and applied
        // immediately, so it is also applied by every later setConfigDefault.
        if (mPushResolution != videoResolution)
        {
            mPushResolution = videoResolution;

            FLogger.get(PushSDKLogger.class).info(new FLogBuilder()
                    .add("setPushResolution")
                    .pair("resolution", videoResolution)
                    .toString());

            updatePushResolution();
        }
    }

    @Override
    public void setUrl(String url)
    {
        mUrl = url;

        // Only whether the URL is empty is logged, not the URL itself.
        FLogger.get(PushSDKLogger.class).info(new FLogBuilder()
                .add("setUrl")
                .pair("url", TextUtils.isEmpty(url))
                .toString());
    }

    @Override
    public void startPush()
    {
        // Does nothing without a URL, or when the state is not Idle, so repeated calls while a
        // push is active do not restart it.
        if (TextUtils.isEmpty(mUrl))
        {
            return;
        }

        if (mPushState == IPushSDK.PushState.Idle)
        {
            FLogger.get(PushSDKLogger.class).info(new FLogBuilder().add("startPush").toString());

            // The config is applied and the camera started before the pusher starts. The listener
            // is attached before startPusher so that early events reach mPushListener.
            updatePushConfig();
            getPushCamera().startCamera();
            mTXPusher.setPushListener(mPushListener);
            int result = mTXPusher.startPusher(mUrl);
            FLogger.get(PushSDKLogger.class).info(new FLogBuilder()
                    .add("startPush")
                    .pair("result", result)
                    .toString());
            // The state becomes Started whatever startPusher returned. It only becomes Pushing
            // when the PUSH_EVT_PUSH_BEGIN event arrives.
            setPushState(IPushSDK.PushState.Started);
        }
    }

    @Override
    public void pausePush()
    {
        if (mPushState == IPushSDK.PushState.Started || mPushState == IPushSDK.PushState.Pushing)
        {
            FLogger.get(PushSDKLogger.class).info(new FLogBuilder()
                    .add("pausePush")
                    .pair("mPushState", mPushState)
                    .toString());

            // A pause in Started means the push-begin event has not arrived yet. The flag lets the
            // listener re-apply the pause when that event arrives later.
            if (mPushState == IPushSDK.PushState.Started)
            {
                mIsPausedBeforePushing = true;
            }

            mVideoView.onPause();
            mTXPusher.pausePusher();
            setPushState(IPushSDK.PushState.Paused);
        }
    }

    @Override
    public void resumePush()
    {
        // Resuming only works from Paused and goes straight to Pushing, clearing any pending
        // pause-before-begin mark.
        if (mPushState == IPushSDK.PushState.Paused)
        {
            FLogger.get(PushSDKLogger.class).info(new FLogBuilder()
                    .add("resumePush")
                    .pair("mIsPausedBeforePushing", mIsPausedBeforePushing)
                    .toString());

            mIsPausedBeforePushing = false;

            mVideoView.onResume();
            mTXPusher.resumePusher();
            setPushState(IPushSDK.PushState.Pushing);
        }
    }

    @Override
    public void stopPush()
    {
        if (mPushState != IPushSDK.PushState.Idle)
        {
            FLogger.get(PushSDKLogger.class).info(new FLogBuilder().add("stopPush").toString());

            // A pending retry from mPushTask is cancelled. Without this, a stop made by hand could
            // be followed by an automatic startPush.
            mPushTask.removeDelay();

            // The listener is detached before stopping, so events sent during stopPusher do not
            // change the state.
            mTXPusher.setPushListener(null);
            mTXPusher.stopPusher();
            setPushState(IPushSDK.PushState.Idle);
        }
    }

    @Override
    public IPushSDK.PushState getPushState()
    {
        return mPushState;
    }

    /**
     * Callbacks only fire on a real change. Setting the current state again is ignored.
     */
    private void setPushState(IPushSDK.PushState state)
    {
        final IPushSDK.PushState old = mPushState;
        if (old != state)
        {
            mPushState = state;
            FLogger.get(PushSDKLogger.class).info(new FLogBuilder()
                    .add("setPushState")
                    .pair("oldState", old)
                    .pair("state", state)
                    .toString());

            getPushStateChangeCallback().onPushStateChanged(old, mPushState);
        }
    }

    @Override
    public IPushCamera getPushCamera()
    {
        // Returns null until both the pusher and a video view exist. The camera is created once
        // with the Front state and later follows view changes made through setVideoView.
        if (mTXPusher != null && mVideoView != null)
        {
            if (mPushCamera == null)
            {
                mPushCamera = new TCPushCamera(null, mTXPusher, mVideoView, IPushCamera.CameraState.Front)
                {
                    @Override
                    protected void onCameraStateChanged(IPushCamera.CameraState oldState, IPushCamera.CameraState state)
                    {
                        super.onCameraStateChanged(oldState, state);

                        // Any camera state change, including one caused by a stop, drops a pending
                        // attach restart and cancels a scheduled mStartCameraTask, so a stale
                        // delayed start cannot reopen the camera.
                        mShouldStartCameraWhenAttachedToWindow = false;
                        mStartCameraTask.removeDelay();

                        if (state == IPushCamera.CameraState.Back)
                        {
                            getTXPushConfig().setFrontCamera(false);
                            // setMirror first resets mMirrorBackup through the override in init,
                            // so setting the flag to true must come after the call, or the restore
                            // would be lost.
                            if (mPushConfig.isMirror())
                            {
                                mPushConfig.setMirror(false);
                                mMirrorBackup = true;
                            }
                        } else if (state == IPushCamera.CameraState.Front)
                        {
                            getTXPushConfig().setFrontCamera(true);
                            // Flash is turned off on the front camera, and a mirror that was
                            // removed when switching to the back camera is restored.
                            mPushConfig.setFlashEnable(false);
                            if (mMirrorBackup)
                            {
                                mPushConfig.setMirror(true);
                                mMirrorBackup = false;
                            }
                        }
                    }
                };
            }
            return mPushCamera;
        }
        return null;
    }

    @Override
    public IPushConfig getPushConfig()
    {
        return mPushConfig;
    }

    @Override
    public IPushMusic getPushMusic()
    {
        if (mTXPusher == null)
        {
            return null;
        }

        if (mPushMusic == null)
        {
            mPushMusic = new TCPushMusic(null, mTXPusher);
        }
        return mPushMusic;
    }

    @Override
    public PushQuality getPushQuality()
    {
        // Each call parses the latest stored network bundle into the same reused object.
        if (mPushQuality == null)
        {
            mPushQuality = new TCPushQuality();
        }
        mPushQuality.parse(mNetStatusBundle);
        return mPushQuality;
    }

    @Override
    public IAudioManager getAudioManager()
    {
        if (mTXPusher == null)
        {
            return null;
        }

        if (mAudioManager == null)
        {
            // The audio manager is created and initialised once per pusher. destroy tears it down.
            mAudioManager = new TCAudioManager(null, mTXPusher.getAudioEffectManager());
            mAudioManager.init();
        }
        return mAudioManager;
    }

    @Override
    public TCBeautyManager getBeautyManager()
    {
        if (mTXPusher == null)
        {
            return null;
        }

        if (mBeautyManager == null)
        {
            mBeautyManager = new TCBeautyManager(mTXPusher.getBeautyManager());
        }
        return mBeautyManager;
    }

    @Override
    public void setVideoProcessListener(TXLivePusher.VideoCustomProcessListener listener)
    {
        // The pusher must exist here. destroy calls this with null before it drops the pusher.
        mTXPusher.setVideoProcessListener(listener);

        FLogger.get(PushSDKLogger.class).info(new FLogBuilder()
                .add("setVideoProcessListener")
                .pair("listener", listener)
                .toString());
    }

    @Override
    public void setWatermark(Bitmap bitmap)
    {
        FLogger.get(PushSDKLogger.class).info(new FLogBuilder()
                .add("setWatermark")
                .pair("bitmap", bitmap)
                .toString());

        // Null clears the watermark with zero values. A bitmap is placed using fixed values.
        // Either way the config is re-sent so the change takes effect.
        if (bitmap == null)
        {
            getTXPushConfig().setWatermark(null, 0f, 0f, 0f);
        } else
        {
            getTXPushConfig().setWatermark(bitmap, 0.02f, 0.05f, 0.2f);
        }
        updatePushConfig();
    }

    @Override
    public void destroy()
    {
        if (mTXPusher == null)
        {
            return;
        }

        FLogger.get(PushSDKLogger.class).info(new FLogBuilder().add("destroy start").toString());

        // Both delayed tasks are cancelled first, so neither a retry nor a camera restart runs on
        // a session that is being torn down.
        mPushTask.removeDelay();
        mStartCameraTask.removeDelay();

        if (mAudioManager != null)
        {
            mAudioManager.destroy();
            mAudioManager = null;
        }

        if (mPushMusic != null)
        {
            mPushMusic.stopPlay();
            mPushMusic = null;
        }

        // Helpers are stopped before stopPush, and stopPush still needs mTXPusher, which is only
        // nulled near the end.
        if (mPushCamera != null)
        {
            mPushCamera.stopCamera();
            mPushCamera = null;
        }

        stopPush();

        setVideoProcessListener(null);

        // The attach listener is removed before the view is destroyed, so its detach event cannot
        // stop a camera that is already released.
        if (mVideoView != null)
        {
            mVideoView.removeOnAttachStateChangeListener(mOnAttachStateChangeListener);
            mVideoView.onDestroy();
            mVideoView = null;
        }

        if (mTXPushConfig != null)
        {
            mTXPushConfig.setPauseImg(null);
            mTXPushConfig = null;
        }
        mUrl = null;
        mTXPusher = null;
        mPushConfig = null;
        mBeautyManager = null;
        mPushQuality = null;
        mMirrorBackup = false;
        mShouldStartCameraWhenAttachedToWindow = false;
        FLogger.get(PushSDKLogger.class).info(new FLogBuilder().add("destroy finish").toString());
    }

    private void updatePushResolution()
    {
        FLogger.get(PushSDKLogger.class).info(new FLogBuilder()
                .add("updatePushResolution")
                .pair("mPushResolution", mPushResolution)
                .toString());

        // Standard, High and Super map to quality levels 1, 2 and 3. Any other value leaves the
        // quality unchanged.
        switch (mPushResolution)
        {
            case Standard:
                mTXPusher.setVideoQuality(1, false, false);
                break;
            case High:
                mTXPusher.setVideoQuality(2, false, false);
                break;
            case Super:
                mTXPusher.setVideoQuality(3, false, false);
                break;
        }
        // Hardware acceleration is set back to 1 each time, which undoes the software-encoding
        // switch made by event 1103 in the listener.
        getTXPushConfig().setHardwareAcceleration(1);
        updatePushConfig();
    }

    private TXLivePushConfig getTXPushConfig()
    {
        if (mTXPushConfig == null)
        {
            mTXPushConfig = new TXLivePushConfig();
        }
        return mTXPushConfig;
    }

    private void updatePushConfig()
    {
        mTXPusher.setConfig(getTXPushConfig());
    }

    /**
     * Retry task: it calls startPush when it runs. The -1307 event schedules it, and stopPush and
     * destroy cancel it.
     */
    private final FDelayTask mPushTask = new FDelayTask()
    {
        @Override
        protected void onRun()
        {
            FLogger.get(PushSDKLogger.class).info(new FLogBuilder().add("mPushTask onRun").toString());
            startPush();
        }
    };

    private final ITXLivePushListener mPushListener = new ITXLivePushListener()
    {

        @Override
        public void onPushEvent(int event, Bundle param)
        {
            FLogger.get(PushSDKLogger.class).info(new FLogBuilder()
                    .add("onPushEvent")
                    .pair("event", event)
                    .toString());

            switch (event)
            {
                case 1103:
                    // 改为软件编码
                    getTXPushConfig().setHardwareAcceleration(0);
                    updatePushConfig();
                    break;
                // This case only logs the encoder type from EVT_PARAM1, using -1 when it is
                // absent.
                case TXLiveConstants.PUSH_EVT_START_VIDEO_ENCODER:
                    if (param != null)
                    {
                        int encodeType = param.getInt(TXLiveConstants.EVT_PARAM1, -1);
                        FLogger.get(PushSDKLogger.class).info(new FLogBuilder()
                                .add("onPushEvent PUSH_EVT_START_VIDEO_ENCODER")
                                .pair("encodeType", encodeType)
                                .toString());
                    }
                    break;
                case TXLiveConstants.PUSH_EVT_PUSH_BEGIN:
                    // Example: startPush sets Started, then pausePush sets the flag and Paused,
                    // then this event arrives. The pause is applied again once and the flag
                    // cleared, and the state stays Paused until resumePush. Otherwise the state
                    // becomes Pushing and onPushStart fires; this includes a pause made after
                    // pushing had begun.
                    if (mPushState == IPushSDK.PushState.Paused && mIsPausedBeforePushing)
                    {
                        FLogger.get(PushSDKLogger.class).info(new FLogBuilder()
                                .add("push is paused but receive push begin event")
                                .toString());

                        mIsPausedBeforePushing = false;
                        if (mVideoView != null)
                        {
                            mVideoView.onPause();
                        }
                        if (mTXPusher != null)
                        {
                            mTXPusher.pausePusher();
                        }
                    } else
                    {
                        setPushState(IPushSDK.PushState.Pushing);
                        getPushCallback().onPushStart();
                    }
                    break;
                case -1307:
                    // 停止推流，5秒后重新推流
                    stopPush();
                    mPushTask.runDelay(5000);
                    break;
            }
        }

        @Override
        public void onNetStatus(Bundle status)
        {
            mNetStatusBundle = status;
        }
    };

    /**
     * Set only when a detach closed an open camera. It is cleared when consumed on attach, and by
     * setVideoView, by camera state changes and by destroy.
     */
    private boolean mShouldStartCameraWhenAttachedToWindow = false;

    /**
     * view发生detach时关闭camera，重新attach时再打开camera
     */
    private final View.OnAttachStateChangeListener mOnAttachStateChangeListener = new View.OnAttachStateChangeListener()
    {
        @Override
        public void onViewAttachedToWindow(View v)
        {
            IPushCamera.CameraState cameraState = mPushCamera == null ? null : mPushCamera.getCameraState();
            FLogger.get(PushSDKLogger.class).info(new FLogBuilder()
                    .add("onViewAttachedToWindow")
                    .pair("cameraState", cameraState)
                    .pair("mPushState", mPushState)
                    .pair("mShouldStartCameraWhenAttachedToWindow", mShouldStartCameraWhenAttachedToWindow)
                    .pair("view", v)
                    .toString());

            if (mShouldStartCameraWhenAttachedToWindow && mPushCamera != null)
            {
                // Only the view the camera currently renders to can trigger a restart. The start
                // is deferred briefly through mStartCameraTask, which a camera state change in the
                // meantime cancels.
                if (mPushCamera.mVideoView == v)
                {
                    mShouldStartCameraWhenAttachedToWindow = false;
                    mStartCameraTask.runDelay(10);
                }
            }
        }

        @Override
        public void onViewDetachedFromWindow(View v)
        {
            IPushCamera.CameraState cameraState = mPushCamera == null ? null : mPushCamera.getCameraState();
            FLogger.get(PushSDKLogger.class).info(new FLogBuilder()
                    .add("onViewDetachedFromWindow")
                    .pair("cameraState", cameraState)
                    .pair("mPushState", mPushState)
                    .pair("view", v)
                    .toString());

            // Only an open camera is stopped. The flag is set after stopCamera, so a reset from
            // the state-change callback during the stop does not cancel the restart.
            if (mPushCamera != null && cameraState != null && cameraState != IPushCamera.CameraState.Close)
            {
                mPushCamera.stopCamera();
                mShouldStartCameraWhenAttachedToWindow = true;
            }
        }
    };

    private final FDelayTask mStartCameraTask = new FDelayTask()
    {
        @Override
        protected void onRun()
        {
            FLogger.get(PushSDKLogger.class).info(new FLogBuilder().add("mStartCameraTask onRun").toString());

            // The camera may have been dropped by destroy before the delay ran, so it is checked
            // again here.
            if (mPushCamera != null)
            {
                mPushCamera.startCamera();
            }
        }
    };

    private static Bitmap getBitmapFromRes(Context context, int resId)
    {
        // A resource id of 0 gives a null bitmap instead of a lookup.
        if (resId == 0)
        {
            return null;
        }

        Resources resources = context.getResources();
        // 读取资源的density，按原始密度解码
        TypedValue value = new TypedValue();
        resources.getValue(resId, value, true);
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // Setting inTargetDensity to the resource's own density stops decodeResource from scaling
        // the bitmap to the screen density.
        opts.inTargetDensity = value.density;
        Bitmap bitmap = BitmapFactory.decodeResource(resources, resId, opts);
        return bitmap;
    }
}
