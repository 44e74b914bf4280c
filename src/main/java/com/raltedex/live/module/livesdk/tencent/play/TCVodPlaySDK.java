/*
 * Wraps one Tencent TXVodPlayer as an IPlaySDK for on-demand video, tracking its own PlayState
 * (Idle, Playing, Paused) and a separate preload state for loading a URL before playback is asked
 * for. Callers must call init before any method that touches mPlayer, then setUrl, then preload or
 * startPlay. Player events arrive through mVodPlayListener, which moves the preload state machine
 * forward, copies progress and video size into fields, and fans events out to FStream callback
 * proxies keyed by mTag. Render mode can follow the gap between video and view aspect ratios,
 * recomputed on view layout changes and video size changes.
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
import com.raltedex.live.module.livesdk.play.IPlaySDK;
import com.raltedex.live.module.livesdk.quality.PlayQuality;
import com.raltedex.live.module.livesdk.tencent.quality.TCPlayQuality;
import com.raltedex.live.module.log.VodPlaySDKLogger;
import com.raltedex.live.module_storage.AppCacheUtils;
import com.sd.lib.log.FLogger;
import com.sd.lib.log.ext.FLogBuilder;
import com.sd.lib.stream.FStream;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.io.File;

public class TCVodPlaySDK implements IPlaySDK
{
    /**
     * Key for every FStream callback proxy; when null is passed the constructor falls back to
     * Object.toString(), which differs per instance, so callbacks are not shared with other
     * players.
     */
    private final String mTag;

    private TXVodPlayer mPlayer;
    private TXCloudVideoView mVideoView;
    /**
     * Created lazily and kept across destroy, so a later init configures the same object again.
     */
    private TXVodPlayConfig mPlayConfig;

    private String mUrl;
    private boolean mLoop;
    /**
     * Set by clearLastFrame and read by stopPlay; reset to false whenever playback stops
     * internally.
     */
    private boolean mClearLastFrame;
    /**
     * Maximum aspect ratio difference at which Fill is chosen over Fit; null turns automatic
     * render mode off.
     */
    private Float mAutoRenderMode;
    /**
     * The caller's last mute choice; null means never set. Kept so the forced mute during
     * first-frame preload can be undone.
     */
    private Boolean mIsMute;
    /**
     * Null when no preload is active; setPlayState clears it on every play state change, so it is
     * only non-null while the play state stays Idle.
     */
    private PreloadState mPreloadState;
    private PreloadType mPreloadType;
    /**
     * Changed only through setPlayState, which also notifies PlayStateChangeCallback.
     */
    private PlayState mPlayState = PlayState.Idle;

    // 播放时长
    private int mTotalDuration;
    // 播放进度
    private int mProgressDuration;
    // 缓冲进度
    private int mPlayableDuration;
    // 播放视频信息
    private VideoInfo mVideoInfo;
    // 直播云质量对象
    private TCPlayQuality mPlayQuality;
    // 直播云质量参数
    private Bundle mNetStatusBundle;

    /**
     * The only cached proxy, because progress events fire repeatedly during playback; the other
     * getters build a new proxy per event.
     */
    private PlayProgressCallback mPlayProgressCallback;
    /**
     * Created on first use in getHandler; stopPlayRunnable checks for null because no runnable can
     * be pending before that.
     */
    private Handler mHandler;

    public TCVodPlaySDK(String tag)
    {
        mTag = tag == null ? toString() : tag;
    }

    /**
     * Each call builds a new proxy of the callback interface tagged with mTag, so the event goes
     * to whatever receivers FStream routes for that tag.
     */
    private PlayBeginCallback getPlayBeginCallback()
    {
        return new FStream.ProxyBuilder()
                .setTag(mTag)
                .build(PlayBeginCallback.class);
    }

    private PlayReceiveFirstFrameCallback getPlayReceiveFirstFrameCallback()
    {
        return new FStream.ProxyBuilder()
                .setTag(mTag)
                .build(PlayReceiveFirstFrameCallback.class);
    }

    private PlayProgressCallback getPlayProgressCallback()
    {
        if (mPlayProgressCallback == null)
        {
            mPlayProgressCallback = new FStream.ProxyBuilder()
                    .setTag(mTag)
                    .build(PlayProgressCallback.class);
        }
        return mPlayProgressCallback;
    }

    private PlayLoadingCallback getPlayLoadingCallback()
    {
        return new FStream.ProxyBuilder()
                .setTag(mTag)
                .build(PlayLoadingCallback.class);
    }

    private PlayEndCallback getPlayEndCallback()
    {
        return new FStream.ProxyBuilder()
                .setTag(mTag)
                .build(PlayEndCallback.class);
    }

    private PlayErrorCallback getPlayErrorCallback()
    {
        return new FStream.ProxyBuilder()
                .setTag(mTag)
                .build(PlayErrorCallback.class);
    }

    private PlayStateChangeCallback getPlayStateChangeCallback()
    {
        return new FStream.ProxyBuilder()
                .setTag(mTag)
                .build(PlayStateChangeCallback.class);
    }

    private ResolutionCallback getResolutionCallback()
    {
        return new FStream.ProxyBuilder()
                .setTag(mTag)
                .build(ResolutionCallback.class);
    }

    /**
     * Calling destroy first releases any earlier player and view, so init can be called again to
     * start over. The player uses the application context. The disk cache (at most 10 items) is
     * applied only when the cache directory exists; otherwise the player keeps its default config
     * and only a log line records it.
     */
    @Override
    public void init(Context context)
    {
        destroy();

        FLogger.get(VodPlaySDKLogger.class).info(new FLogBuilder()
                .add("init")
                .instance(this)
                .toString());

        mPlayer = new TXVodPlayer(context.getApplicationContext());

        final File cacheDir = AppCacheUtils.getVodCacheDir();
        if (cacheDir == null || !cacheDir.exists())
        {
            FLogger.get(VodPlaySDKLogger.class).info(new FLogBuilder()
                    .add("create cache dir failed")
                    .instance(this)
                    .toString());
        } else
        {
            final TXVodPlayConfig playConfig = getPlayConfig();
            playConfig.setMaxCacheItems(10);
            playConfig.setCacheFolderPath(cacheDir.getAbsolutePath());
            mPlayer.setConfig(playConfig);
        }
    }

    @Override
    public void setVideoView(final View view)
    {
        // Null is accepted and means detach; any other view must be a TXCloudVideoView or this
        // throws.
        if (view != null && !(view instanceof TXCloudVideoView))
        {
            throw new IllegalArgumentException("view should be instanceof " + TXCloudVideoView.class);
        }

        FLogger.get(VodPlaySDKLogger.class).info(new FLogBuilder()
                .add("setVideoView")
                .pair("view", view)
                .instance(this)
                .toString());

        // Re-setting the same view returns early so the layout listener is not added twice.
        if (view == mVideoView) return;

        if (mVideoView != null)
        {
            mVideoView.removeOnLayoutChangeListener(mOnLayoutChangeListener);
        }

        // The listener moves from the old view to the new one, and the render mode is re-evaluated
        // at once because the new view may have a different aspect ratio.
        mVideoView = view == null ? null : (TXCloudVideoView) view;
        if (view != null)
        {
            view.addOnLayoutChangeListener(mOnLayoutChangeListener);
            autoRenderModeIfNeed();
        }
    }

    /**
     * Shared by setVideoView and destroy so the same instance can be removed later.
     */
    private final View.OnLayoutChangeListener mOnLayoutChangeListener = new View.OnLayoutChangeListener()
    {
        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom)
        {
            if (v == mVideoView)
            {
                // Acts only when the size actually changed, comparing the old bounds with the
                // current width and height; a pure move with the same size is ignored.
                if (oldRight - oldLeft != v.getWidth() || oldBottom - oldTop != v.getHeight())
                {
                    autoRenderModeIfNeed();
                }
            }
        }
    };

    private TXVodPlayConfig getPlayConfig()
    {
        if (mPlayConfig == null)
        {
            mPlayConfig = new TXVodPlayConfig();
        }
        return mPlayConfig;
    }

    /**
     * Requires init to have run, since mPlayer is used directly. A null mode is ignored. Fit maps
     * to RENDER_MODE_ADJUST_RESOLUTION and Fill to RENDER_MODE_FULL_FILL_SCREEN.
     */
    @Override
    public void setRenderMode(RenderMode mode)
    {
        if (mode == null) return;

        FLogger.get(VodPlaySDKLogger.class).info(new FLogBuilder()
                .add("setRenderMode")
                .pair("mode", mode)
                .instance(this)
                .toString());

        switch (mode)
        {
            case Fit:
                mPlayer.setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION);
                break;
            case Fill:
                mPlayer.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN);
                break;
        }
    }

    /**
     * A delta of zero or below throws; null disables the automatic choice but leaves the current
     * render mode as it is.
     */
    @Override
    public void setAutoRenderMode(Float delta)
    {
        if (delta != null && delta <= 0)
        {
            throw new IllegalArgumentException();
        }

        // Compares Float references, not values; when the branch is taken the render mode is
        // recomputed at once.
        if (mAutoRenderMode != delta)
        {
            mAutoRenderMode = delta;

            FLogger.get(VodPlaySDKLogger.class).info(new FLogBuilder()
                    .add("setAutoRenderMode")
                    .pair("delta", delta)
                    .instance(this)
                    .toString());

            autoRenderModeIfNeed();
        }
    }

    /**
     * Passed straight to the player; needs init first.
     */
    @Override
    public void setEnableHardwareDecode(boolean enable)
    {
        mPlayer.enableHardwareDecode(enable);
        FLogger.get(VodPlaySDKLogger.class).info(new FLogBuilder()
                .add("setEnableHardwareDecode")
                .pair("enable", enable)
                .instance(this)
                .toString());
    }

    /**
     * Stored as well, because the PLAY_EVT_PLAY_END handler reads mLoop to decide whether to stop.
     */
    @Override
    public void setLoop(boolean loop)
    {
        if (mLoop != loop)
        {
            mLoop = loop;
            mPlayer.setLoop(loop);

            FLogger.get(VodPlaySDKLogger.class).info(new FLogBuilder()
                    .add("setLoop")
                    .pair("loop", loop)
                    .instance(this)
                    .toString());
        }
    }

    /**
     * Recorded in mIsMute before being applied, so setPreloadState can restore this choice after
     * the first-frame preload mutes the player.
     */
    @Override
    public void setMute(boolean isMute)
    {
        mIsMute = isMute;
        mPlayer.setMute(isMute);

        FLogger.get(VodPlaySDKLogger.class).info(new FLogBuilder()
                .add("setMute")
                .pair("mute", isMute)
                .instance(this)
                .toString());
    }

    /**
     * Only stores the URL; a change takes effect on the next preload or startPlay, not on playback
     * already running.
     */
    @Override
    public void setUrl(String url)
    {
        if (!TextUtils.equals(mUrl, url))
        {
            mUrl = url;

            FLogger.get(VodPlaySDKLogger.class).info(new FLogBuilder()
                    .add("setUrl")
                    .pair("url", url)
                    .instance(this)
                    .toString());
        }
    }

    /**
     * Starts loading without playing by calling startPlay with auto play off. Returns false for a
     * null type, an empty URL, a preload already in progress, or a play state other than Idle. The
     * SDK result code 0 counts as success; only then are the preload state and type recorded, and
     * PLAY_EVT_VOD_PLAY_PREPARED continues the flow.
     */
    @Override
    public boolean preload(PreloadType preloadType)
    {
        if (preloadType == null) return false;
        if (TextUtils.isEmpty(mUrl)) return false;

        boolean ret = false;

        FLogger.get(VodPlaySDKLogger.class).info(new FLogBuilder()
                .add("preload")
                .pair("mPreloadState", mPreloadState)
                .pair("preloadType", preloadType)
                .pair("mPlayState", mPlayState)
                .instance(this)
                .toString());

        // A second preload while one is active is refused rather than restarted.
        if (mPreloadState != null) return ret;

        if (mPlayState == PlayState.Idle)
        {
            mPlayer.setVodListener(mVodPlayListener);
            mPlayer.setPlayerView(mVideoView);
            mPlayer.setAutoPlay(false);
            final int resultCode = mPlayer.startPlay(mUrl);
            ret = resultCode == 0;
            FLogger.get(VodPlaySDKLogger.class).info(new FLogBuilder()
                    .add("preload")
                    .pair("resultCode", resultCode)
                    .instance(this)
                    .toString());

            if (ret)
            {
                setPreloadState(PreloadState.preload);
                setPreloadType(preloadType);
            }
        }

        return ret;
    }

    /**
     * Returns true only if a preload was active. The player is stopped without clearing the last
     * frame, so a prepared first frame can stay visible.
     */
    @Override
    public boolean stopPreload()
    {
        boolean ret = false;

        if (mPreloadState != null)
        {
            ret = true;

            FLogger.get(VodPlaySDKLogger.class).info(new FLogBuilder()
                    .add("stopPreload")
                    .pair("mPreloadState", mPreloadState)
                    .pair("mPlayState", mPlayState)
                    .instance(this)
                    .toString());

            setPreloadState(null);
            mPlayer.stopPlay(false);
            // The listener is detached only while Idle; during real playback it is still needed
            // for progress and end events.
            if (mPlayState == PlayState.Idle)
            {
                mPlayer.setVodListener(null);
            }
        }

        return ret;
    }

    /**
     * Only acts while Idle and returns false otherwise, including when already playing. How it
     * starts depends on the preload state: none, preload and first_frame_prepared_stop issue a
     * fresh startPlay with auto play; load_first_frame leaves the already running player alone;
     * first_frame_prepared_pause resumes the paused player.
     */
    @Override
    public boolean startPlay()
    {
        if (TextUtils.isEmpty(mUrl)) return false;

        boolean ret = false;

        // The preload type is dropped first, so a PREPARED or first-frame event still to come
        // cannot pause or stop the playback that starts here.
        setPreloadType(null);

        if (mPlayState == PlayState.Idle)
        {
            ret = true;
            mPlayer.setVodListener(mVodPlayListener);
            mPlayer.setPlayerView(mVideoView);

            final PreloadState preloadState = mPreloadState;
            FLogger.get(VodPlaySDKLogger.class).info(new FLogBuilder()
                    .add("startPlay")
                    .pair("preloadState", preloadState)
                    .instance(this)
                    .toString());
            if (preloadState == null)
            {
                ret = playNormal();
            } else if (preloadState == PreloadState.preload)
            {
                ret = playNormal();
            } else if (preloadState == PreloadState.load_first_frame)
            {
                // 首帧加载中，播放器已在播放，继续即可
            } else if (preloadState == PreloadState.first_frame_prepared_pause)
            {
                mPlayer.resume();
            } else if (preloadState == PreloadState.first_frame_prepared_stop)
            {
                ret = playNormal();
            }

            // Clearing the preload state here also restores the caller's mute setting if the state
            // was load_first_frame.
            setPreloadState(null);

            if (ret)
            {
                setPlayState(PlayState.Playing);
            } else
            {
                // On failure the listener is removed so stale events do not update this instance
                // while Idle.
                mPlayer.setVodListener(null);
            }
        }

        return ret;
    }

    /**
     * Used for every start that needs a fresh load; a result code of 0 counts as success.
     */
    private boolean playNormal()
    {
        mPlayer.setAutoPlay(true);
        final int resultCode = mPlayer.startPlay(mUrl);
        final boolean ret = resultCode == 0;
        FLogger.get(VodPlaySDKLogger.class).info(new FLogBuilder()
                .add("playNormal")
                .pair("resultCode", resultCode)
                .instance(this)
                .toString());
        return ret;
    }

    /**
     * Valid only from Playing; any other state returns false and leaves the player alone.
     */
    @Override
    public boolean pause()
    {
        if (mPlayState == PlayState.Playing)
        {
            mPlayer.pause();
            FLogger.get(VodPlaySDKLogger.class).info(new FLogBuilder()
                    .add("pause")
                    .instance(this)
                    .toString());
            setPlayState(PlayState.Paused);
            return true;
        }
        return false;
    }

    /**
     * Valid only from Paused; the counterpart of pause.
     */
    @Override
    public boolean resume()
    {
        if (mPlayState == PlayState.Paused)
        {
            mPlayer.resume();
            FLogger.get(VodPlaySDKLogger.class).info(new FLogBuilder()
                    .add("resume")
                    .instance(this)
                    .toString());
            setPlayState(PlayState.Playing);
            return true;
        }
        return false;
    }

    /**
     * Uses the mClearLastFrame flag set by clearLastFrame, so the last frame is kept unless that
     * was requested during this playback.
     */
    @Override
    public boolean stopPlay()
    {
        if (mPlayState != PlayState.Idle)
        {
            FLogger.get(VodPlaySDKLogger.class).info(new FLogBuilder()
                    .add("stopPlay")
                    .instance(this)
                    .toString());
        }
        return stopPlayInternal(mClearLastFrame);
    }

    /**
     * Toggles by current state: Idle starts, Paused resumes, Playing pauses.
     */
    @Override
    public void performPlayPause()
    {
        FLogger.get(VodPlaySDKLogger.class).info(new FLogBuilder()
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
     * Skipped while Paused so a retry does not override a user pause. The stop keeps the last
     * frame on screen, and any retry already scheduled is replaced by the new one.
     */
    @Override
    public void retryPlay(long delay)
    {
        if (mPlayState != PlayState.Paused)
        {
            FLogger.get(VodPlaySDKLogger.class).info(new FLogBuilder()
                    .add("retryPlay")
                    .instance(this)
                    .toString());

            stopPlayInternal(false);
            startPlayRunnable(delay);
        }
    }

    /**
     * Ignored while Idle, so the flag only applies to the playback currently running and is reset
     * when it stops.
     */
    @Override
    public void clearLastFrame()
    {
        if (mPlayState != PlayState.Idle)
        {
            mClearLastFrame = true;
            FLogger.get(VodPlaySDKLogger.class).info(new FLogBuilder()
                    .add("clearLastFrame")
                    .instance(this)
                    .toString());
        }
    }

    /**
     * The cast applies before the division, so the millisecond value is converted to int and then
     * divided into whole seconds; 2500 ms becomes 2, 999 ms becomes 0.
     */
    @Override
    public void seek(long time)
    {
        mPlayer.seek((int) time / 1000);
        FLogger.get(VodPlaySDKLogger.class).info(new FLogBuilder()
                .add("seek")
                .pair("time", time)
                .instance(this)
                .toString());
    }

    /**
     * Only runs while Paused. Issues eleven seeks around the target, alternating below and above
     * it with a shrinking offset and ending on the exact time. For seekTime 5000 the times are
     * 4500, 5450, 4600, 5350, 4700, 5250, 4800, 5150, 4900, 5050, 5000, which seek turns into
     * seconds 4, 5, 4, 5, 4, 5, 4, 5, 4, 5, 5.
     */
    @Override
    public void seekFix(final long seekTime)
    {
        if (mPlayState == PlayState.Paused)
        {
            FLogger.get(VodPlaySDKLogger.class).info(new FLogBuilder()
                    .add("seekFix")
                    .pair("time", seekTime)
                    .instance(this)
                    .toString());

            for (int i = 10; i >= 0; i--)
            {
                int offset = i * 50;
                final boolean isEven = i % 2 == 0;
                if (isEven)
                {
                    // Even i gives a negative offset and odd i a positive one; at i equal to 0 the
                    // offset is 0, so the last seek is exactly seekTime.
                    offset = -offset;
                }
                final long time = seekTime + offset;
                seek(time);
            }
        }
    }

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

    @Override
    public long getTotalDuration()
    {
        return mTotalDuration;
    }

    @Override
    public long getProgressDuration()
    {
        return mProgressDuration;
    }

    /**
     * Built lazily as an anonymous subclass whose onSizeChanged re-evaluates the render mode.
     * stopPlayInternal and destroy drop it, so the next call gives a fresh instance.
     */
    @Override
    public VideoInfo getVideoInfo()
    {
        if (mVideoInfo == null)
        {
            mVideoInfo = new VideoInfo()
            {
                @Override
                protected void onSizeChanged()
                {
                    super.onSizeChanged();
                    FLogger.get(VodPlaySDKLogger.class).info(new FLogBuilder()
                            .add("video onSizeChanged")
                            .pair("width", width)
                            .pair("height", height)
                            .instance(TCVodPlaySDK.this)
                            .toString());
                    autoRenderModeIfNeed();
                }
            };
        }
        return mVideoInfo;
    }

    @Override
    public PlayState getPlayState()
    {
        return mPlayState;
    }

    /**
     * Any real change clears the preload state before notifying, so listeners never see Playing
     * together with an active preload.
     */
    private void setPlayState(PlayState state)
    {
        if (mPlayState != state)
        {
            mPlayState = state;

            FLogger.get(VodPlaySDKLogger.class).info(new FLogBuilder()
                    .add("setPlayState")
                    .pair("state", state)
                    .instance(this)
                    .toString());

            setPreloadState(null);

            getPlayStateChangeCallback().onPlayStateChanged(mPlayState);
        }
    }

    /**
     * Returns null when there is no view, no TextureView, or a bitmap that is null, recycled or
     * has a non-positive size; otherwise returns what the TextureView produced.
     */
    @Override
    public Bitmap getCurrentBitmap()
    {
        if (mVideoView == null)
        {
            return null;
        }

        final TextureView textureView = mVideoView.getVideoView();
        if (textureView == null)
        {
            return null;
        }

        Bitmap bitmap = textureView.getBitmap();
        if (bitmap == null || bitmap.isRecycled())
        {
            return null;
        }

        final int width = bitmap.getWidth();
        final int height = bitmap.getHeight();
        if (width <= 0 || height <= 0)
        {
            return null;
        }

        return bitmap;
    }

    /**
     * One quality object is reused; it is refilled from the latest onNetStatus bundle on every
     * call.
     */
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
     * Does nothing before init. Order: cancel any preload, cancel a scheduled retry, stop playback
     * while clearing the last frame, then release the view. The URL, the auto render threshold and
     * the play config are kept, so init followed by startPlay can reuse them.
     */
    @Override
    public void destroy()
    {
        if (mPlayer == null)
        {
            return;
        }

        FLogger.get(VodPlaySDKLogger.class).info(new FLogBuilder()
                .add("destroy start")
                .instance(this)
                .toString());

        stopPreload();
        stopPlayRunnable();
        stopPlayInternal(true);

        if (mVideoView != null)
        {
            mVideoView.removeOnLayoutChangeListener(mOnLayoutChangeListener);
            mVideoView.onDestroy();
            mVideoView = null;
        }

        mLoop = false;
        mVideoInfo = null;
        mIsMute = null;
        // The view is detached from the player before the reference is dropped; after this hasInit
        // returns false.
        mPlayer.setPlayerView((TXCloudVideoView) null);
        mPlayer = null;

        FLogger.get(VodPlaySDKLogger.class).info(new FLogBuilder()
                .add("destroy finish")
                .instance(this)
                .toString());
    }

    /**
     * Returns false when already Idle. Cancels any scheduled retry and detaches the listener
     * before stopping, so no events reach this instance during or after the stop. Progress and
     * video info are reset, and moving to Idle also clears any preload state.
     */
    private boolean stopPlayInternal(boolean clearLastFrame)
    {
        boolean ret = false;

        if (mPlayState != PlayState.Idle)
        {
            ret = true;
            stopPlayRunnable();
            mPlayer.setVodListener(null);
            mPlayer.stopPlay(clearLastFrame);
            FLogger.get(VodPlaySDKLogger.class).info(new FLogBuilder()
                    .add("stopPlayInternal")
                    .pair("clearLastFrame", clearLastFrame)
                    .instance(this)
                    .toString());

            mClearLastFrame = false;
            mProgressDuration = 0;
            mVideoInfo = null;
            setPlayState(PlayState.Idle);
        }

        return ret;
    }

    /**
     * Bound to the main looper, so retries run on the UI thread whichever thread scheduled them.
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
     * Removing the pending runnable first means only the latest delay is in effect.
     */
    private void startPlayRunnable(long delay)
    {
        stopPlayRunnable();
        getHandler().postDelayed(mPlayRunnable, delay);
    }

    private final Runnable mPlayRunnable = new Runnable()
    {
        @Override
        public void run()
        {
            FLogger.get(VodPlaySDKLogger.class).info(new FLogBuilder()
                    .add("mPlayRunnable run")
                    .pair("mPlayState", mPlayState)
                    .instance(TCVodPlaySDK.this)
                    .toString());

            // Checked again when the runnable runs, because the user may have paused during the
            // delay.
            if (mPlayState != PlayState.Paused)
            {
                startPlay();
            }
        }
    };

    private void stopPlayRunnable()
    {
        if (mHandler != null)
        {
            mHandler.removeCallbacks(mPlayRunnable);
        }
    }

    /**
     * Chooses Fill when the video ratio from getWHScale and the view's width-to-height ratio
     * differ by no more than mAutoRenderMode, otherwise Fit. Returns early when disabled, with no
     * view, with a view not yet laid out, or with no known video ratio. Example with threshold 0.1
     * and video ratio 0.5625: a 1080x1920 view gives 0.5625, difference 0, so Fill; a 1080x1080
     * view gives 1.0, difference 0.4375, so Fit.
     */
    private void autoRenderModeIfNeed()
    {
        if (mAutoRenderMode == null)
        {
            return;
        }

        if (mVideoView == null)
        {
            return;
        }

        final int viewWidth = mVideoView.getWidth();
        final int viewHeight = mVideoView.getHeight();
        if (viewWidth <= 0 || viewHeight <= 0)
        {
            return;
        }

        final float videoRatio = getVideoInfo().getWHScale();
        if (videoRatio <= 0)
        {
            return;
        }
        final float viewRatio = viewWidth * 1.0f / viewHeight;
        final float deltaRatio = Math.abs(videoRatio - viewRatio);

        FLogger.get(VodPlaySDKLogger.class).info(new FLogBuilder()
                .add("autoRenderModeIfNeed")
                .pair("mAutoRenderMode", mAutoRenderMode)
                .pair("deltaScale", deltaRatio)
                .nextLine()
                .pair("videoSize", getVideoInfo().width + "," + getVideoInfo().height)
                .pair("videoScale", videoRatio)
                .nextLine()
                .pair("viewSize", viewWidth + "," + viewHeight)
                .pair("viewScale", viewRatio)
                .nextLine()
                .instance(this)
                .toString());

        if (deltaRatio <= mAutoRenderMode)
        {
            setRenderMode(RenderMode.Fill);
        } else
        {
            setRenderMode(RenderMode.Fit);
        }
    }

    /**
     * Called on progress events: if this class is Paused but the SDK reports it is playing, the
     * pause is sent again.
     */
    private boolean checkPause()
    {
        if (mPlayState == PlayState.Paused && mPlayer.isPlaying())
        {
            mPlayer.pause();
            return true;
        }
        return false;
    }

    /**
     * Only positive sizes are written, so a player that has not decoded yet does not wipe a known
     * size; the VideoInfo from getVideoInfo re-runs auto render mode from its onSizeChanged.
     */
    private void synchronizeVideoSize()
    {
        if (mPlayer != null)
        {
            final int width = mPlayer.getWidth();
            final int height = mPlayer.getHeight();
            if (width > 0 && height > 0)
            {
                getVideoInfo().setSize(width, height);
            }
        }
    }

    /**
     * 点播回调监听
     */
    private final ITXVodPlayListener mVodPlayListener = new ITXVodPlayListener()
    {
        @Override
        public void onPlayEvent(TXVodPlayer txVodPlayer, int event, Bundle bundle)
        {
            // Registered by preload and startPlay, and removed when playback stops or a start
            // fails while Idle.
            switch (event)
            {
                case TXLiveConstants.PLAY_EVT_PLAY_BEGIN:
                    FLogger.get(VodPlaySDKLogger.class).info(new FLogBuilder()
                            .add("----------onPlayEvent PLAY_EVT_PLAY_BEGIN")
                            .pair("event", event)
                            .pair("width", txVodPlayer.getWidth())
                            .pair("height", txVodPlayer.getHeight())
                            .instance(TCVodPlaySDK.this)
                            .toString());
                    synchronizeVideoSize();
                    getPlayBeginCallback().onPlayBegin();
                    break;
                case TXLiveConstants.PLAY_EVT_PLAY_LOADING:
                    FLogger.get(VodPlaySDKLogger.class).info(new FLogBuilder()
                            .add("----------onPlayEvent PLAY_EVT_PLAY_LOADING")
                            .pair("event", event)
                            .instance(TCVodPlaySDK.this)
                            .toString());
                    getPlayLoadingCallback().onPlayLoading();
                    break;
                case TXLiveConstants.PLAY_ERR_NET_DISCONNECT:
                    FLogger.get(VodPlaySDKLogger.class).info(new FLogBuilder()
                            .add("----------onPlayEvent PLAY_ERR_NET_DISCONNECT")
                            .pair("event", event)
                            .instance(TCVodPlaySDK.this)
                            .toString());
                    getPlayErrorCallback().onPlayError();
                    break;
                // For the two first-frame preload types the prepared player is resumed and the
                // state moves to load_first_frame, which mutes it. Other preload types stay
                // prepared without playing until startPlay.
                case TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED:
                    FLogger.get(VodPlaySDKLogger.class).info(new FLogBuilder()
                            .add("----------onPlayEvent PLAY_EVT_VOD_PLAY_PREPARED")
                            .pair("event", event)
                            .pair("mPreloadState", mPreloadState)
                            .pair("mPreloadType", mPreloadType)
                            .pair("mPlayState", mPlayState)
                            .instance(TCVodPlaySDK.this)
                            .toString());
                    if (mPreloadState == PreloadState.preload)
                    {
                        if (mPreloadType == PreloadType.first_frame_pause
                                || mPreloadType == PreloadType.first_frame_stop)
                        {
                            playPreload();
                            setPreloadState(PreloadState.load_first_frame);
                        }
                    }
                    synchronizeVideoSize();
                    break;
                case TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME:
                    FLogger.get(VodPlaySDKLogger.class).info(new FLogBuilder()
                            .add("----------onPlayEvent PLAY_EVT_RCV_FIRST_I_FRAME")
                            .pair("event", event)
                            .pair("mPreloadState", mPreloadState)
                            .pair("mPreloadType", mPreloadType)
                            .pair("mPlayState", mPlayState)
                            .instance(TCVodPlaySDK.this)
                            .toString());
                    // When the first frame arrives during a first-frame preload, the player is
                    // paused or stopped depending on the type, and the type is cleared so later
                    // frames change nothing; leaving load_first_frame restores the mute setting.
                    if (mPreloadState == PreloadState.load_first_frame)
                    {
                        if (mPreloadType == PreloadType.first_frame_pause)
                        {
                            mPlayer.pause();
                            setPreloadType(null);
                            setPreloadState(PreloadState.first_frame_prepared_pause);
                        } else if (mPreloadType == PreloadType.first_frame_stop)
                        {
                            // stopPreload sets the preload state to null and detaches the listener
                            // while Idle; the state is then set to first_frame_prepared_stop so
                            // startPlay knows to load again.
                            stopPreload();
                            setPreloadType(null);
                            setPreloadState(PreloadState.first_frame_prepared_stop);
                        }
                    }
                    getPlayReceiveFirstFrameCallback().onPlayReceiveFirstFrame();
                    break;
                case TXLiveConstants.PLAY_EVT_PLAY_PROGRESS:
                    if (checkPause())
                    {
                        FLogger.get(VodPlaySDKLogger.class).info(new FLogBuilder()
                                .add("try pause receive PLAY_EVT_PLAY_PROGRESS")
                                .instance(TCVodPlaySDK.this)
                                .toString());
                    }
                    // The bundle values are milliseconds; they replace the stored fields before
                    // the progress callback reads them back.
                    final int totalDuration = bundle.getInt(TXLiveConstants.EVT_PLAY_DURATION_MS);
                    final int progress = bundle.getInt(TXLiveConstants.EVT_PLAY_PROGRESS_MS);
                    final int playableDuration = bundle.getInt(TXLiveConstants.EVT_PLAYABLE_DURATION_MS);

                    mTotalDuration = totalDuration;
                    mProgressDuration = progress;
                    mPlayableDuration = playableDuration;

                    getPlayProgressCallback().onPlayProgress(getProgressDuration(), getTotalDuration());
                    break;
                case TXLiveConstants.PLAY_EVT_PLAY_END:
                    FLogger.get(VodPlaySDKLogger.class).info(new FLogBuilder()
                            .add("----------onPlayEvent PLAY_EVT_PLAY_END")
                            .pair("event", event)
                            .pair("mTotalDuration", mTotalDuration)
                            .instance(TCVodPlaySDK.this)
                            .toString());

                    // Progress is set to the total so readers see the end position, and the end
                    // callback fires before any stop.
                    mProgressDuration = mTotalDuration;
                    getPlayEndCallback().onPlayEnd();

                    // Without loop, a finished playback stops while keeping the last frame; with
                    // loop the player keeps running and the state stays Playing.
                    if (!mLoop)
                    {
                        if (mPlayState == PlayState.Playing)
                        {
                            stopPlayInternal(false);
                        }
                    }
                    break;
                case TXLiveConstants.PLAY_EVT_CHANGE_RESOLUTION:
                    final int width = bundle.getInt(TXLiveConstants.EVT_PARAM1);
                    final int height = bundle.getInt(TXLiveConstants.EVT_PARAM2);
                    FLogger.get(VodPlaySDKLogger.class).info(new FLogBuilder()
                            .add("----------onPlayEvent PLAY_EVT_CHANGE_RESOLUTION")
                            .pair("event", event)
                            .pair("width", width)
                            .pair("height", height)
                            .instance(TCVodPlaySDK.this)
                            .toString());

                    synchronizeVideoSize();
                    getResolutionCallback().onResolution(width, height);
                    break;
                default:
                    FLogger.get(VodPlaySDKLogger.class).info(new FLogBuilder()
                            .add("----------onPlayEvent")
                            .pair("event", event)
                            .instance(TCVodPlaySDK.this)
                            .toString());
                    break;
            }
        }

        // Keeps the latest bundle for getPlayQuality and writes size and fps straight into the
        // VideoInfo fields instead of calling setSize.
        @Override
        public void onNetStatus(TXVodPlayer txVodPlayer, Bundle bundle)
        {
            mNetStatusBundle = bundle;
            final int width = bundle.getInt(TXLiveConstants.NET_STATUS_VIDEO_WIDTH);
            final int height = bundle.getInt(TXLiveConstants.NET_STATUS_VIDEO_HEIGHT);
            final int fps = bundle.getInt(TXLiveConstants.NET_STATUS_VIDEO_FPS);

            VideoInfo videoInfo = getVideoInfo();
            videoInfo.width = width;
            videoInfo.height = height;
            videoInfo.fps = fps;
        }
    };

    /**
     * Side effects on change: null also clears the preload type; entering load_first_frame mutes
     * the player so the hidden first-frame play is silent; leaving load_first_frame restores
     * mIsMute, or unmutes when the caller never set it.
     */
    private void setPreloadState(PreloadState state)
    {
        PreloadState oldState = mPreloadState;
        if (mPreloadState != state)
        {
            mPreloadState = state;

            FLogger.get(VodPlaySDKLogger.class).info(new FLogBuilder()
                    .add("setPreloadState")
                    .pair("oldState", oldState)
                    .pair("preloadState", state)
                    .pair("mPlayState", mPlayState)
                    .instance(this)
                    .toString());

            if (state == null)
            {
                setPreloadType(null);
            }

            if (state == PreloadState.load_first_frame)
            {
                mPlayer.setMute(true);
            }

            if (oldState == PreloadState.load_first_frame)
            {
                if (mIsMute != null)
                {
                    mPlayer.setMute(mIsMute);
                } else
                {
                    mPlayer.setMute(false);
                }
            }
        }
    }

    /**
     * Resumes only from the preload state, which the PREPARED handler confirms before calling it.
     */
    private void playPreload()
    {
        if (mPreloadState == PreloadState.preload)
        {
            FLogger.get(VodPlaySDKLogger.class).info(new FLogBuilder()
                    .add("playPreload")
                    .pair("mPlayState", mPlayState)
                    .instance(this)
                    .toString());
            mPlayer.resume();
        }
    }

    /**
     * Logs only real changes; null means no preload type is pending.
     */
    private void setPreloadType(PreloadType preloadType)
    {
        if (mPreloadType != preloadType)
        {
            mPreloadType = preloadType;

            FLogger.get(VodPlaySDKLogger.class).info(new FLogBuilder()
                    .add("setPreloadType")
                    .pair("preloadType", preloadType)
                    .instance(this)
                    .toString());
        }
    }

    /**
     * Preload stages: preload after a startPlay with auto play off, load_first_frame while muted
     * playback waits for the first frame, then one of the two prepared states depending on whether
     * the player was paused or stopped at that frame.
     */
    private enum PreloadState
    {
        preload,
        load_first_frame,
        first_frame_prepared_pause,
        first_frame_prepared_stop,
    }
}
