/*
 * Shows a play and seek progress bar for the room's video, but only while the room info allows
 * video control. It binds four stream listeners, each tagged with the room's stream tag. Room info
 * creates or removes the progress view, gift panel visibility hides or shows it, play state
 * switches the play/pause icon, and play progress moves the seek bar. The view is built lazily and
 * handed to a room-scoped Callback stream to be attached. Touch seeks go to the play SDK, and the
 * play button toggles play and pause. The three listeners other than room info return early when
 * mHasVideoControl is false or no view exists.
 */
package com.raltedex.module_live.room.module_play_progress.bvc_control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.raltedex.live.R;
import com.raltedex.live.model.Video_get_videoResponse;
import com.raltedex.live.module.livesdk.play.IPlaySDK;
import com.raltedex.live.module.livesdk.tencent.play.TCPlaySDK;
import com.raltedex.module_live.room.common.RoomStreamFactory;
import com.raltedex.module_live.room.common.bvc_control.BaseRoomControl;
import com.raltedex.module_live.room.common.stream.StreamPlaySDK;
import com.raltedex.module_live.room.module_page.bvc_business.RoomBusiness;
import com.raltedex.module_live.room.module_play_progress.bvc_view.RoomPlayProgressView;
import com.raltedex.module_live.room.module_send_gift.stream.StreamSendGiftViewVisibilityListener;
import com.sd.lib.progress.seek.ISeekLayout;
import com.sd.lib.stream.FStream;
import com.sd.lib.stream.FStreamManager;
import com.sd.lib.utils.FDateUtil;

public class RoomPlayProgressControl extends BaseRoomControl
{
    /**
     * Cached on the first getPlaySDK call.
     */
    private TCPlaySDK mPlaySDK;

    private RoomPlayProgressView mProgressView;
    /**
     * Taken from the latest ok room info; false until then, so the other listeners ignore events
     * before it arrives.
     */
    private boolean mHasVideoControl;

    public RoomPlayProgressControl(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        // All four listeners are bound here, each passed together with this control.
        FStreamManager.getInstance().bindStream(mRoomInfoCallback, this);
        FStreamManager.getInstance().bindStream(mStreamSendGiftViewVisibilityListener, this);

        FStreamManager.getInstance().bindStream(mPlayStateChangeCallback, this);
        FStreamManager.getInstance().bindStream(mPlayProgressCallback, this);
    }

    private final RoomBusiness.RoomInfoCallback mRoomInfoCallback = new RoomBusiness.RoomInfoCallback()
    {
        @Override
        public void bsRoomInfoChanged(Video_get_videoResponse response)
        {
            // A non-ok response leaves both the flag and the view as they are.
            if (response.isOk())
            {
                // Only the value 1 enables control; any other value removes the view.
                mHasVideoControl = response.getHas_video_control() == 1;
                if (mHasVideoControl)
                {
                    // Called for its side effect: it builds and attaches the view the first time
                    // and returns the existing one afterwards.
                    getProgressView();
                } else
                {
                    removeProgressView();
                }
            }
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> clazz)
        {
            return getStreamTagRoom();
        }
    };

