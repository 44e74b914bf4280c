// Stand-in for Tencent's LiteAV pusher (the real one needs Android-only native code, a camera and Tencent's cloud):
// nothing is captured or sent. A start with an rtmp url gives the encoder-start event, the push-begin event and a
// net status, in that order; it pushes until stopped. Events run on the main thread.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.liteav.audio.TXAudioEffectManager;
import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePusher
{
    /**
     * Picture size per video quality (1 standard, 2 high, 3 super, 4 and 5 link-mic), before rotation.
     */
    private static final int[][] SIZES = {{540, 960}, {360, 640}, {540, 960}, {720, 1280}, {540, 960}, {320, 480}};
    private static final int[] BITRATES = {1200, 800, 1200, 1800, 1200, 300};

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final TXAudioEffectManager mAudioEffectManager = new TXAudioEffectManager();
    private final TXBeautyManager mBeautyManager = new TXBeautyManager();
    private TXLivePushConfig mConfig = new TXLivePushConfig();
    private ITXLivePushListener mListener;
    private VideoCustomProcessListener mProcessListener;
    private TXCloudVideoView mPreview;
    private int mQuality = 2;
    private boolean mPushing;
    private boolean mPaused;
    private boolean mMirror;
    private boolean mMute;

    public interface VideoCustomProcessListener
    {
        int onTextureCustomProcess(int textureId, int width, int height);

        void onDetectFacePoints(float[] points);

        void onTextureDestoryed();
    }

    public TXLivePusher(Context context)
    {
    }

    public void setConfig(TXLivePushConfig config)
    {
        if (config != null)
            mConfig = config;
    }

    public void setPushListener(ITXLivePushListener listener)
    {
        mListener = listener;
    }

    public void setVideoProcessListener(VideoCustomProcessListener listener)
    {
        mProcessListener = listener;
    }

    public void setVideoQuality(int quality, boolean adjustBitrate, boolean adjustResolution)
    {
        // Both adjust flags are ignored here, where the SDK uses them to let bitrate and
        // resolution adapt while pushing.
        mQuality = quality >= 0 && quality < SIZES.length ? quality : 2;
    }

    public TXAudioEffectManager getAudioEffectManager()
    {
        return mAudioEffectManager;
    }

    public TXBeautyManager getBeautyManager()
    {
        return mBeautyManager;
    }

    /**
     * Only the view is kept; unlike the SDK, no camera opens and nothing is drawn into the view.
     */
    public void startCameraPreview(TXCloudVideoView view)
    {
        mPreview = view;
    }

    public void stopCameraPreview(boolean clearLastFrame)
    {
        mPreview = null;
    }

    public void switchCamera()
    {
        mConfig.mFrontCamera = !mConfig.mFrontCamera;
    }

    /**
     * The front camera has no flash light.
     */
    public boolean turnOnFlashLight(boolean enable)
    {
        return mPreview != null && !(enable && mConfig.mFrontCamera);
    }

    public void setMirror(boolean mirror)
    {
        mMirror = mirror;
    }

    public void setMute(boolean mute)
    {
        mMute = mute;
    }

    /**
     * @return 0 when started, -5 for a url that is not rtmp
     */
    public int startPusher(String url)
    {
        if (url == null || !url.startsWith("rtmp://"))
            return -5;
        mHandler.removeCallbacksAndMessages(null);
        mPushing = true;
        mPaused = false;
        final Bundle encoder = new Bundle();
        encoder.putInt(TXLiveConstants.EVT_PARAM1, mConfig.mHardwareAcceleration == 0 ? 0 : 1);
        postEvent(TXLiveConstants.PUSH_EVT_START_VIDEO_ENCODER, encoder);
        postEvent(TXLiveConstants.PUSH_EVT_PUSH_BEGIN, new Bundle());
        mHandler.post(new Runnable()
        {
            @Override
            public void run()
            {
                final Bundle status = new Bundle();
                status.putInt(TXLiveConstants.NET_STATUS_VIDEO_WIDTH, SIZES[mQuality][0]);
                status.putInt(TXLiveConstants.NET_STATUS_VIDEO_HEIGHT, SIZES[mQuality][1]);
                status.putInt(TXLiveConstants.NET_STATUS_VIDEO_BITRATE, mConfig.mVideoBitrate > 0 ? mConfig.mVideoBitrate : BITRATES[mQuality]);
                if (mListener != null)
                    mListener.onNetStatus(status);
            }
        });
        return 0;
    }

    private void postEvent(final int event, final Bundle param)
    {
        mHandler.post(new Runnable()
        {
            @Override
            public void run()
            {
                if (mListener != null)
                    mListener.onPushEvent(event, param);
            }
        });
    }

    public void pausePusher()
    {
        // Only a flag is set: this stub sends no frames, where the SDK keeps pushing the pause
        // picture from the config while paused.
        mPaused = mPushing;
    }

    public void resumePusher()
    {
        mPaused = false;
    }

    public void stopPusher()
    {
        mHandler.removeCallbacksAndMessages(null);
        mPushing = false;
        mPaused = false;
    }
}
