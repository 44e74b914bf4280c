/*
 * Plays one live stream inside a view and creates the player lazily on first use, attached to the
 * layout's video surface. Player events arrive through three stream callbacks registered in the
 * constructor; each reports the player tag, which is also the tag the player is built with. A
 * loading indicator appears when playback starts from idle and hides on the first frame. Errors
 * retry after 2 seconds, acceleration is switched off when the accelerated url fails, and the
 * player is destroyed when the view detaches.
 */
package com.raltedex.module_live_pk.appview;

import android.content.Context;
import android.util.AttributeSet;

import com.raltedex.live.R;
import com.raltedex.live.databinding.PkViewPlayVideoBinding;
import com.raltedex.live.module.livesdk.play.ILivePlaySDK;
import com.raltedex.live.module.livesdk.play.IPlaySDK;
import com.raltedex.live.module.livesdk.tencent.play.TCLivePlaySDK;
import com.sd.lib.stream.FStream;
import com.sd.lib.stream.FStreamManager;
import com.sd.libcore.view.FControlView;

public class PKPlayVideoView extends FControlView
{
    private final PkViewPlayVideoBinding mBinding;
    private TCLivePlaySDK mPlayer;

    public PKPlayVideoView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setContentView(R.layout.pk_view_play_video);
        mBinding = PkViewPlayVideoBinding.bind(getContentView());

        // All three callbacks are registered here, before any player exists, and each returns
        // getPlayerTag() as its stream tag.
        FStreamManager.getInstance().bindStream(mPlayReceiveFirstFrameCallback, this);
        FStreamManager.getInstance().bindStream(mPlayErrorCallback, this);
        FStreamManager.getInstance().bindStream(mPlayErrorGetAccFailCallback, this);
    }

    /**
     * mPlayer is built on the first call and built again after destroy() clears it, so any later
     * call after detach creates a new player instance.
     */
    private TCLivePlaySDK getPlayer()
    {
        if (mPlayer == null)
        {
            mPlayer = new TCLivePlaySDK(getPlayerTag());
            mPlayer.init(getContext());
            mPlayer.setVideoView(mBinding.viewVideo);
        }
        return mPlayer;
    }

    public String getPlayerTag()
    {
        return getStreamTagView();
    }

    public void setUrl(String url)
    {
        getPlayer().setUrl(url);
        // Every url set here starts with acceleration on; the acc-fail callback turns it off
        // before retrying.
        getPlayer().setAccMode(true);
    }

    public void start()
    {
        // The state is read before startPlay, so the progress view appears only when playback
        // begins from Idle and not when start() hits a player already past that state.
        final IPlaySDK.PlayState oldState = getPlayer().getPlayState();
        if (getPlayer().startPlay())
        {
            if (oldState == IPlaySDK.PlayState.Idle)
            {
                showProgressView(true);
            }
        }
    }

    public void pause()
    {
        getPlayer().pause();
    }

    public void resume()
    {
        getPlayer().resume();
    }

    private void showProgressView(boolean show)
    {
        mBinding.viewProgress.setVisibility(show ? VISIBLE : GONE);
    }

    public void destroy()
    {
        // A second call finds mPlayer null and does nothing.
        if (mPlayer != null)
        {
            mPlayer.destroy();
            mPlayer = null;
        }
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        destroy();
    }

    private final IPlaySDK.PlayReceiveFirstFrameCallback mPlayReceiveFirstFrameCallback = new IPlaySDK.PlayReceiveFirstFrameCallback()
    {
        @Override
        public void onPlayReceiveFirstFrame()
        {
            showProgressView(false);
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> callbackClass)
        {
            return getPlayerTag();
        }
    };

    private final IPlaySDK.PlayErrorCallback mPlayErrorCallback = new IPlaySDK.PlayErrorCallback()
    {
        @Override
        public void onPlayError()
        {
            // Any play error retries after 2000 ms. An accelerated-url failure below also retries
            // after 2000 ms, with acceleration turned off.
            getPlayer().retryPlay(2000);
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> callbackClass)
        {
            return getPlayerTag();
        }
    };

    private final ILivePlaySDK.PlayErrorGetAccFailCallback mPlayErrorGetAccFailCallback = new ILivePlaySDK.PlayErrorGetAccFailCallback()
    {
        @Override
        public void onPlayErrorGetAccFail()
        {
            getPlayer().setAccMode(false);
            getPlayer().retryPlay(2000);
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> callbackClass)
        {
            return getPlayerTag();
        }
    };
}
