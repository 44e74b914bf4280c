/*
 * Burns a bitmap watermark into a local video with the Tencent UGC editor, and reports progress
 * and the output path through a callback. init parses the source video, replaces any previous
 * editor and re-applies a stored watermark. setWaterMark may be called before or after init. start
 * needs a prior successful init and writes to a new temp file. The editor's generate listener
 * feeds progress and completion back to the callback. Every public method and both listener bodies
 * lock on this instance.
 */
package com.raltedex.live.module.livesdk.tencent.other;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.raltedex.live.module.livesdk.common.VideoInfo;
import com.raltedex.live.module.livesdk.other.VideoWaterMarker;
import com.raltedex.live.module.livesdk.tencent.common.TCLocalVideoInfo;
import com.sd.lib.context.FContext;
import com.sd.lib.io.FExtUtils;
import com.sd.lib.io.dir.FDirTemp;
import com.tencent.ugc.TXVideoEditConstants.TXGenerateResult;
import com.tencent.ugc.TXVideoEditConstants.TXRect;
import com.tencent.ugc.TXVideoEditer;
import com.tencent.ugc.TXVideoEditer.TXVideoGenerateListener;

import java.io.File;

public class TCVideoWaterMarker implements VideoWaterMarker
{
    private TXVideoEditer mEditer;

    private String mSourceFile;
    private TCLocalVideoInfo mVideoInfo;

    private Bitmap mWaterMarkBitmap;
    private TXRect mRect;

    //正在生成视频
    private boolean mIsGenerateVideo = false;
    private File mOutputFile;
    private Callback mCallback;

    @Override
    public synchronized VideoInfo init(String videoPath)
    {
        // Each failure path returns null before destroy runs, so a bad path leaves the current
        // editor and source untouched.
        if (TextUtils.isEmpty(videoPath))
        {
            return null;
        }

        if (!new File(videoPath).exists())
        {
            return null;
        }

        //解析视频信息
        TCLocalVideoInfo videoInfo = null;
        try
        {
            videoInfo = TCLocalVideoInfo.from(videoPath);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        if (videoInfo == null)
        {
            return null;
        }

        // destroy nulls mEditer, so the block below always builds a fresh editor for the new path.
        destroy();

        mSourceFile = videoPath;
        mVideoInfo = videoInfo;

        if (mEditer == null)
        {
            mEditer = new TXVideoEditer(FContext.get());
            mEditer.setVideoPath(videoPath);
            mEditer.setVideoGenerateListener(mTXVideoGenerateListener);

            // Watermark state survives destroy, so a watermark set before init, or for a previous
            // video, is applied to the new editor.
            if (mWaterMarkBitmap != null && mRect != null)
            {
                mEditer.setWaterMark(mWaterMarkBitmap, mRect);
            }
        }

        return mVideoInfo;
    }

    @Override
    public synchronized void setWaterMark(Bitmap bitmap, Rect rect)
    {
        mWaterMarkBitmap = bitmap;
        mRect = toTXRect(rect);
        // Without an editor the values are only stored, and init applies them later.
        if (mEditer != null)
        {
            mEditer.setWaterMark(mWaterMarkBitmap, mRect);
        }
    }

    @Override
    public synchronized void start(Callback callback)
    {
        if (callback == null)
        {
            return;
        }
        // start requires a successful init; without one it throws instead of reporting through the
        // callback.
        if (mEditer == null)
        {
            throw new NullPointerException("editer is null");
        }

        // The callback is replaced even while a generation runs, so a repeated start sends the
        // remaining events to the new callback without restarting the run.
        mCallback = callback;

        if (mIsGenerateVideo)
        {
            return;
        }

        // The temp file takes the source's extension through FExtUtils, with mp4 given as the
        // fallback.
        final File outputFile = FDirTemp.newFile(FExtUtils.getExt(mSourceFile, "mp4"), FContext.get());
        if (outputFile == null)
        {
            if (mCallback != null)
            {
                mCallback.onError(-1, "创建输出文件失败");
            }
            return;
        }

        mIsGenerateVideo = true;
        mOutputFile = outputFile;

        final String outputPath = outputFile.getAbsolutePath();
        // The listener is registered again because onGenerateComplete clears it after each run.
        mEditer.setVideoGenerateListener(mTXVideoGenerateListener);
        // Reset so that the new run reports progress from its beginning.
        mProgress = 0;
        mEditer.generateVideo(3, outputPath);
    }

    @Override
    public synchronized void destroy()
    {
        if (mEditer != null)
        {
            // The listener is detached and mIsGenerateVideo cleared along with the release, so a
            // later init and start can begin a new run.
            mEditer.setVideoGenerateListener(null);
            mEditer.release();
            mEditer = null;
            mIsGenerateVideo = false;
        }
    }

    private int mProgress;

    private final TXVideoGenerateListener mTXVideoGenerateListener = new TXVideoGenerateListener()
    {
        @Override
        public void onGenerateProgress(float progress)
        {
            // Multiplies the value by 100 and truncates it, reporting only values that rise above
            // the last one. For example, 0.256 gives 25, and a following 0.251, also 25, is
            // dropped. A value of 0 is never reported.
            final int intProgress = (int) (progress * 100);
            synchronized (TCVideoWaterMarker.this)
            {
                if (intProgress > mProgress)
                {
                    mProgress = intProgress;

                    if (mCallback != null)
                    {
                        mCallback.onProgress(intProgress);
                    }
                }
            }
        }

        @Override
        public void onGenerateComplete(TXGenerateResult result)
        {
            synchronized (TCVideoWaterMarker.this)
            {
                mIsGenerateVideo = false;
                mEditer.setVideoGenerateListener(null);

                // A non-zero retCode goes to onError with the SDK message. Success is reported
                // only if the output file exists; otherwise no callback fires.
                if (result.retCode != 0)
                {
                    if (mCallback != null)
                    {
                        mCallback.onError(result.retCode, result.descMsg);
                    }
                } else
                {
                    if (mOutputFile != null && mOutputFile.exists())
                    {
                        if (mCallback != null)
                        {
                            mCallback.onSuccess(mOutputFile.getAbsolutePath());
                        }
                    }
                }
            }
        }
    };

    private static TXRect toTXRect(Rect rect)
    {
        final TXRect txRect = new TXRect();
        txRect.width = rect.width;
        txRect.x = rect.x;
        txRect.y = rect.y;
        return txRect;
    }
}
