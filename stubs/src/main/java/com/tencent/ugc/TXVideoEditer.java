// Stand-in for Tencent's UGC editor (the real one needs Android-only native code): no frames are processed.
// Generating copies the source video to the output (the watermark is not drawn) and reports progress, then the result.
package com.tencent.ugc;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class TXVideoEditer
{
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private String mVideoPath;
    private Bitmap mWaterMark;
    private TXVideoEditConstants.TXRect mWaterMarkRect;
    private TXVideoGenerateListener mGenerateListener;

    public interface TXVideoGenerateListener
    {
        /**
         * @param progress 0 to 1
         */
        void onGenerateProgress(float progress);

        void onGenerateComplete(TXVideoEditConstants.TXGenerateResult result);
    }

    public TXVideoEditer(Context context)
    {
    }

    /**
     * @return 0, or -1 when the file is missing
     */
    public int setVideoPath(String path)
    {
        mVideoPath = path;
        return path != null && new File(path).isFile() ? 0 : -1;
    }

    public void setWaterMark(Bitmap bitmap, TXVideoEditConstants.TXRect rect)
    {
        mWaterMark = bitmap;
        mWaterMarkRect = rect;
    }

    public void setVideoGenerateListener(TXVideoGenerateListener listener)
    {
        mGenerateListener = listener;
    }

    /**
     * @param quality the output resolution level (unused: the source is copied as it is)
     */
    public void generateVideo(int quality, String outputPath)
    {
        final TXVideoEditConstants.TXGenerateResult result = new TXVideoEditConstants.TXGenerateResult();
        result.descMsg = "";
        try
        {
            if (mVideoPath == null || !new File(mVideoPath).isFile())
                throw new IOException("source video not found");
            Files.copy(new File(mVideoPath).toPath(), new File(outputPath).toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e)
        {
            result.retCode = -1;
            result.descMsg = e.getMessage();
        }
        if (result.retCode == 0)
        {
            for (final float progress : new float[]{0.5f, 1f})
            {
                mHandler.post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        if (mGenerateListener != null)
                            mGenerateListener.onGenerateProgress(progress);
                    }
                });
            }
        }
        mHandler.post(new Runnable()
        {
            @Override
            public void run()
            {
                if (mGenerateListener != null)
                    mGenerateListener.onGenerateComplete(result);
            }
        });
    }

    /**
     * The picture at timeMs, width x height; the stand-in's videos carry no picture, so it is a plain frame
     * (null without a readable video or past its end).
     */
    public Bitmap getFrame(long timeMs, int width, int height)
    {
        final TXVideoEditConstants.TXVideoInfo info = TXVideoInfoReader.getInstance(null).getVideoFileInfo(mVideoPath);
        if (info == null || timeMs < 0 || timeMs > info.duration || width <= 0 || height <= 0)
            return null;
        final Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF37474F);
        return bitmap;
    }

    /**
     * Stops the generation that is running: no progress or result follows.
     */
    public void cancel()
    {
        mHandler.removeCallbacksAndMessages(null);
    }

    public void release()
    {
        mHandler.removeCallbacksAndMessages(null);
        mGenerateListener = null;
    }
}
