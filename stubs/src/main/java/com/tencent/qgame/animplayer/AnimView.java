// Stand-in for the VAP animation player view (the real one needs a hardware video decoder): nothing is drawn. A play
// reads the MP4's length from its header, starts, and completes when the set number of plays has passed; a file that
// can't be read fails. Events run on the main thread.
package com.tencent.qgame.animplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.tencent.qgame.animplayer.inter.IAnimListener;
import com.tencent.qgame.animplayer.util.ScaleType;
import com.tencent.ugc.TXVideoEditConstants;
import com.tencent.ugc.TXVideoInfoReader;

import java.io.File;

public class AnimView extends FrameLayout
{
    public static final int ERROR_TYPE_FILE = 1;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private IAnimListener mListener;
    private ScaleType mScaleType = ScaleType.FIT_XY;
    private int mLoop = 1;
    private boolean mMute;
    private boolean mVersion1;
    private boolean mRunning;

    public AnimView(Context context)
    {
        this(context, null);
    }

    public AnimView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public void enableVersion1(boolean enable)
    {
        mVersion1 = enable;
    }

    public void setLoop(int playLoop)
    {
        mLoop = Math.max(1, playLoop);
    }

    public void setScaleType(ScaleType type)
    {
        // The scale type, mute flag and version-1 switch are only stored in this stub, whereas the
        // real player uses them for drawing and sound.
        mScaleType = type;
    }

    public void setMute(boolean mute)
    {
        mMute = mute;
    }

    public void setAnimListener(IAnimListener listener)
    {
        mListener = listener;
    }

    public void startPlay(File file)
    {
        mHandler.removeCallbacksAndMessages(null);
        final TXVideoEditConstants.TXVideoInfo info = file == null ? null : TXVideoInfoReader.getInstance(getContext()).getVideoFileInfo(file.getAbsolutePath());
        if (info == null || info.duration <= 0)
        {
            mRunning = false;
            mHandler.post(new Runnable()
            {
                @Override
                public void run()
                {
                    if (mListener != null)
                        mListener.onFailed(ERROR_TYPE_FILE, "can't read animation file " + file);
                }
            });
            return;
        }
        final AnimConfig config = new AnimConfig();
        config.width = info.width;
        config.height = info.height;
        config.duration = info.duration;
        mRunning = true;
        mHandler.post(new Runnable()
        {
            @Override
            public void run()
            {
                if (mListener != null)
                    mListener.onVideoStart();
                // onVideoRender fires once, with frame 0, for the whole play in this stub, whereas
                // the real player calls it for each rendered frame.
                if (mListener != null)
                    mListener.onVideoRender(0, config);
            }
        });
        mHandler.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                mRunning = false;
                if (mListener != null)
                    mListener.onVideoComplete();
                if (mListener != null)
                    mListener.onVideoDestroy();
            }
        }, config.duration * mLoop);
    }

    public void stopPlay()
    {
        mHandler.removeCallbacksAndMessages(null);
        if (mRunning)
        {
            mRunning = false;
            if (mListener != null)
                mListener.onVideoDestroy();
        }
    }
}
