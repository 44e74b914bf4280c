// Stand-in for Tencent's UGC recorder (the real one needs Android-only native code and a camera): no picture or
// sound. Recording counts time in parts and reports progress; stopRecord writes the video file (an MP4 header with
// the recorded duration and the configured size, no frames) and a plain cover image, then reports completion.
package com.tencent.ugc;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Keeps a recording as timed parts: mPartStart marks a running part, pauseRecord adds its length
 * to the parts manager, and a main-thread runnable reports the parts' total plus the running part
 * every 100 ms, calling stopRecord once maxDuration is reached. Camera, torch, mute, speed, render
 * mode, filter and background music are only stored as flags or values in this stub; the preview
 * view is held but nothing is drawn, and setFilter passes on only the left bitmap and intensity,
 * ignoring the right filter and the ratio. playBGMFromTime ignores its time range and only checks
 * that the file exists. The completion result is posted, so it arrives after stopRecord returns.
 * release clears the singleton, so the next getInstance builds a fresh recorder with empty parts.
 */
public class TXUGCRecord
{
    private static final int[][] RESOLUTIONS = {{360, 640}, {480, 854}, {540, 960}, {720, 1280}, {1080, 1920}};
    private static final long PROGRESS_INTERVAL = 100;

    private static TXUGCRecord sInstance;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final TXBeautyManager mBeautyManager = new TXBeautyManager();
    private final TXUGCPartsManager mPartsManager = new TXUGCPartsManager();
    private TXRecordCommon.ITXVideoRecordListener mRecordListener;
    private VideoCustomProcessListener mProcessListener;
    private TXRecordCommon.TXUGCCustomConfig mConfig = new TXRecordCommon.TXUGCCustomConfig();
    private TXCloudVideoView mPreview;
    private boolean mIsFront = true;
    private boolean mTorch;
    private boolean mMute;
    private int mRecordSpeed = 2;
    private int mRenderMode;
    private String mVideoPath;
    private String mCoverPath;
    /**
     * Uptime when the current part began, -1 while not recording.
     */
    private long mPartStart = -1;
    private String mBGMPath;
    private float mBGMVolume = 1f;
    private boolean mBGMPlaying;

    public interface VideoCustomProcessListener
    {
        int onTextureCustomProcess(int textureId, int width, int height);

        void onDetectFacePoints(float[] points);

        void onTextureDestroyed();
    }

    private TXUGCRecord()
    {
    }

    public static synchronized TXUGCRecord getInstance(Context context)
    {
        if (sInstance == null)
            sInstance = new TXUGCRecord();
        return sInstance;
    }

    public void setVideoRecordListener(TXRecordCommon.ITXVideoRecordListener listener)
    {
        mRecordListener = listener;
    }

    public void setVideoProcessListener(VideoCustomProcessListener listener)
    {
        mProcessListener = listener;
    }

    public TXBeautyManager getBeautyManager()
    {
        return mBeautyManager;
    }

    public TXUGCPartsManager getPartsManager()
    {
        return mPartsManager;
    }

    public void setFilter(Bitmap leftBitmap, float leftIntensity, Bitmap rightBitmap, float rightIntensity, float leftRatio)
    {
        mBeautyManager.setFilter(leftBitmap);
        mBeautyManager.setFilterStrength(leftIntensity);
    }

    public void setMute(boolean mute)
    {
        mMute = mute;
    }

    public void setRecordSpeed(int speed)
    {
        mRecordSpeed = speed;
    }

    public void setVideoRenderMode(int mode)
    {
        mRenderMode = mode;
    }

    /**
     * @return 0, or -1 without a view
     */
    public int startCameraCustomPreview(TXRecordCommon.TXUGCCustomConfig config, TXCloudVideoView view)
    {
        if (view == null)
            return -1;
        if (config != null)
            mConfig = config;
        mPreview = view;
        mIsFront = mConfig.isFront;
        return 0;
    }

    public void stopCameraPreview()
    {
        pauseRecord();
        mPreview = null;
        mTorch = false;
    }

    public boolean switchCamera(boolean isFront)
    {
        if (mPreview == null)
            return false;
        mIsFront = isFront;
        mTorch = false;
        return true;
    }

    /**
     * The front camera has no torch.
     */
    public boolean toggleTorch(boolean enable)
    {
        if (mPreview == null || (enable && mIsFront))
            return false;
        mTorch = enable;
        return true;
    }

    private long recordedDuration()
    {
        final long current = mPartStart < 0 ? 0 : SystemClock.uptimeMillis() - mPartStart;
        return mPartsManager.getDuration() + current;
    }

    private final Runnable mProgressRunnable = new Runnable()
    {
        @Override
        public void run()
        {
            final long duration = recordedDuration();
            if (mRecordListener != null)
                mRecordListener.onRecordProgress(duration);
            if (mConfig.maxDuration > 0 && duration >= mConfig.maxDuration)
                stopRecord();
            else
                mHandler.postDelayed(this, PROGRESS_INTERVAL);
        }
    };

