/*
 * Drives one looping short-video player for a details screen and mirrors its state into a UI-side
 * Callback stream. A TCVodPlaySDK subclass refuses every start and resume unless the view is
 * attached, visible and not paused by the activity lifecycle. Callers report lifecycle and
 * visibility events (init, onAttachedToWindow, setUIVisible, onActivityPaused/onActivityResume,
 * onDetachedFromWindow, onDestroy) and user actions (togglePlay, seekFixPlay); these funnel into
 * the private startPlay, pausePlay and stopPlay helpers, which also check the network gate. Player
 * listeners are registered in init and unregistered in onDestroy. They drive the play button,
 * cover image, loading indicator, progress and a delayed stop after the player is hidden while
 * paused.
 */
package com.raltedex.live.module_smv_play.business;

import android.net.ConnectivityManager;

import com.raltedex.live.module.common.config.AppConfig;
import com.raltedex.live.module.livesdk.common.RenderMode;
import com.raltedex.live.module.livesdk.play.IPlaySDK;
import com.raltedex.live.module.livesdk.play.IPlaySDK.PlayErrorCallback;
import com.raltedex.live.module.livesdk.play.IPlaySDK.PlayLoadingCallback;
import com.raltedex.live.module.livesdk.play.IPlaySDK.PlayProgressCallback;
import com.raltedex.live.module.livesdk.play.IPlaySDK.PlayReceiveFirstFrameCallback;
import com.raltedex.live.module.livesdk.play.IPlaySDK.PlayState;
import com.raltedex.live.module.livesdk.play.IPlaySDK.PlayStateChangeCallback;
import com.raltedex.live.module.livesdk.play.IPlaySDK.PreloadType;
import com.raltedex.live.module.livesdk.tencent.play.TCVodPlaySDK;
import com.raltedex.live.module.log.SMVPlayLogger;
import com.sd.lib.context.FContext;
import com.sd.lib.log.FLogger;
import com.sd.lib.log.ext.FLogBuilder;
import com.sd.lib.receiver.FNetworkReceiver;
import com.sd.lib.stream.FStream;
import com.sd.lib.stream.FStreamManager;
import com.sd.lib.utils.extend.FDelayTask;
import com.sd.libcore.business.FBusiness;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class SMVVideoDetailsPlayBusiness extends FBusiness
{
    /**
     * Implemented by the UI and fetched through getStream; each bs* method is a one-way command
     * issued from the show/hide helpers and the player listeners below, never a query.
     */
    public interface Callback extends FStream
    {
        void bsShowPlayButton(boolean show);

        void bsShowFirstImage(boolean show);

        void bsShowLoadingVideo(boolean show);

        void bsSetPlayProgress(long progress, long duration);

        void bsResetPlayProgress();

        void bsPlayStateChanged(IPlaySDK.PlayState playState);

        void bsShowTips(String tips);
    }

    //--------------------

    private static boolean sIsShowMobileNetTips = true;
    /**
     * Static, like the flag above it, so every instance shares them: once any player has shown a
     * tip, no later player in the same process shows that tip again.
     */
    private static boolean sIsShowMobilePlayTips = true;

    /**
     * The anonymous subclass makes the attached/visible/lifecycle gate apply to every start and
     * resume, including the direct resume in seekFixPlay. A refused call returns false rather than
     * throwing.
     */
    private final TCVodPlaySDK mPlaySDK;

    /**
     * Set only by togglePlay when a toggle actually moves the player into Paused. Cleared when the
     * player reaches Idle or Playing, and in onDestroy. While set, automatic starts from
     * visibility, resume and network changes are refused.
     */
    private boolean mIsPausedByUser = false;
    /**
     * Set in onActivityPaused and cleared only by onActivityResume or onDestroy.
     */
    private boolean mIsPausedByLifecycle = false;

    /**
     * This flag and the one below combine with the lifecycle flag in isActive; all three must
     * allow playback.
     */
    private boolean mIsUIVisible = false;
    private boolean mIsAttachedToWindow = false;

    private Callback mCallback;
    /**
     * One-shot flag: armed on attach, consumed by the first loading event and disarmed on detach,
     * so the loading indicator is shown at most once per attach.
     */
    private boolean mShouldShowPlayLoading = false;

    public SMVVideoDetailsPlayBusiness(String tag)
    {
        super(tag);
        FLogger.get(SMVPlayLogger.class).info(new FLogBuilder()
                .clazz(SMVVideoDetailsPlayBusiness.class)
                .add("create")
                .instance(this)
                .toString());

        mPlaySDK = new TCVodPlaySDK(tag)
        {
            @Override
            public boolean startPlay()
            {
                if (SMVVideoDetailsPlayBusiness.this.isActive())
                {
                    return super.startPlay();
                } else
                {
                    return false;
                }
            }

            @Override
            public boolean resume()
            {
                if (SMVVideoDetailsPlayBusiness.this.isActive())
                {
                    return super.resume();
                } else
                {
                    return false;
                }
            }
        };
    }

    /**
     * Looked up lazily on first use and cached, so later calls reuse the same stream proxy instead
     * of asking getStream again.
     */
    private Callback getCallback()
    {
        if (mCallback == null)
        {
            mCallback = getStream(Callback.class);
        }
        return mCallback;
    }

    @Override
    public void init()
    {
        super.init();
        FLogger.get(SMVPlayLogger.class).info(new FLogBuilder()
                .clazz(SMVVideoDetailsPlayBusiness.class)
                .add("init")
                .pair("mPlaySDK", mPlaySDK)
                .instance(this)
                .toString());

        // The hasInit check keeps a repeated init from configuring the player twice: looping, fit
        // render mode and the auto render mode value are applied only once.
        if (!mPlaySDK.hasInit())
        {
            mPlaySDK.init(FContext.get());
            mPlaySDK.setLoop(true);
            mPlaySDK.setRenderMode(RenderMode.Fit);
            mPlaySDK.setAutoRenderMode(0.2f);
        }

        // Each listener returns the player's tag from getTagForStream. All five stay registered
        // until onDestroy.
        FStreamManager.getInstance().register(mPlayStateChangeCallback);
        FStreamManager.getInstance().register(mPlayLoadingCallback);
        FStreamManager.getInstance().register(mPlayReceiveFirstFrameCallback);
        FStreamManager.getInstance().register(mPlayProgressCallback);
        FStreamManager.getInstance().register(mPlayErrorCallback);
    }

    public boolean isPausedByUser()
    {
        return mIsPausedByUser;
    }

    /**
     * True only when all three conditions hold. Example: attached and visible but with the
     * activity paused gives false, so both SDK overrides return false.
     */
    private boolean isActive()
    {
        return mIsAttachedToWindow && mIsUIVisible && !mIsPausedByLifecycle;
    }

    /**
     * Repeated calls with the same value return early, so a redundant show does not retry playback
     * and a redundant hide does not reschedule the stop.
     */
    public void setUIVisible(boolean visible)
    {
        if (mIsUIVisible == visible)
        {
            return;
        }
        mIsUIVisible = visible;

        FLogger.get(SMVPlayLogger.class).info(new FLogBuilder()
                .clazz(SMVVideoDetailsPlayBusiness.class)
                .add("setUIVisible")
                .pair("visible", visible)
                .instance(this)
                .toString());

        if (visible)
        {
            startPlay();
            // Cancels a stop scheduled while hidden, so a quick hide-then-show keeps the paused
            // player instead of letting the timer stop it.
            mStopPlayTask.removeDelay();
            // When the network gate refuses playback, startPlay did nothing, so the play button is
            // shown for the user to start it by hand.
            if (!isNetworkAllowPlay())
            {
                showPlayButton();
            }
        } else
        {
            // Pause comes first so that stopPlayIfNeed, which acts only on a Paused player, can
            // schedule the delayed stop.
            pausePlay();
            stopPlayIfNeed();
        }
    }

    public void setVideoUrl(String url)
    {
        FLogger.get(SMVPlayLogger.class).info(new FLogBuilder()
                .clazz(SMVVideoDetailsPlayBusiness.class)
                .add("setVideoUrl")
                .instance(this)
                .toString());

        // The stop clears the last frame, so the previous video's image does not stay on screen
        // while the new URL loads.
        stopPlay(true);
        mPlaySDK.setUrl(url);
    }

    /**
     * Any one of these allows playback: Wi-Fi, the process-wide confirmation that togglePlay sets
     * when the user starts a video, or the auto-play setting.
     */
    private boolean isNetworkAllowPlay()
    {
        return FNetworkReceiver.isWifiConnected(FContext.get())
                || AppConfig.isPlaySmallVideoConfirmed
                || AppConfig.get().isAutoPlay();
    }

    /**
     * Refuses when the user paused or the network gate forbids it. The isActive and state reads
     * below serve only the log. startPlay is tried first and resume is the fallback when it
     * reports false; when inactive, both overrides return false.
     */
    private boolean startPlay()
    {
        if (mIsPausedByUser)
        {
            return false;
        }
        if (!isNetworkAllowPlay())
        {
            return false;
        }

        final boolean isActive = isActive();
        final PlayState playState = mPlaySDK.getPlayState();
        if (isActive)
        {
            if (playState != PlayState.Playing)
            {
                FLogger.get(SMVPlayLogger.class).info(new FLogBuilder()
                        .clazz(SMVVideoDetailsPlayBusiness.class)
                        .add("startPlay")
                        .pair("playState", playState)
                        .pair("mIsAttachedToWindow", mIsAttachedToWindow)
                        .pair("mIsUIVisible", mIsUIVisible)
                        .pair("mIsPausedByLifecycle", mIsPausedByLifecycle)
                        .instance(this)
                        .toString());
            }
        }

        return mPlaySDK.startPlay() || mPlaySDK.resume();
    }

    /**
     * Logs only a real transition out of Playing. pause is still called in any state, and its
     * result is returned unchanged.
     */
    private boolean pausePlay()
    {
        if (mPlaySDK.getPlayState() == PlayState.Playing)
        {
            FLogger.get(SMVPlayLogger.class).info(new FLogBuilder()
                    .clazz(SMVVideoDetailsPlayBusiness.class)
                    .add("pausePlay")
                    .instance(this)
                    .toString());
        }
        return mPlaySDK.pause();
    }

    /**
     * clearLastFrame is true when leaving the video (new URL, detach, offScreen) and false for the
     * delayed stop, so a hidden player keeps its last frame for when it is shown again.
     */
    private void stopPlay(boolean clearLastFrame)
    {
        if (mPlaySDK.getPlayState() != PlayState.Idle)
        {
            FLogger.get(SMVPlayLogger.class).info(new FLogBuilder()
                    .clazz(SMVVideoDetailsPlayBusiness.class)
                    .add("stopPlay")
                    .pair("clearLastFrame", clearLastFrame)
                    .instance(this)
                    .toString());
        }

        if (clearLastFrame)
        {
            mPlaySDK.clearLastFrame();
        }
        mPlaySDK.stopPlay();
    }

    /**
     * Compares the state before and after performPlayPause. Only a real change into Paused marks a
     * user pause; a toggle that leaves it Paused changes nothing. Reaching Playing records the
     * user's confirmation, which lets later videos play off Wi-Fi.
     */
    public void togglePlay()
    {
        FLogger.get(SMVPlayLogger.class).info(new FLogBuilder()
                .clazz(SMVVideoDetailsPlayBusiness.class)
                .add("togglePlay")
                .pair("isActive", isActive())
                .pair("mIsAttachedToWindow", mIsAttachedToWindow)
                .pair("mIsUIVisible", mIsUIVisible)
                .pair("mIsPausedByLifecycle", mIsPausedByLifecycle)
                .instance(this)
                .toString());

        final PlayState playStateBefore = mPlaySDK.getPlayState();
        mPlaySDK.performPlayPause();
        final PlayState playStateAfter = mPlaySDK.getPlayState();
        if (playStateAfter == PlayState.Paused)
        {
            if (playStateAfter != playStateBefore)
            {
                mIsPausedByUser = true;
            }
        } else if (playStateAfter == PlayState.Playing)
        {
            AppConfig.isPlaySmallVideoConfirmed = true;
        }
    }

    /**
     * resume goes through the gated override, so after a seek the player continues only when
     * active. A user pause is cleared later by the state listener once the player reports Playing.
     */
    public void seekFixPlay(long seekTimeMills)
    {
        mPlaySDK.seek(seekTimeMills);
        mPlaySDK.resume();
    }

    public void offScreen()
    {
        FLogger.get(SMVPlayLogger.class).info(new FLogBuilder()
                .clazz(SMVVideoDetailsPlayBusiness.class)
                .add("offScreen")
                .pair("isActive", isActive())
                .instance(this)
                .toString());

        // setUIVisible(false) pauses first, then the button is hidden and the player stopped with
        // its frame cleared, so nothing from this video stays visible.
        setUIVisible(false);
        hidePlayButton();
        stopPlay(true);
    }

    /**
     * Returns false without touching the player before init. first_frame_pause is passed to
     * preload, and only a successful preload is logged.
     */
    public boolean preloadPause()
    {
        if (!mPlaySDK.hasInit())
        {
            return false;
        }

        final boolean result = mPlaySDK.preload(PreloadType.first_frame_pause);
        if (result)
        {
            FLogger.get(SMVPlayLogger.class).info(new FLogBuilder()
                    .clazz(SMVVideoDetailsPlayBusiness.class)
                    .add("preloadPause")
                    .pair("isActive", isActive())
                    .instance(this)
                    .toString());
        }
        return result;
    }

    /**
     * Same as preloadPause but passes first_frame_stop; false before init or when preload reports
     * failure.
     */
    public boolean preloadStop()
    {
        if (!mPlaySDK.hasInit())
        {
            return false;
        }

        final boolean result = mPlaySDK.preload(PreloadType.first_frame_stop);
        if (result)
        {
            FLogger.get(SMVPlayLogger.class).info(new FLogBuilder()
                    .clazz(SMVVideoDetailsPlayBusiness.class)
                    .add("preloadStop")
                    .pair("isActive", isActive())
                    .instance(this)
                    .toString());
        }
        return result;
    }

    /**
     * Does nothing before init; logs only when stopPreload reports that it acted.
     */
    public void stopPreload()
    {
        if (!mPlaySDK.hasInit())
        {
            return;
        }

        if (mPlaySDK.stopPreload())
        {
            FLogger.get(SMVPlayLogger.class).info(new FLogBuilder()
                    .clazz(SMVVideoDetailsPlayBusiness.class)
                    .add("stopPreload")
                    .pair("isActive", isActive())
                    .instance(this)
                    .toString());
        }
    }

    public void onActivityPaused()
    {
        FLogger.get(SMVPlayLogger.class).info(new FLogBuilder()
                .clazz(SMVVideoDetailsPlayBusiness.class)
                .add("onActivityPaused")
                .pair("playState", mPlaySDK.getPlayState())
                .instance(this)
                .toString());
        // The lifecycle flag is set whether or not the pause call succeeded, so an idle or loading
        // player cannot start while the activity is paused. While the flag is set, isActive() is
        // false and every start or resume is refused.
        pausePlay();
        mIsPausedByLifecycle = true;
    }

    /**
     * Acts only after a recorded lifecycle pause, so a resume with no prior pause starts nothing.
     * startPlay still honours a user pause and the network gate.
     */
    public void onActivityResume()
    {
        FLogger.get(SMVPlayLogger.class).info(new FLogBuilder()
                .clazz(SMVVideoDetailsPlayBusiness.class)
                .add("onActivityResume")
                .pair("mIsPausedByLifecycle", mIsPausedByLifecycle)
                .pair("playState", mPlaySDK.getPlayState())
                .instance(this)
                .toString());

        if (mIsPausedByLifecycle)
        {
            mIsPausedByLifecycle = false;
            startPlay();
        }
    }

    /**
     * The order matters: the attached flag is set first so startPlay passes isActive, and the
     * cover is shown only while Idle. The view is set before startPlay so playback has a surface.
     * The network receiver registered here is unregistered on detach.
     */
    public void onAttachedToWindow(TXCloudVideoView videoView)
    {
        FLogger.get(SMVPlayLogger.class).info(new FLogBuilder()
                .clazz(SMVVideoDetailsPlayBusiness.class)
                .add("onAttachedToWindow")
                .instance(this)
                .toString());

        mIsAttachedToWindow = true;
        mShouldShowPlayLoading = true;
        showFirstImage();
        mPlaySDK.setVideoView(videoView);
        startPlay();
        mNetworkReceiver.register(FContext.get());
        showMobileNetTipsIfNeed();
    }

    /**
     * Clearing the flag makes isActive false, so starts triggered after detach are refused. The
     * stop clears the last frame before the receiver is unregistered.
     */
    public void onDetachedFromWindow()
    {
        FLogger.get(SMVPlayLogger.class).info(new FLogBuilder()
                .clazz(SMVVideoDetailsPlayBusiness.class)
                .add("onDetachedFromWindow")
                .instance(this)
                .toString());

        mIsAttachedToWindow = false;
        mShouldShowPlayLoading = false;
        stopPlay(true);
        mNetworkReceiver.unregister(FContext.get());
    }

    /**
     * Schedules a stop only for a player that is Paused while hidden. A user-paused video gets
     * 60_000, twice the 30_000 given to a player paused by hiding. The task is cancelled by
     * setUIVisible(true), any play state change, or onDestroy.
     */
    private void stopPlayIfNeed()
    {
        if (mPlaySDK.getPlayState() != PlayState.Paused)
        {
            return;
        }

        FLogger.get(SMVPlayLogger.class).info(new FLogBuilder()
                .clazz(SMVVideoDetailsPlayBusiness.class)
                .add("stopPlayIfNeed")
                .pair("mIsUIVisible", mIsUIVisible)
                .pair("mIsPausedByUser", mIsPausedByUser)
                .instance(this)
                .toString());

        if (!mIsUIVisible)
        {
            if (mIsPausedByUser)
            {
                mStopPlayTask.runDelay(60_000);
            } else
            {
                mStopPlayTask.runDelay(30_000);
            }
        }
    }

    /**
     * Only an Idle player gets the cover. A player that is already rendering would have its video
     * hidden behind the image.
     */
    private void showFirstImage()
    {
        if (mPlaySDK.getPlayState() == PlayState.Idle)
        {
            FLogger.get(SMVPlayLogger.class).info(new FLogBuilder()
                    .clazz(SMVVideoDetailsPlayBusiness.class)
                    .add("showFirstImage")
                    .instance(this)
                    .toString());
            getCallback().bsShowFirstImage(true);
        }
    }

    /**
     * Called when the first frame arrives, so the cover is removed only once real video can
     * replace it.
     */
    private void hideFirstImage()
    {
        FLogger.get(SMVPlayLogger.class).info(new FLogBuilder()
                .clazz(SMVVideoDetailsPlayBusiness.class)
                .add("hideFirstImage")
                .instance(this)
                .toString());
        getCallback().bsShowFirstImage(false);
    }

    private void showPlayButton()
    {
        FLogger.get(SMVPlayLogger.class).info(new FLogBuilder()
                .clazz(SMVVideoDetailsPlayBusiness.class)
                .add("showPlayButton")
                .instance(this)
                .toString());
        getCallback().bsShowPlayButton(true);
    }

    private void hidePlayButton()
    {
        FLogger.get(SMVPlayLogger.class).info(new FLogBuilder()
                .clazz(SMVVideoDetailsPlayBusiness.class)
                .add("hidePlayButton")
                .instance(this)
                .toString());
        getCallback().bsShowPlayButton(false);
    }

    /**
     * Shown only off Wi-Fi with auto-play off. The shared flag is cleared only when the tip is
     * actually shown, so a Wi-Fi attach does not use up the one chance.
     */
    private void showMobileNetTipsIfNeed()
    {
        if (sIsShowMobileNetTips)
        {
            if (!FNetworkReceiver.isWifiConnected(FContext.get()))
            {
                if (!AppConfig.get().isAutoPlay())
                {
                    sIsShowMobileNetTips = false;
                    getCallback().bsShowTips("您关闭了非WIFI下自动播放小视频，可以前往 [通用设置] 页面进行设置");
                }
            }
        }
    }

    /**
     * Reached from the state listener on every non-Paused state, but shows at most once per
     * process under the same Wi-Fi and auto-play conditions as the other tip.
     */
    private void showMobilePlayTipsIfNeed()
    {
        if (sIsShowMobilePlayTips)
        {
            if (!FNetworkReceiver.isWifiConnected(FContext.get()))
            {
                if (!AppConfig.get().isAutoPlay())
                {
                    sIsShowMobilePlayTips = false;
                    getCallback().bsShowTips("当前为非WIFI环境，请注意流量消耗");
                }
            }

        }
    }

    /**
     * Unregisters the five listeners, cancels any pending stop, destroys the player and resets the
     * three state flags.
     */
    @Override
    public void onDestroy()
    {
        super.onDestroy();
        FLogger.get(SMVPlayLogger.class).info(new FLogBuilder()
                .clazz(SMVVideoDetailsPlayBusiness.class)
                .add("onDestroy")
                .instance(this)
                .toString());

        FStreamManager.getInstance().unregister(mPlayStateChangeCallback);
        FStreamManager.getInstance().unregister(mPlayLoadingCallback);
        FStreamManager.getInstance().unregister(mPlayReceiveFirstFrameCallback);
        FStreamManager.getInstance().unregister(mPlayProgressCallback);
        FStreamManager.getInstance().unregister(mPlayErrorCallback);

        mStopPlayTask.removeDelay();
        mPlaySDK.destroy();
        mIsPausedByLifecycle = false;
        mIsUIVisible = false;
        mIsPausedByUser = false;
    }

    //--------------------

    /**
     * 停止播放延时任务
     */
    private final FDelayTask mStopPlayTask = new FDelayTask()
    {
        // Stops without clearing the last frame, so the hidden view keeps its image while playback
        // is released.
        @Override
        protected void onRun()
        {
            FLogger.get(SMVPlayLogger.class).info(new FLogBuilder()
                    .clazz(SMVVideoDetailsPlayBusiness.class)
                    .add("mStopPlayTask onRun")
                    .instance(SMVVideoDetailsPlayBusiness.this)
                    .toString());
            stopPlay(false);
        }

        // Logs each time the stop is scheduled; the actual stop happens later in onRun.
        @Override
        protected void onPost(long delay)
        {
            super.onPost(delay);
            FLogger.get(SMVPlayLogger.class).info(new FLogBuilder()
                    .clazz(SMVVideoDetailsPlayBusiness.class)
                    .add("mStopPlayTask onPost")
                    .instance(SMVVideoDetailsPlayBusiness.this)
                    .toString());
        }
    };

    /**
     * 网络改变监听
     */
    private final FNetworkReceiver mNetworkReceiver = new FNetworkReceiver()
    {
        // On Wi-Fi the player is retried through startPlay, which still honours a user pause and
        // isActive. On any other network type it pauses only if neither confirmation nor auto-play
        // allows playback.
        @Override
        protected void onNetworkChanged(int type)
        {
            FLogger.get(SMVPlayLogger.class).info(new FLogBuilder()
                    .clazz(SMVVideoDetailsPlayBusiness.class)
                    .add("onNetworkChanged")
                    .pair("type", type)
                    .instance(SMVVideoDetailsPlayBusiness.this)
                    .toString());

            if (type == ConnectivityManager.TYPE_WIFI)
            {
                startPlay();
            } else
            {
                if (!isNetworkAllowPlay())
                {
                    pausePlay();
                }
            }
        }
    };

    /**
     * 播放状态改变监听
     */
    private final PlayStateChangeCallback mPlayStateChangeCallback = new PlayStateChangeCallback()
    {
        // The same getTagForStream pattern appears in all five player listeners below.
        @Override
        public Object getTagForStream(Class<? extends FStream> streamType)
        {
            return mPlaySDK.getTag();
        }

        // Any state change cancels a pending delayed stop. Paused shows the play button and every
        // other state hides it. Idle also resets loading, progress and the cover. Idle or Playing
        // clears the user pause, so the next automatic start is not blocked.
        @Override
        public void onPlayStateChanged(PlayState playState)
        {
            FLogger.get(SMVPlayLogger.class).info(new FLogBuilder()
                    .clazz(SMVVideoDetailsPlayBusiness.class)
                    .add("IPlaySDK.onPlayStateChanged")
                    .pair("state", playState)
                    .pair("mShouldShowPlayLoading", mShouldShowPlayLoading)
                    .instance(SMVVideoDetailsPlayBusiness.this)
                    .toString());

            mStopPlayTask.removeDelay();

            if (playState == PlayState.Paused)
            {
                showPlayButton();
            } else
            {
                hidePlayButton();
                showMobilePlayTipsIfNeed();
            }

            if (playState == PlayState.Idle)
            {
                getCallback().bsShowLoadingVideo(false);
                getCallback().bsResetPlayProgress();
                showFirstImage();
            }
            if (playState == PlayState.Idle || playState == PlayState.Playing)
            {
                mIsPausedByUser = false;
            }
            getCallback().bsPlayStateChanged(playState);
        }
    };

    /**
     * 加载中监听
     */
    private final PlayLoadingCallback mPlayLoadingCallback = new PlayLoadingCallback()
    {
        @Override
        public Object getTagForStream(Class<? extends FStream> streamType)
        {
            return mPlaySDK.getTag();
        }

        // Only the first loading event after an attach shows the indicator, because the flag is
        // cleared here. Progress events hide it again.
        @Override
        public void onPlayLoading()
        {
            if (mShouldShowPlayLoading)
            {
                mShouldShowPlayLoading = false;
                getCallback().bsShowLoadingVideo(true);
            }
        }
    };

    /**
     * 收到第一帧监听
     */
    private final PlayReceiveFirstFrameCallback mPlayReceiveFirstFrameCallback = new PlayReceiveFirstFrameCallback()
    {
        @Override
        public Object getTagForStream(Class<? extends FStream> streamType)
        {
            return mPlaySDK.getTag();
        }

        // The first frame replaces the cover shown while the player was Idle.
        @Override
        public void onPlayReceiveFirstFrame()
        {
            FLogger.get(SMVPlayLogger.class).info(new FLogBuilder()
                    .clazz(SMVVideoDetailsPlayBusiness.class)
                    .add("IPlaySDK.onPlayReceiveFirstFrame")
                    .instance(SMVVideoDetailsPlayBusiness.this)
                    .toString());
            hideFirstImage();
        }
    };

    /**
     * 播放进度监听
     */
    private final PlayProgressCallback mPlayProgressCallback = new PlayProgressCallback()
    {
        @Override
        public Object getTagForStream(Class<? extends FStream> streamType)
        {
            return mPlaySDK.getTag();
        }

        // Each progress tick also hides the loading indicator, since progress means playback is
        // moving, then forwards position and duration unchanged.
        @Override
        public void onPlayProgress(long progressMills, long durationMills)
        {
            getCallback().bsShowLoadingVideo(false);
            getCallback().bsSetPlayProgress(progressMills, durationMills);
        }
    };

    /**
     * 播放过程中错误
     */
    private final PlayErrorCallback mPlayErrorCallback = new PlayErrorCallback()
    {

        @Override
        public Object getTagForStream(Class<? extends FStream> streamType)
        {
            return mPlaySDK.getTag();
        }

        // Logged as severe, then the player is asked to retry with 5000 as the argument. This
        // listener does not change the play button or the cover.
        @Override
        public void onPlayError()
        {
            FLogger.get(SMVPlayLogger.class).severe(new FLogBuilder()
                    .clazz(SMVVideoDetailsPlayBusiness.class)
                    .add("IPlaySDK.onPlayError")
                    .instance(SMVVideoDetailsPlayBusiness.this)
                    .toString());
            mPlaySDK.retryPlay(5000);
        }
    };
}
