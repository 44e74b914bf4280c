// Stand-in for Tencent's LiteAV VOD player (the real one needs Android-only native code): no picture or sound.
// A start prepares the video (duration and size from a local MP4's header; a remote url counts as a 720x1280 video
// of 15 s), then with auto-play on (or on resume) gives resolution, begin and first frame, a progress event each
// second of play, and the end (or, looping, starts over). Events run on the main thread.
package com.tencent.rtmp;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.ugc.TXVideoEditConstants;
import com.tencent.ugc.TXVideoInfoReader;

public class TXVodPlayer
{
    private static final long PROGRESS_INTERVAL = 1000;
    private static final long MIN_INTERVAL = 100;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private ITXVodPlayListener mListener;
    private TXVodPlayConfig mConfig;
    private TXCloudVideoView mView;
    private int mRenderMode;
    private boolean mHardwareDecode;
    private boolean mMute;
    private boolean mLoop;
    private boolean mAutoPlay = true;

    private boolean mPrepared;
    private boolean mStarted;
    private boolean mPlaying;
    private int mWidth;
    private int mHeight;
    private long mDuration;
    /**
     * Play position at mPlayStart, in milliseconds.
     */
    private long mPosition;
    private long mPlayStart;

    public TXVodPlayer(Context context)
    {
    }

    public void setConfig(TXVodPlayConfig config)
    {
        mConfig = config;
    }

    public void setVodListener(ITXVodPlayListener listener)
    {
        mListener = listener;
    }

    public void setPlayerView(TXCloudVideoView view)
    {
        mView = view;
    }

    public void setRenderMode(int mode)
    {
        mRenderMode = mode;
    }

    public boolean enableHardwareDecode(boolean enable)
    {
        mHardwareDecode = enable;
        return true;
    }

    public void setMute(boolean mute)
    {
        mMute = mute;
    }

    public void setLoop(boolean loop)
    {
        mLoop = loop;
    }

    public void setAutoPlay(boolean autoPlay)
    {
        mAutoPlay = autoPlay;
    }

    public int getWidth()
    {
        return mPrepared ? mWidth : 0;
    }

    public int getHeight()
    {
        return mPrepared ? mHeight : 0;
    }

    public boolean isPlaying()
    {
        return mPlaying;
    }

    /**
     * @return 0 when started, -1 for an empty url
     */
    public int startPlay(String url)
    {
        if (TextUtils.isEmpty(url))
            return -1;
        stopPlay(false);
        final String path = url.startsWith("file://") ? Uri.parse(url).getPath() : url;
        final TXVideoEditConstants.TXVideoInfo info = url.contains("://") && !url.startsWith("file://") ? null
                : TXVideoInfoReader.getInstance(null).getVideoFileInfo(path);
        mWidth = info == null ? 720 : info.width;
        mHeight = info == null ? 1280 : info.height;
        mDuration = info == null ? 15000 : info.duration;
        mHandler.post(new Runnable()
        {
            @Override
            public void run()
            {
                mPrepared = true;
                event(TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED, new Bundle());
                if (mAutoPlay)
                    resume();
            }
        });
        return 0;
    }

    private long position()
    {
        return mPlaying ? Math.min(mDuration, mPosition + SystemClock.uptimeMillis() - mPlayStart) : mPosition;
    }

    private void event(int event, Bundle param)
    {
        if (mListener != null)
            mListener.onPlayEvent(this, event, param);
    }

    private void postEvent(final int event, final Bundle param)
    {
        mHandler.post(new Runnable()
        {
            @Override
            public void run()
            {
                event(event, param);
            }
        });
    }

    /**
     * The next progress event comes at the next whole interval, or at the end.
     */
    private void scheduleProgress()
    {
        final long remaining = mDuration - position();
        mHandler.postDelayed(mProgressRunnable, Math.max(MIN_INTERVAL, Math.min(PROGRESS_INTERVAL, remaining)));
    }

    private final Runnable mProgressRunnable = new Runnable()
    {
        @Override
        public void run()
        {
            final long position = position();
            final Bundle param = new Bundle();
            param.putInt(TXLiveConstants.EVT_PLAY_PROGRESS_MS, (int) position);
            param.putInt(TXLiveConstants.EVT_PLAY_DURATION_MS, (int) mDuration);
            // the stand-in's video is all loaded at once
            param.putInt(TXLiveConstants.EVT_PLAYABLE_DURATION_MS, (int) mDuration);
            event(TXLiveConstants.PLAY_EVT_PLAY_PROGRESS, param);
            if (!mPlaying)
                return;
            if (position < mDuration)
            {
                scheduleProgress();
                return;
            }
            mPlaying = false;
            mPosition = mDuration;
            event(TXLiveConstants.PLAY_EVT_PLAY_END, new Bundle());
            // the listener may have stopped or restarted the player
            if (mLoop && mPrepared && !mPlaying)
            {
                mPosition = 0;
                mPlaying = true;
                mPlayStart = SystemClock.uptimeMillis();
                scheduleProgress();
            }
        }
    };

    /**
     * Plays a prepared video: from the start it gives resolution, begin and first frame, after a
     * pause it gives begin again.
     */
    public void resume()
    {
        if (!mPrepared || mPlaying)
            return;
        mPlaying = true;
        mPlayStart = SystemClock.uptimeMillis();
        if (!mStarted)
        {
            mStarted = true;
            final Bundle resolution = new Bundle();
            resolution.putInt(TXLiveConstants.EVT_PARAM1, mWidth);
            resolution.putInt(TXLiveConstants.EVT_PARAM2, mHeight);
            postEvent(TXLiveConstants.PLAY_EVT_CHANGE_RESOLUTION, resolution);
            postEvent(TXLiveConstants.PLAY_EVT_PLAY_BEGIN, new Bundle());
            postEvent(TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME, new Bundle());
            mHandler.post(new Runnable()
            {
                @Override
                public void run()
                {
                    final Bundle status = new Bundle();
                    status.putInt(TXLiveConstants.NET_STATUS_VIDEO_WIDTH, mWidth);
                    status.putInt(TXLiveConstants.NET_STATUS_VIDEO_HEIGHT, mHeight);
                    if (mListener != null)
                        mListener.onNetStatus(TXVodPlayer.this, status);
                }
            });
        } else
        {
            postEvent(TXLiveConstants.PLAY_EVT_PLAY_BEGIN, new Bundle());
        }
        scheduleProgress();
    }

    public void pause()
    {
        if (!mPlaying)
            return;
        mPosition = position();
        mPlaying = false;
        mHandler.removeCallbacks(mProgressRunnable);
    }

    /**
     * @param seconds the new position
     */
    public void seek(int seconds)
    {
        if (!mPrepared)
            return;
        mPosition = Math.max(0, Math.min(mDuration, seconds * 1000L));
        mPlayStart = SystemClock.uptimeMillis();
        mHandler.removeCallbacks(mProgressRunnable);
        mHandler.post(mProgressRunnable);
    }

    public int stopPlay(boolean clearLastFrame)
    {
        mHandler.removeCallbacksAndMessages(null);
        mPrepared = false;
        mStarted = false;
        mPlaying = false;
        mPosition = 0;
        return 0;
    }
}
