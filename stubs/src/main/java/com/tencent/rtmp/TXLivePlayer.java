// Stand-in for Tencent's LiteAV live player (the real one needs Android-only native code and Tencent's cloud): no
// picture or sound. A start answers as a stream that opens: resolution (a portrait 720x1280), begin, first frame,
// then a net status; it plays until stopped. Events run on the main thread.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePlayer
{
    public static final int PLAY_TYPE_LIVE_RTMP = 0;
    public static final int PLAY_TYPE_LIVE_FLV = 1;
    public static final int PLAY_TYPE_LIVE_RTMP_ACC = 2;

    private static final int WIDTH = 720;
    private static final int HEIGHT = 1280;
    private static final int FPS = 20;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private ITXLivePlayListener mListener;
    private TXCloudVideoView mView;
    private int mRenderMode;
    private boolean mHardwareDecode;
    private boolean mMute;

    public TXLivePlayer(Context context)
    {
    }

    public void setPlayListener(ITXLivePlayListener listener)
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

    /**
     * @return 0 when started; -1 for an empty url, -2 for an unknown type
     */
    public int startPlay(String url, int type)
    {
        if (TextUtils.isEmpty(url))
            return -1;
        if (type != PLAY_TYPE_LIVE_RTMP && type != PLAY_TYPE_LIVE_FLV && type != PLAY_TYPE_LIVE_RTMP_ACC)
            return -2;
        mHandler.removeCallbacksAndMessages(null);
        if (type == PLAY_TYPE_LIVE_RTMP_ACC && !url.startsWith("rtmp://"))
        {
            // the low-latency mode needs an rtmp url
            postEvent(TXLiveConstants.PLAY_ERR_GET_RTMP_ACC_URL_FAIL, new Bundle());
            return 0;
        }
        final Bundle resolution = new Bundle();
        resolution.putInt(TXLiveConstants.EVT_PARAM1, WIDTH);
        resolution.putInt(TXLiveConstants.EVT_PARAM2, HEIGHT);
        postEvent(TXLiveConstants.PLAY_EVT_CHANGE_RESOLUTION, resolution);
        postEvent(TXLiveConstants.PLAY_EVT_PLAY_BEGIN, new Bundle());
        postEvent(TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME, new Bundle());
        mHandler.post(new Runnable()
        {
            @Override
            public void run()
            {
                final Bundle status = new Bundle();
                status.putInt(TXLiveConstants.NET_STATUS_VIDEO_WIDTH, WIDTH);
                status.putInt(TXLiveConstants.NET_STATUS_VIDEO_HEIGHT, HEIGHT);
                status.putInt(TXLiveConstants.NET_STATUS_VIDEO_FPS, FPS);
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
                    mListener.onPlayEvent(event, param);
            }
        });
    }

    public int stopPlay(boolean clearLastFrame)
    {
        mHandler.removeCallbacksAndMessages(null);
        return 0;
    }
}