    private void startPart()
    {
        mPartStart = SystemClock.uptimeMillis();
        mHandler.postDelayed(mProgressRunnable, PROGRESS_INTERVAL);
    }

    /**
     * @return 0, or -1 while recording or without a video path
     */
    public int startRecord(String videoPath, String coverPath)
    {
        if (mPartStart >= 0 || videoPath == null)
            return -1;
        mVideoPath = videoPath;
        mCoverPath = coverPath;
        startPart();
        return 0;
    }

    public int pauseRecord()
    {
        if (mPartStart < 0)
            return -1;
        mHandler.removeCallbacks(mProgressRunnable);
        mPartsManager.addPart(SystemClock.uptimeMillis() - mPartStart);
        mPartStart = -1;
        return 0;
    }

    public int resumeRecord()
    {
        if (mPartStart >= 0 || mVideoPath == null)
            return -1;
        startPart();
        return 0;
    }

    /**
     * Ends the recording: writes the files and reports them to the record listener.
     *
     * @return 0, or -1 when nothing was started
     */
    public int stopRecord()
    {
        if (mVideoPath == null)
            return -1;
        pauseRecord();
        final TXRecordCommon.TXRecordResult result = new TXRecordCommon.TXRecordResult();
        result.videoPath = mVideoPath;
        result.coverPath = mCoverPath;
        result.descMsg = "";
        final int[] size = RESOLUTIONS[Math.max(0, Math.min(RESOLUTIONS.length - 1, mConfig.videoResolution))];
        try
        {
            writeVideo(new File(mVideoPath), mPartsManager.getDuration(), size[0], size[1]);
            if (mCoverPath != null)
            {
                final Bitmap cover = Bitmap.createBitmap(size[0] / 4, size[1] / 4, Bitmap.Config.ARGB_8888);
                cover.eraseColor(0xFF37474F);
                try (FileOutputStream out = new FileOutputStream(mCoverPath))
                {
                    cover.compress(Bitmap.CompressFormat.JPEG, 80, out);
                }
            }
        } catch (IOException e)
        {
            result.retCode = -1;
            result.descMsg = e.toString();
        }
        mHandler.post(new Runnable()
        {
            @Override
            public void run()
            {
                if (mRecordListener != null)
                    mRecordListener.onRecordComplete(result);
            }
        });
        return 0;
    }

    /**
     * An MP4 header (ftyp, moov with mvhd and one video track's tkhd) that carries the duration and
     * the size; there are no samples.
     */
    private static void writeVideo(File file, long durationMs, int width, int height) throws IOException
    {
        final int[] matrix = {0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000};
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file)))
        {
            out.writeInt(20);
            out.writeBytes("ftypisom");
            out.writeInt(0x200);
            out.writeBytes("isom");
            out.writeInt(8 + 108 + 100);
            out.writeBytes("moov");
            out.writeInt(108);
            out.writeBytes("mvhd");
            out.writeInt(0);
            out.writeLong(0);
            out.writeInt(1000);
            out.writeInt((int) durationMs);
            out.writeInt(0x10000);
            out.writeShort(0x100);
            out.write(new byte[10]);
            for (int item : matrix)
                out.writeInt(item);
            out.write(new byte[24]);
            out.writeInt(2);
            out.writeInt(100);
            out.writeBytes("trak");
            out.writeInt(92);
            out.writeBytes("tkhd");
            out.writeInt(3);
            out.writeLong(0);
            out.writeInt(1);
            out.writeInt(0);
            out.writeInt((int) durationMs);
            out.write(new byte[16]);
            for (int item : matrix)
                out.writeInt(item);
            out.writeInt(width << 16);
            out.writeInt(height << 16);
        }
    }

    /**
     * @return the start result, 0 when the file exists
     */
    public int setBGM(String path)
    {
        mBGMPath = path;
        mBGMPlaying = false;
        return path != null && new File(path).isFile() ? 0 : -1;
    }

    public boolean playBGMFromTime(int startTime, int endTime)
    {
        mBGMPlaying = mBGMPath != null && new File(mBGMPath).isFile();
        return mBGMPlaying;
    }

    public boolean pauseBGM()
    {
        final boolean playing = mBGMPlaying;
        mBGMPlaying = false;
        return playing;
    }

    public boolean resumeBGM()
    {
        mBGMPlaying = mBGMPath != null;
        return mBGMPlaying;
    }

    public boolean stopBGM()
    {
        mBGMPlaying = false;
        return true;
    }

    public boolean setBGMVolume(float volume)
    {
        mBGMVolume = volume;
        return true;
    }

    public void release()
    {
        stopCameraPreview();
        stopBGM();
        mHandler.removeCallbacksAndMessages(null);
        mRecordListener = null;
        mProcessListener = null;
        mVideoPath = null;
        synchronized (TXUGCRecord.class)
        {
            sInstance = null;
        }
    }
}
