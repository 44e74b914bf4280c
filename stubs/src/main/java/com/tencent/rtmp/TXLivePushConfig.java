// Stand-in for Tencent's LiteAV SDK (the real one needs Android-only native code and Tencent's cloud): pusher settings.
package com.tencent.rtmp;

import android.graphics.Bitmap;

public class TXLivePushConfig
{
    boolean mFrontCamera = true;
    int mHardwareAcceleration = 1;
    int mVideoBitrate;
    private int mPauseFlag;
    private Bitmap mPauseImg;
    private int mPauseTime;
    private int mPauseFps;
    private boolean mTouchFocus;
    private Bitmap mWatermark;
    private float[] mWatermarkRect;

    public void setFrontCamera(boolean front)
    {
        mFrontCamera = front;
    }

    /**
     * 0 software, 1 hardware encoding.
     */
    public void setHardwareAcceleration(int mode)
    {
        mHardwareAcceleration = mode;
    }

    public void setPauseFlag(int flag)
    {
        mPauseFlag = flag;
    }

    public void setPauseImg(Bitmap bitmap)
    {
        mPauseImg = bitmap;
    }

    public void setPauseImg(int time, int fps)
    {
        mPauseTime = time;
        mPauseFps = fps;
    }

    public void setTouchFocus(boolean touchFocus)
    {
        mTouchFocus = touchFocus;
    }

    /**
     * kbps
     */
    public void setVideoBitrate(int bitrate)
    {
        mVideoBitrate = bitrate;
    }

    /**
     * Position and width as fractions of the picture; a null bitmap removes the watermark.
     */
    public void setWatermark(Bitmap bitmap, float x, float y, float width)
    {
        mWatermark = bitmap;
        mWatermarkRect = new float[]{x, y, width};
    }
}
