/*
 * Presents either a VOD player or a live player behind one ILivePlaySDK, picking the kind in
 * setSDKType. Each setter stores its value in a field and also forwards it to the current player
 * if one exists. When setSDKType creates a player, updatePlaySDK replays the stored values into
 * it, so settings made earlier carry over to the new player. Before any player exists, most calls
 * do nothing and return false, 0 or null, while startPlay throws; setSDKType must therefore run
 * before startPlay.
 */
package com.raltedex.live.module.livesdk.tencent.play;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.raltedex.live.module.livesdk.common.RenderMode;
import com.raltedex.live.module.livesdk.common.VideoInfo;
import com.raltedex.live.module.livesdk.play.ILivePlaySDK;
import com.raltedex.live.module.livesdk.play.IPlaySDK;
import com.raltedex.live.module.livesdk.quality.PlayQuality;

public class TCPlaySDK implements ILivePlaySDK
{

    /**
     * The active player, null until the first setSDKType call and replaced whenever the requested
     * kind differs from the current one.
     */
    private IPlaySDK mPlaySDK;
    private String mTag;

    // 保存参数，切换SDK时需要重新设置
    private Context mContext;
    private View mVideoView;
    private Float mAutoRenderMode;
    /**
     * Returned by getUrl while no player exists, and always passed to a new player, even if setUrl
     * was never called.
     */
    private String mUrl = "";
    private RenderMode mRenderMode;
    /**
     * Boxed so that null means the setter was never called; updatePlaySDK then skips that setting
     * instead of forcing a default.
     */
    private Boolean mIsEnableHardwareDecode;
    private Boolean mLoop;
    private Boolean mMute;
    private Boolean mAccMode;

    public TCPlaySDK(String mTag)
    {
        // A null tag falls back to this wrapper's toString; the chosen tag is passed to every
        // player created later.
        if (mTag == null)
        {
            mTag = this.toString();
        }
        this.mTag = mTag;
    }

    public void setSDKType(boolean isVod)
    {
        boolean isNew = false; // 是否需要创建新的SDK
        if (mPlaySDK != null)
        {
            // Compares the exact class, so only an instance of TCVodPlaySDK itself counts as VOD.
            // For example, if a live player is active and isVod is true, it is destroyed and a new
            // TCVodPlaySDK gets all stored settings; if the kind already matches, the existing
            // player and its state stay untouched.
            boolean isVodSDK = (mPlaySDK.getClass() == TCVodPlaySDK.class);
            if (isVod != isVodSDK)
            {
                // The old player is destroyed before the field is overwritten, because no
                // reference to it remains afterwards.
                mPlaySDK.destroy();
                isNew = true;
            }
        } else
        {
            isNew = true;
        }

        if (isNew)
        {
            if (isVod)
            {
                mPlaySDK = new TCVodPlaySDK(mTag);
            } else
            {
                // Both branches pass the wrapper's tag, so log output stays under one tag across
                // player switches.
                mPlaySDK = new TCLivePlaySDK(mTag);
            }
            // 新的SDK需要重新设置参数
            updatePlaySDK(mPlaySDK);
        }
    }

    @Override
    public void init(Context context)
    {
        // Keeps the application context for replay into later players, while the current player
        // receives the context exactly as given.
        this.mContext = context.getApplicationContext();
        if (mPlaySDK != null)
        {
            mPlaySDK.init(context);
        }
    }

    @Override
    public void setVideoView(View videoView)
    {
        this.mVideoView = videoView;
        if (mPlaySDK != null)
        {
            mPlaySDK.setVideoView(videoView);
        }
    }

    @Override
    public void setRenderMode(RenderMode renderMode)
    {
        this.mRenderMode = renderMode;
        if (mPlaySDK != null)
        {
            mPlaySDK.setRenderMode(renderMode);
        }
    }

    @Override
    public void setAutoRenderMode(Float aspectRatio)
    {
        this.mAutoRenderMode = aspectRatio;
        if (mPlaySDK != null)
        {
            mPlaySDK.setAutoRenderMode(aspectRatio);
        }
    }

    @Override
    public void setEnableHardwareDecode(boolean enable)
    {
        this.mIsEnableHardwareDecode = enable;
        if (mPlaySDK != null)
        {
            mPlaySDK.setEnableHardwareDecode(enable);
        }
    }

    @Override
    public void setLoop(boolean loop)
    {
        this.mLoop = loop;
        if (mPlaySDK != null)
        {
            mPlaySDK.setLoop(loop);
        }
    }

    @Override
    public void setMute(boolean mute)
    {
        this.mMute = mute;
        if (mPlaySDK != null)
        {
            mPlaySDK.setMute(mute);
        }
    }

    @Override
    public void setAccMode(boolean accMode)
    {
        this.mAccMode = accMode;
        // Only a player that also implements ILivePlaySDK receives acceleration mode; the value is
        // stored either way and will reach a later player that does.
        if (mPlaySDK != null && mPlaySDK instanceof ILivePlaySDK)
        {
            ((ILivePlaySDK) mPlaySDK).setAccMode(accMode);
        }
    }

