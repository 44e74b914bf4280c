/*
 * Wraps a Tencent TXLivePlayer as a live-stream player behind the app's ILivePlaySDK interface.
 * init creates the player, setVideoView and the setters configure it, and setUrl picks the play
 * type from the URL, all before startPlay hands the stored URL and view to the player. mPlayState
 * moves between Idle and Playing, and every change is reported through a callback proxy built from
 * mTag. Player events arrive through mPlayListener and are turned into the same kind of tagged
 * callbacks. They also update the shared VideoInfo, which autoRenderModeIfNeed uses, together with
 * the view's size, to choose Fill or Fit. retryPlay schedules a restart on the main looper, and
 * destroy cancels that restart and releases the player and view.
 */
package com.raltedex.live.module.livesdk.tencent.play;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.TextureView;
import android.view.View;

import com.raltedex.live.module.livesdk.common.RenderMode;
import com.raltedex.live.module.livesdk.common.VideoInfo;
import com.raltedex.live.module.livesdk.play.ILivePlaySDK;
import com.raltedex.live.module.livesdk.play.IPlaySDK;
import com.raltedex.live.module.livesdk.quality.PlayQuality;
import com.raltedex.live.module.livesdk.tencent.quality.TCPlayQuality;
import com.raltedex.live.module.log.LivePlaySDKLogger;
import com.sd.lib.log.FLogger;
import com.sd.lib.log.ext.FLogBuilder;
import com.sd.lib.stream.FStream;
import com.sd.lib.utils.encrypt.FMD5Util;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class TCLivePlaySDK implements ITCLivePlaySDK
{
    private final String mTag;

    /**
     * A null tag falls back to the identity string from toString(), so each instance still gets
     * its own tag for the callback proxies below.
     */
    public TCLivePlaySDK(String tag)
    {
        if (tag == null)
        {
            tag = toString();
        }
        mTag = tag;
    }

    /**
     * Each getter builds a new proxy of its callback interface carrying mTag. Nothing is cached,
     * so every event fired from mPlayListener or setPlayState builds a fresh proxy.
     */
    private IPlaySDK.PlayBeginCallback getPlayBeginCallback()
    {
        return new FStream.ProxyBuilder()
                .setTag(mTag)
                .build(IPlaySDK.PlayBeginCallback.class);
    }

    private IPlaySDK.PlayReceiveFirstFrameCallback getPlayReceiveFirstFrameCallback()
    {
        return new FStream.ProxyBuilder()
                .setTag(mTag)
                .build(IPlaySDK.PlayReceiveFirstFrameCallback.class);
    }

    private IPlaySDK.PlayLoadingCallback getPlayLoadingCallback()
    {
        return new FStream.ProxyBuilder()
                .setTag(mTag)
                .build(IPlaySDK.PlayLoadingCallback.class);
    }

    private IPlaySDK.PlayErrorCallback getPlayErrorCallback()
    {
        return new FStream.ProxyBuilder()
                .setTag(mTag)
                .build(IPlaySDK.PlayErrorCallback.class);
    }

    private ILivePlaySDK.PlayErrorGetAccFailCallback getPlayErrorGetAccFailCallback()
    {
        return new FStream.ProxyBuilder()
                .setTag(mTag)
                .build(ILivePlaySDK.PlayErrorGetAccFailCallback.class);
    }

    private IPlaySDK.PlayStateChangeCallback getPlayStateChangeCallback()
    {
        return new FStream.ProxyBuilder()
                .setTag(mTag)
                .build(IPlaySDK.PlayStateChangeCallback.class);
    }

    private IPlaySDK.ResolutionCallback getResolutionCallback()
    {
        return new FStream.ProxyBuilder()
                .setTag(mTag)
                .build(IPlaySDK.ResolutionCallback.class);
    }

    private ITCLivePlaySDK.PlayMessageCallback getPlayMessageCallback()
    {
        return new FStream.ProxyBuilder()
                .setTag(mTag)
                .build(ITCLivePlaySDK.PlayMessageCallback.class);
    }

    /**
     * 最后赋值的TXCloudVideoView
     */
    private TXCloudVideoView mVideoView;
    /**
     * 当前播放的url
     */
    private String mUrl;
    /**
     * 是否是超低延时模式
     */
    private boolean mIsAccMode;
    /**
     * 视频宽高
     */
    private VideoInfo mVideoInfo;
    /**
     * 播放器实例
     */
    private TXLivePlayer mPlayer;
    /**
     * 播放类型
     */
    private int mPlayType = -1;
    /**
     * 进行{@link #retryPlay(long)}重新拉流的handler
     */
    private Handler mHandler;
    /**
     * true，则在停止播放时清除播放窗口的最后一帧画面
     */
    private boolean mClearLastFrame;
    /**
     * 播放状态
     */
    private PlayState mPlayState = PlayState.Idle;
    /**
     * 自动设置{@link RenderMode}的差值
     */
    private Float mAutoRenderMode;

    /**
     * Calls destroy first so a second init releases the previous player and view. Most other
     * methods dereference mPlayer, so init must run before them.
     */
    @Override
    public void init(Context context)
    {
        destroy();
        FLogger.get(LivePlaySDKLogger.class)
                .info(new FLogBuilder()
                        .add("init")
                        .instance(this)
                        .toString());
        mPlayer = new TXLivePlayer(context);
    }

    /**
     * Only a TXCloudVideoView or null is accepted, and any other View throws. Passing the current
     * view again returns right after logging, so the layout listener is never registered twice.
     */
    @Override
    public void setVideoView(View view)
    {
        if (view != null && !(view instanceof TXCloudVideoView))
        {
            throw new IllegalArgumentException("view should be instanceof " + TXCloudVideoView.class);
        }

        FLogger.get(LivePlaySDKLogger.class)
                .info(new FLogBuilder()
                        .add("setVideoView")
                        .pair("view", view)
                        .instance(this)
                        .toString());

        if (view == mVideoView)
        {
            return;
        }

        // The layout listener moves from the old view to the new one, so only the attached view
        // drives automatic render-mode changes.
        if (mVideoView != null)
        {
            mVideoView.removeOnLayoutChangeListener(mOnLayoutChangeListener);
        }

        mVideoView = view == null ? null : (TXCloudVideoView) view;

        // The render mode is checked right away, because the layout listener only fires on later
        // size changes. A view that is already laid out would otherwise keep the old mode.
        if (view != null)
        {
            view.addOnLayoutChangeListener(mOnLayoutChangeListener);
            autoRenderModeIfNeed();
        }
    }

    /**
     * A null mode is ignored. Fill maps to full-screen fill and Fit maps to adjust-resolution.
     * mPlayer must exist, so this needs init first.
     */
    @Override
    public void setRenderMode(RenderMode mode)
    {
        if (mode == null)
        {
            return;
        }
        FLogger.get(LivePlaySDKLogger.class)
                .info(new FLogBuilder()
                        .add("setRenderMode")
                        .pair("mode", mode)
                        .instance(this)
                        .toString());

        switch (mode)
        {
            case Fill:
                mPlayer.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN);
                break;
            case Fit:
                mPlayer.setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION);
                break;
        }
    }

    /**
     * A null delta turns automatic render mode off. A positive delta turns it on, and zero or
     * negative throws. When the value changes, the mode is recomputed at once from the current
     * view and video sizes.
     */
    @Override
    public void setAutoRenderMode(Float delta)
    {
        if (delta != null && delta <= 0)
        {
            throw new IllegalArgumentException();
        }

        if (mAutoRenderMode != delta)
        {
            mAutoRenderMode = delta;
            FLogger.get(LivePlaySDKLogger.class)
                    .info(new FLogBuilder()
                            .add("setAutoRenderMode")
                            .pair("delta", delta)
                            .instance(this)
                            .toString());
            autoRenderModeIfNeed();
        }
    }

    @Override
    public void setEnableHardwareDecode(boolean enable)
    {
        mPlayer.enableHardwareDecode(enable);

        FLogger.get(LivePlaySDKLogger.class)
                .info(new FLogBuilder()
                        .add("setEnableHardwareDecode")
                        .pair("enable", enable)
                        .instance(this)
                        .toString());
    }

    @Override
    public void setMute(boolean mute)
    {
        mPlayer.setMute(mute);

        FLogger.get(LivePlaySDKLogger.class)
                .info(new FLogBuilder()
                        .add("setMute")
                        .pair("mute", mute)
                        .instance(this)
                        .toString());
    }

    /**
     * Only the flag is stored here. startPlay reads it, so a change takes effect at the next start
     * and not on a stream already playing.
     */
    @Override
    public void setAccMode(boolean isAccMode)
    {
        if (mIsAccMode != isAccMode)
        {
            mIsAccMode = isAccMode;

            FLogger.get(LivePlaySDKLogger.class)
                    .info(new FLogBuilder()
                            .add("setAccMode")
                            .pair("isAccMode", isAccMode)
                            .instance(this)
                            .toString());
        }
    }

    /**
     * A null URL is stored as "", which later makes startPlay return false. The log records only
     * the MD5 of the URL, not the URL itself.
     */
    @Override
    public void setUrl(String url)
    {
        if (url == null)
        {
            url = "";
        }
        mUrl = url;

        FLogger.get(LivePlaySDKLogger.class)
                .info(new FLogBuilder()
                        .add("setUrl")
                        .pair("url", FMD5Util.MD5(mUrl))
                        .instance(this)
                        .toString());

        if (mUrl.startsWith("rtmp://"))
        {
            setPlayType(TXLivePlayer.PLAY_TYPE_LIVE_RTMP);
        } else if ((mUrl.startsWith("http://") || mUrl.startsWith("https://")) && mUrl.contains(".flv"))
        {
            setPlayType(TXLivePlayer.PLAY_TYPE_LIVE_FLV);
        } else
        {
            setPlayType(-1);
        }
    }

    /**
     * Logs only when the type actually changes. Calling setUrl repeatedly with the same kind of
     * URL stays quiet.
     */
    private void setPlayType(int playType)
    {
        if (mPlayType != playType)
        {
            mPlayType = playType;
            FLogger.get(LivePlaySDKLogger.class)
                    .info(new FLogBuilder()
                            .add("setPlayType")
                            .pair("playType", playType)
                            .instance(this)
                            .toString());
        }
    }

    /**
     * Preloading is not supported here, so both preload methods report false.
     */
    @Override
    public boolean preload(PreloadType type)
    {
        return false;
    }

    @Override
    public boolean stopPreload()
    {
        return false;
    }

    /**
     * Returns false for an empty URL or when the state is not Idle, so a second call while playing
     * does nothing. The listener and view are attached before the player starts, so early events
     * are not missed.
     */
    @Override
    public boolean startPlay()
    {
        if (TextUtils.isEmpty(mUrl))
        {
            return false;
        }

        if (mPlayState == PlayState.Idle)
        {
            mPlayer.setPlayListener(mPlayListener);
            mPlayer.setPlayerView(mVideoView);

            // Acceleration mode overrides the type chosen by setUrl.
            int playType = mIsAccMode ? TXLivePlayer.PLAY_TYPE_LIVE_RTMP_ACC : mPlayType;
            int result = mPlayer.startPlay(mUrl, playType);

            FLogger.get(LivePlaySDKLogger.class)
                    .info(new FLogBuilder()
                            .add("startPlay")
                            .pair("result", result)
                            .instance(this)
                            .toString());
            // Only a result of 0 counts as started and moves the state to Playing. A non-zero
            // result detaches the listener again and leaves the state Idle.
            if (result == 0)
            {
                setPlayState(PlayState.Playing);
                return true;
            } else
            {
                mPlayer.setPlayListener(null);
            }
        }
        return false;
    }

    /**
     * Pausing is a full stop, so the state becomes Idle. resume then restarts the stream through
     * startPlay.
     */
    @Override
    public boolean pause()
    {
        FLogger.get(LivePlaySDKLogger.class)
                .info(new FLogBuilder()
                        .add("pause")
                        .instance(this)
                        .toString());
        return stopPlay();
    }

    @Override
    public boolean resume()
    {
        FLogger.get(LivePlaySDKLogger.class)
                .info(new FLogBuilder()
                        .add("resume")
                        .instance(this)
                        .toString());
        return startPlay();
    }

    /**
     * Applies the flag set by clearLastFrame. stopPlayInternal resets that flag afterwards, so a
     * request affects only one stop.
     */
    @Override
    public boolean stopPlay()
    {
        FLogger.get(LivePlaySDKLogger.class)
                .info(new FLogBuilder()
                        .add("stopPlay")
                        .instance(this)
                        .toString());
        return stopPlayInternal(mClearLastFrame);
    }

    /**
     * Toggles playback from the current state. Idle starts, Playing pauses, and the Paused branch
     * resumes.
     */
    @Override
    public void performPlayPause()
    {
        FLogger.get(LivePlaySDKLogger.class)
                .info(new FLogBuilder()
                        .add("performPlayPause")
                        .pair("mPlayState", mPlayState)
                        .instance(this)
                        .toString());

        if (mPlayState == PlayState.Idle)
        {
            startPlay();
        } else if (mPlayState == PlayState.Paused)
        {
            resume();
        } else if (mPlayState == PlayState.Playing)
        {
            pause();
        }
    }

    /**
     * Stops without clearing the last frame, so the old picture stays visible during the delay. It
     * then queues mPlayRunnable on the main looper. startPlayRunnable removes any earlier queued
     * retry first, so repeated calls keep only the latest delay.
     */
    @Override
    public void retryPlay(long delayMillis)
    {
        if (mPlayState != PlayState.Paused)
        {
            FLogger.get(LivePlaySDKLogger.class)
                    .info(new FLogBuilder()
                            .add("retryPlay")
                            .instance(this)
                            .toString());
            stopPlayInternal(false);
            startPlayRunnable(delayMillis);
        }
    }

    /**
     * Only records the request when something is playing. The next stopPlayInternal passes it to
     * the player and clears it.
     */
    @Override
    public void clearLastFrame()
    {
        if (mPlayState != PlayState.Idle)
        {
            mClearLastFrame = true;
            FLogger.get(LivePlaySDKLogger.class)
                    .info(new FLogBuilder()
                            .add("clearLastFrame")
                            .instance(this)
                            .toString());
        }
    }

    /**
     * Seeking and looping are no-ops for this live player.
     */
    @Override
    public void seek(long second)
    {
    }

    @Override
    public void seekFix(long second)
    {
    }

    @Override
    public void setLoop(boolean loop)
    {
    }

    /**
     * True between init and destroy, because destroy nulls mPlayer.
     */
    @Override
    public boolean hasInit()
    {
        return mPlayer != null;
    }

    @Override
    public String getUrl()
    {
        return mUrl;
    }

    /**
     * The VideoInfo is created lazily and then shared. onNetStatus and the resolution event write
     * into this same object, so callers holding it see later updates.
     */
    @Override
    public VideoInfo getVideoInfo()
    {
        if (mVideoInfo == null)
        {
            mVideoInfo = new VideoInfo();
        }
        return mVideoInfo;
    }

    @Override
    public PlayState getPlayState()
    {
        return mPlayState;
    }

    /**
     * Callbacks fire only on a real change. Stopping an Idle player or setting Playing twice
     * notifies no one.
     */
    private void setPlayState(PlayState state)
    {
        if (mPlayState != state)
        {
            mPlayState = state;
            FLogger.get(LivePlaySDKLogger.class)
                    .info(new FLogBuilder()
                            .add("setPlayState")
                            .pair("state", state)
                            .instance(this)
                            .toString());
            getPlayStateChangeCallback().onPlayStateChanged(mPlayState);
        }
    }

    /**
     * Progress and total duration are reported as 0, since this player does not track them.
     */
    @Override
    public long getProgressDuration()
    {
        return 0;
    }

    @Override
    public long getTotalDuration()
    {
        return 0;
    }

    /**
     * Reads the view field into a local once, so a concurrent setVideoView cannot swap it
     * mid-check. Returns null when there is no view, no TextureView, or an unusable or zero-sized
     * bitmap.
     */
    @Override
    public Bitmap getCurrentBitmap()
    {
        TXCloudVideoView videoView = mVideoView;
        if (videoView == null)
        {
            return null;
        }
        TextureView textureView = videoView.getVideoView();
        if (textureView == null)
        {
            return null;
        }
        Bitmap bp = textureView.getBitmap();
        if (bp == null || bp.isRecycled() || bp.getWidth() <= 0 || bp.getHeight() <= 0)
        {
            return null;
        }
        return bp;
    }

    /**
     * One quality object is reused. Each getPlayQuality call re-parses the last net-status bundle,
     * which is still null before the first onNetStatus.
     */
    private TCPlayQuality mPlayQuality;

    @Override
    public PlayQuality getPlayQuality()
    {
        if (mPlayQuality == null)
        {
            mPlayQuality = new TCPlayQuality();
        }
        mPlayQuality.parse(mNetStatusBundle);
        return mPlayQuality;
    }

    @Override
    public String getTag()
    {
        return mTag;
    }

    /**
     * Does nothing if the player was never created. The order matters: cancel any pending retry
     * first so it cannot restart playback, then stop and clear the frame. After that the view is
     * detached and destroyed, and the player is dropped, so hasInit returns false.
     */
    @Override
    public void destroy()
    {
        if (mPlayer == null)
        {
            return;
        }
        FLogger.get(LivePlaySDKLogger.class)
                .info(new FLogBuilder()
                        .add("destroy start")
                        .instance(this)
                        .toString());
        stopPlayRunnable();
        stopPlayInternal(true);

        if (mVideoView != null)
        {
            mVideoView.removeOnLayoutChangeListener(mOnLayoutChangeListener);
            mVideoView.onDestroy();
            mVideoView = null;
        }
        mPlayer.setPlayerView(null);
        mPlayer = null;

        FLogger.get(LivePlaySDKLogger.class)
                .info(new FLogBuilder()
                        .add("destroy finish")
                        .instance(this)
                        .toString());
    }

    /**
     * Returns false when already Idle. The listener is removed before stopping, so no event from
     * the stopping player reaches the callbacks. Any pending retry is also cancelled here.
     */
    private boolean stopPlayInternal(boolean clearLastFrame)
    {
        if (mPlayState != PlayState.Idle)
        {
            stopPlayRunnable();
            mPlayer.setPlayListener(null);
            mPlayer.stopPlay(clearLastFrame);

            FLogger.get(LivePlaySDKLogger.class)
                    .info(new FLogBuilder()
                            .add("stopPlayInternal")
                            .instance(this)
                            .toString());
            mClearLastFrame = false;

            setPlayState(PlayState.Idle);
            return true;
        }
        return false;
    }

    /**
     * The Handler is bound to the main looper, so mPlayRunnable and the startPlay it calls always
     * run on the main thread.
     */
    private Handler getHandler()
    {
        if (mHandler == null)
        {
            mHandler = new Handler(Looper.getMainLooper());
        }
        return mHandler;
    }

    /**
     * Removing first keeps at most one restart queued.
     */
    private void startPlayRunnable(long delayMillis)
    {
        stopPlayRunnable();
        getHandler().postDelayed(mPlayRunnable, delayMillis);
    }

    /**
     * A null handler means nothing was ever posted, so there is nothing to remove.
     */
    private void stopPlayRunnable()
    {
        if (mHandler != null)
        {
            mHandler.removeCallbacks(mPlayRunnable);
        }
    }

    /**
     * The state is checked again when the runnable runs, not when it was posted. startPlay itself
     * still refuses if playback already moved out of Idle.
     */
    private final Runnable mPlayRunnable = new Runnable()
    {
        @Override
        public void run()
        {
            FLogger.get(LivePlaySDKLogger.class)
                    .info(new FLogBuilder()
                            .add("mPlayRunnable run")
                            .pair("mPlayState", mPlayState)
                            .instance(TCLivePlaySDK.this)
                            .toString());
            if (mPlayState != PlayState.Paused)
            {
                startPlay();
            }
        }
    };

    /**
     * Does nothing when auto mode is off, there is no view, the view has no size yet, or the video
     * scale is not positive, for example before any size arrives.
     */
    private void autoRenderModeIfNeed()
    {
        if (mAutoRenderMode == null)
        {
            return;
        }

        TXCloudVideoView view = mVideoView;
        if (view == null)
        {
            return;
        }

        int viewWidth = view.getWidth();
        int viewHeight = view.getHeight();
        if (viewWidth <= 0 || viewHeight <= 0)
        {
            return;
        }

        float videoScale = getVideoInfo().getWHScale();
        if (videoScale <= 0)
        {
            return;
        }

        // The view scale is width over height. For a video scale of 0.5625 and delta 0.1, a
        // 1080x1920 view gives 0.5625, a difference of 0, so Fill is chosen. A 1080x1080 view
        // gives 1.0, a difference of 0.4375 above 0.1, so Fit is chosen.
        float viewScale = (float) viewWidth / viewHeight;
        float deltaScale = Math.abs(videoScale - viewScale);
        FLogger.get(LivePlaySDKLogger.class)
                .info(new FLogBuilder()
                        .add("autoRenderModeIfNeed")
                        .pair("mAutoRenderMode", mAutoRenderMode)
                        .pair("deltaScale", deltaScale).nextLine()
                        .pair("videoSize", getVideoInfo().width + "," + getVideoInfo().height)
                        .pair("videoScale", videoScale).nextLine()
                        .pair("viewSize", viewWidth + "," + viewHeight)
                        .pair("viewScale", viewScale).nextLine()
                        .instance(this)
                        .toString());
        if (deltaScale <= mAutoRenderMode)
        {
            setRenderMode(RenderMode.Fill);
        } else
        {
            setRenderMode(RenderMode.Fit);
        }
    }

    /**
     * Compares the old bounds with the view's current width and height. A layout pass that only
     * moves the view does not recompute the render mode.
     */
    private final View.OnLayoutChangeListener mOnLayoutChangeListener = new View.OnLayoutChangeListener()
    {
        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom)
        {
            if (v == mVideoView && (oldRight - oldLeft != v.getWidth() || oldBottom - oldTop != v.getHeight()))
            {
                autoRenderModeIfNeed();
            }
        }
    };

    /**
     * Holds the most recent status bundle from the player, read by getPlayQuality.
     */
    private Bundle mNetStatusBundle;

    /**
     * Translates player events into the tagged callbacks. Some events also update VideoInfo or
     * trigger an automatic render-mode change.
     */
    private final ITXLivePlayListener mPlayListener = new ITXLivePlayListener()
    {
        @Override
        public void onPlayEvent(int event, Bundle param)
        {
            switch (event)
            {
                case TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME:
                    FLogger.get(LivePlaySDKLogger.class)
                            .info(new FLogBuilder()
                                    .add("----------onPlayEvent PLAY_EVT_RCV_FIRST_I_FRAME")
                                    .pair("event", event)
                                    .instance(TCLivePlaySDK.this)
                                    .toString());
                    getPlayReceiveFirstFrameCallback().onPlayReceiveFirstFrame();
                    break;
                case TXLiveConstants.PLAY_EVT_PLAY_BEGIN:
                    FLogger.get(LivePlaySDKLogger.class)
                            .info(new FLogBuilder()
                                    .add("----------onPlayEvent PLAY_EVT_PLAY_BEGIN")
                                    .pair("event", event)
                                    .instance(TCLivePlaySDK.this)
                                    .toString());
                    getPlayBeginCallback().onPlayBegin();
                    break;
                case TXLiveConstants.PLAY_ERR_NET_DISCONNECT:
                    FLogger.get(LivePlaySDKLogger.class)
                            .info(new FLogBuilder()
                                    .add("----------onPlayEvent PLAY_ERR_NET_DISCONNECT")
                                    .pair("event", event)
                                    .instance(TCLivePlaySDK.this)
                                    .toString());
                    getPlayErrorCallback().onPlayError();
                    break;
                case TXLiveConstants.PLAY_ERR_GET_RTMP_ACC_URL_FAIL:
                    FLogger.get(LivePlaySDKLogger.class)
                            .info(new FLogBuilder()
                                    .add("----------onPlayEvent PLAY_ERR_GET_RTMP_ACC_URL_FAIL")
                                    .pair("event", event)
                                    .instance(TCLivePlaySDK.this)
                                    .toString());
                    getPlayErrorGetAccFailCallback().onPlayErrorGetAccFail();
                    break;
                case TXLiveConstants.PLAY_EVT_PLAY_LOADING:
                    FLogger.get(LivePlaySDKLogger.class)
                            .info(new FLogBuilder()
                                    .add("----------onPlayEvent PLAY_EVT_PLAY_LOADING")
                                    .pair("event", event)
                                    .instance(TCLivePlaySDK.this)
                                    .toString());
                    getPlayLoadingCallback().onPlayLoading();
                    break;
                case TXLiveConstants.PLAY_EVT_CHANGE_RESOLUTION:
                    // The new size comes from the event's first two parameters. It is stored and
                    // the render mode is recomputed before the resolution callback fires, so
                    // listeners see the updated VideoInfo and mode.
                    int width = param.getInt(TXLiveConstants.EVT_PARAM1);
                    int height = param.getInt(TXLiveConstants.EVT_PARAM2);

                    FLogger.get(LivePlaySDKLogger.class)
                            .info(new FLogBuilder()
                                    .add("----------onPlayEvent PLAY_EVT_CHANGE_RESOLUTION")
                                    .pair("event", event)
                                    .pair("width", width)
                                    .pair("height", height)
                                    .instance(TCLivePlaySDK.this)
                                    .toString());

                    getVideoInfo().setSize(width, height);
                    autoRenderModeIfNeed();

                    getResolutionCallback().onResolution(width, height);
                    break;
                case TXLiveConstants.PLAY_EVT_GET_MESSAGE:
                    FLogger.get(LivePlaySDKLogger.class)
                            .info(new FLogBuilder()
                                    .add("----------onPlayEvent PLAY_EVT_GET_MESSAGE")
                                    .pair("event", event)
                                    .instance(TCLivePlaySDK.this)
                                    .toString());
                    // A missing bundle, a missing byte array or an empty array produces no message
                    // callback.
                    if (param != null)
                    {
                        byte[] message = param.getByteArray(TXLiveConstants.EVT_GET_MSG);
                        if (message != null && message.length > 0)
                        {
                            getPlayMessageCallback().onMessage(message);
                        }
                    }
                    break;
                // Other events are only logged.
                default:
                    FLogger.get(LivePlaySDKLogger.class)
                            .info(new FLogBuilder()
                                    .add("----------onPlayEvent")
                                    .pair("event", event)
                                    .instance(TCLivePlaySDK.this)
                                    .toString());
                    break;
            }
        }

        // Keeps the bundle for later quality queries. It also overwrites width, height and fps
        // directly on the shared VideoInfo without re-running the render-mode check.
        @Override
        public void onNetStatus(Bundle bundle)
        {
            mNetStatusBundle = bundle;
            int width = bundle.getInt(TXLiveConstants.NET_STATUS_VIDEO_WIDTH);
            int height = bundle.getInt(TXLiveConstants.NET_STATUS_VIDEO_HEIGHT);
            int fps = bundle.getInt(TXLiveConstants.NET_STATUS_VIDEO_FPS);

            VideoInfo videoInfo = getVideoInfo();
            videoInfo.width = width;
            videoInfo.height = height;
            videoInfo.fps = fps;
        }
    };
}
