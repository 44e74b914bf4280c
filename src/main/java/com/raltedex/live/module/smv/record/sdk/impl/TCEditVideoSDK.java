/*
 * Implements IEditVideoSDK on TXVideoEditer. The video path goes to the editor, and generation
 * progress and results are forwarded as VideoGenerateCallback stream events tagged with the
 * constructor tag. Frames are read with the editor's getFrame. init must come before any method
 * that uses the editor, since the editor is null until then. Thumbnail frames are read on the
 * calling thread, and each result is posted to the main thread.
 */
package com.raltedex.live.module.smv.record.sdk.impl;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.raltedex.live.module.livesdk.tencent.common.TCLocalVideoInfo;
import com.raltedex.live.module.smv.record.sdk.IEditVideoSDK;
import com.sd.lib.stream.FStream;
import com.tencent.ugc.TXVideoEditConstants;
import com.tencent.ugc.TXVideoEditer;

/**
 * 腾讯编辑SDK的实现
 */
public class TCEditVideoSDK implements IEditVideoSDK
{
    private final String mStreamTag;
    private TXVideoEditer mEditer;
    private String mVideoPath;
    private boolean mLoopPlay;
    private int mVideoVolume = 100;
    private Bitmap mBeautyFilter;
    private final BGMImpl mBGM = new BGMImpl();
    /**
     * Main-thread handler that delivers thumbnail callbacks.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public TCEditVideoSDK(String tag)
    {
        mStreamTag = tag;
    }

    private VideoGenerateCallback getGenerateCallback()
    {
        // Builds a new proxy on each call; it reaches whatever streams are registered under
        // mStreamTag at that moment.
        return new FStream.ProxyBuilder().setTag(mStreamTag).build(VideoGenerateCallback.class);
    }

    @Override
    public void init(Context context)
    {
        mEditer = new TXVideoEditer(context);
    }

    @Override
    public void destroy()
    {
        mEditer.release();
    }

    @Override
    public TCLocalVideoInfo setVideoPath(String path, TCLocalVideoInfo info)
    {
        // The path is stored before it is checked, so getVideoPath returns it even when this
        // method returns null.
        mVideoPath = path;
        if (path == null || mEditer.setVideoPath(path) != 0)
        {
            return null;
        }
        // A caller's info is reused; otherwise the file is read, which can still give null.
        return info != null ? info : TCLocalVideoInfo.from(path);
    }

    @Override
    public String getVideoPath()
    {
        return mVideoPath;
    }

    @Override
    public void setLoopPlay(boolean loop)
    {
        mLoopPlay = loop;
    }

    @Override
    public void stopPlay()
    {
    }

    @Override
    public void setVideoVolume(int volume)
    {
        mVideoVolume = volume;
    }

    @Override
    public void setBeautyFilter(Bitmap filter)
    {
        mBeautyFilter = filter;
    }

    @Override
    public BGM getBGM()
    {
        return mBGM;
    }

    @Override
    public void generateVideo(Bitmap waterMark, String outputPath)
    {
        mEditer.setWaterMark(waterMark, null);
        // A fresh listener on each call replaces any earlier one; cancel clears it.
        mEditer.setVideoGenerateListener(new TXVideoEditer.TXVideoGenerateListener()
        {
            @Override
            public void onGenerateProgress(float progress)
            {
                getGenerateCallback().onGenerateProgress(progress);
            }

            @Override
            public void onGenerateComplete(TXVideoEditConstants.TXGenerateResult result)
            {
                // retCode 0 means success; any other value is passed on with its message.
                if (result.retCode == 0)
                {
                    getGenerateCallback().onGenerateSuccess();
                } else
                {
                    getGenerateCallback().onGenerateFail(result.retCode, result.descMsg);
                }
            }
        });
        // 3: the same output level as TCVideoWaterMarker
        mEditer.generateVideo(3, outputPath);
    }

    @Override
    public Bitmap getThumbnail(long time, int width, int height)
    {
        return mEditer.getFrame(time, width, height);
    }

    @Override
    public void loadThumbnail(final int count, final int width, final int height, final ThumbnailCallback callback)
    {
        // Without a path the duration is 0, so every frame is taken at time 0.
        final TCLocalVideoInfo info = mVideoPath == null ? null : TCLocalVideoInfo.from(mVideoPath);
        final long duration = info == null ? 0 : info.duration;
        for (int i = 0; i < count; i++)
        {
            // Example: a 10000 ms video with count 4 samples 1250, 3750, 6250 and 8750 ms; 2L
            // keeps the product in long arithmetic.
            final int index = i;
            // the middle of each of count equal parts
            final Bitmap bitmap = getThumbnail(duration * (2 * i + 1) / (2L * count), width, height);
            // Each frame is read here on the calling thread, but its callback is posted to the
            // main thread in index order.
            mHandler.post(new Runnable()
            {
                @Override
                public void run()
                {
                    callback.onThumbnail(index, bitmap);
                }
            });
        }
    }

    @Override
    public void cancel()
    {
        mEditer.cancel();
        // Clearing the listener stops further progress or result callbacks from the cancelled run.
        mEditer.setVideoGenerateListener(null);
    }

    @Override
    public Object getTag()
    {
        return mStreamTag;
    }

    /**
     * Keeps the path and volume, default 100, for the edit's background music.
     */
    private static final class BGMImpl implements BGM
    {
        private String mPath;
        private int mVolume = 100;

        @Override
        public void setBGMPath(String path)
        {
            mPath = path;
        }

        @Override
        public void setBGMVolume(int volume)
        {
            mVolume = volume;
        }
    }
}