    @Override
    public void setUrl(String url)
    {
        this.mUrl = url;
        if (mPlaySDK != null)
        {
            mPlaySDK.setUrl(url);
        }
    }

    /**
     * Runs init first so the player is set up before settings arrive. The context, view, aspect
     * ratio and URL are passed even if they are null, while the boxed settings are passed only
     * once their setter has run.
     */
    private void updatePlaySDK(IPlaySDK playSDK)
    {
        playSDK.init(mContext);
        playSDK.setVideoView(mVideoView);
        playSDK.setAutoRenderMode(mAutoRenderMode);
        playSDK.setUrl(mUrl);
        if (mRenderMode != null)
        {
            playSDK.setRenderMode(mRenderMode);
        }
        if (mIsEnableHardwareDecode != null)
        {
            playSDK.setEnableHardwareDecode(mIsEnableHardwareDecode);
        }
        if (mLoop != null)
        {
            playSDK.setLoop(mLoop);
        }
        if (mMute != null)
        {
            playSDK.setMute(mMute);
        }
        if (mAccMode != null && playSDK instanceof ILivePlaySDK)
        {
            ((ILivePlaySDK) playSDK).setAccMode(mAccMode);
        }
    }

    @Override
    public boolean preload(PreloadType type)
    {
        if (mPlaySDK != null)
        {
            return mPlaySDK.preload(type);
        }
        return false;
    }

    @Override
    public boolean stopPreload()
    {
        if (mPlaySDK != null)
        {
            return mPlaySDK.stopPreload();
        }
        return false;
    }

    @Override
    public boolean startPlay()
    {
        if (mPlaySDK == null)
        {
            // Unlike the other delegating methods, starting playback without a player fails loudly
            // instead of returning false.
            throw new RuntimeException("you should invoke setSDKType() before this");
        }
        return mPlaySDK.startPlay();
    }

    @Override
    public boolean pause()
    {
        if (mPlaySDK != null)
        {
            return mPlaySDK.pause();
        }
        return false;
    }

    @Override
    public boolean resume()
    {
        if (mPlaySDK != null)
        {
            return mPlaySDK.resume();
        }
        return false;
    }

    @Override
    public boolean stopPlay()
    {
        if (mPlaySDK != null)
        {
            return mPlaySDK.stopPlay();
        }
        return false;
    }

    @Override
    public void performPlayPause()
    {
        if (mPlaySDK != null)
        {
            mPlaySDK.performPlayPause();
        }
    }

    @Override
    public void retryPlay(long delay)
    {
        if (mPlaySDK != null)
        {
            mPlaySDK.retryPlay(delay);
        }
    }

    @Override
    public void clearLastFrame()
    {
        if (mPlaySDK != null)
        {
            mPlaySDK.clearLastFrame();
        }
    }

    @Override
    public void seek(long progressTime)
    {
        if (mPlaySDK != null)
        {
            mPlaySDK.seek(progressTime);
        }
    }

    @Override
    public void seekFix(long progressTime)
    {
        if (mPlaySDK != null)
        {
            mPlaySDK.seekFix(progressTime);
        }
    }

    @Override
    public boolean hasInit()
    {
        if (mPlaySDK != null)
        {
            return mPlaySDK.hasInit();
        }
        return false;
    }

    @Override
    public String getUrl()
    {
        // Before a player exists, this returns the last value given to setUrl.
        if (mPlaySDK != null)
        {
            return mPlaySDK.getUrl();
        }
        return mUrl;
    }

    @Override
    public long getTotalDuration()
    {
        if (mPlaySDK != null)
        {
            return mPlaySDK.getTotalDuration();
        }
        return 0;
    }

    @Override
    public long getProgressDuration()
    {
        if (mPlaySDK != null)
        {
            return mPlaySDK.getProgressDuration();
        }
        return 0;
    }

    @Override
    public VideoInfo getVideoInfo()
    {
        if (mPlaySDK != null)
        {
            return mPlaySDK.getVideoInfo();
        }
        return null;
    }

    @Override
    public PlayState getPlayState()
    {
        if (mPlaySDK != null)
        {
            return mPlaySDK.getPlayState();
        }
        return null;
    }

    @Override
    public Bitmap getCurrentBitmap()
    {
        if (mPlaySDK != null)
        {
            return mPlaySDK.getCurrentBitmap();
        }
        return null;
    }

    @Override
    public PlayQuality getPlayQuality()
    {
        if (mPlaySDK != null)
        {
            return mPlaySDK.getPlayQuality();
        }
        return null;
    }

    @Override
    public String getTag()
    {
        return mTag;
    }

    @Override
    public void destroy()
    {
        // The reference is kept after destroy, so later calls still go to this same player object
        // until setSDKType replaces it.
        if (mPlaySDK != null)
        {
            mPlaySDK.destroy();
        }
    }
}