    private final StreamSendGiftViewVisibilityListener mStreamSendGiftViewVisibilityListener = new StreamSendGiftViewVisibilityListener()
    {
        @Override
        public void onSendGiftViewVisibilityChanged(boolean visible)
        {
            if (!mHasVideoControl)
            {
                return;
            }

            if (mProgressView != null)
            {
                // INVISIBLE rather than GONE keeps the bar's layout space while the gift panel
                // shows.
                if (visible)
                {
                    mProgressView.setVisibility(View.INVISIBLE);
                } else
                {
                    mProgressView.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> clazz)
        {
            return getStreamTagRoom();
        }
    };

    private TCPlaySDK getPlaySDK()
    {
        if (mPlaySDK == null)
        {
            // The SDK is looked up through the room-tagged StreamPlaySDK stream once and reused.
            mPlaySDK = new RoomStreamFactory(getStreamTagRoom())
                    .build(StreamPlaySDK.class)
                    .getPlaySDK();
        }
        return mPlaySDK;
    }

    private final ISeekLayout.OnProgressChangeCallback mOnProgressChangeCallback = new ISeekLayout.OnProgressChangeCallback()
    {
        @Override
        public void onProgressChanged(ISeekLayout seekLayout, int progress, boolean fromTouch)
        {
            // Only user touches seek the player; other progress changes just refresh the duration
            // text.
            if (fromTouch)
            {
                getPlaySDK().seek(progress);
            }

            // The text pairs the seek bar's current max with the new progress.
            updateDuration(seekLayout.getMax(), progress);
        }
    };

    private final RoomPlayProgressView.ClickCallback mClickCallback = new RoomPlayProgressView.ClickCallback()
    {
        @Override
        public void onClickPlayVideo()
        {
            getPlaySDK().performPlayPause();
        }
    };

    private RoomPlayProgressView getProgressView()
    {
        if (mProgressView == null)
        {
            mProgressView = new RoomPlayProgressView(getContext(), null);
            mProgressView.setClickCallback(mClickCallback);
            mProgressView.setOnProgressChangeCallback(mOnProgressChangeCallback);

            // Runs after mProgressView is assigned, so the new view starts with zero progress over
            // zero max instead of empty text.
            updateDuration(0, 0);

            // This control does not add the view itself; it passes it to whichever room-tagged
            // Callback listener attaches it.
            new RoomStreamFactory(getStreamTagRoom())
                    .build(RoomPlayProgressControl.Callback.class)
                    .attachView(mProgressView);
        }
        return mProgressView;
    }

    /**
     * Builds the text as progress, a slash, then max, each formatted by formatDuring2mmss.
     */
    private void updateDuration(long max, long progress)
    {
        StringBuilder sb = new StringBuilder();
        sb.append(FDateUtil.formatDuring2mmss(progress))
                .append("/")
                .append(FDateUtil.formatDuring2mmss(max));

        // Without a view the formatted text is simply dropped.
        if (mProgressView != null)
        {
            mProgressView.setTextDuration(sb.toString());
        }
    }

    private void removeProgressView()
    {
        if (mProgressView != null)
        {
            // The view is detached and the reference dropped, so a later enable builds a fresh
            // view through getProgressView.
            mProgressView.detach();
            mProgressView = null;
        }
    }

    private final IPlaySDK.PlayStateChangeCallback mPlayStateChangeCallback = new IPlaySDK.PlayStateChangeCallback()
    {
        @Override
        public void onPlayStateChanged(IPlaySDK.PlayState state)
        {
            if (!mHasVideoControl)
            {
                return;
            }

            if (mProgressView == null)
            {
                return;
            }

            // Playing shows the pause icon, Idle and Paused show the play icon, and any other
            // state keeps the current icon.
            switch (state)
            {
                case Playing:
                    mProgressView.setImagePlayVideo(R.drawable.ic_live_bottom_pause_video);
                    break;

                case Idle:
                case Paused:
                    mProgressView.setImagePlayVideo(R.drawable.ic_live_bottom_play_video);
                    break;
                default:
                    break;
            }
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> clazz)
        {
            return getStreamTagRoom();
        }
    };

    private final IPlaySDK.PlayProgressCallback mPlayProgressCallback = new IPlaySDK.PlayProgressCallback()
    {
        @Override
        public void onPlayProgress(long current, long max)
        {
            if (!mHasVideoControl)
            {
                return;
            }

            if (mProgressView == null)
            {
                return;
            }

            // Both long values are narrowed to int for the seek bar, so values above
            // Integer.MAX_VALUE wrap under the cast.
            mProgressView.setMax((int) max);
            mProgressView.setProgress((int) current);
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> clazz)
        {
            return getStreamTagRoom();
        }
    };

    /**
     * Room-scoped stream through which the progress view is handed to a listener that attaches it.
     */
    public interface Callback extends FStream
    {
        void attachView(View progressView);
    }
}
