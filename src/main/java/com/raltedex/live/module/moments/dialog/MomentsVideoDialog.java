/*
 * A full-screen dialog that shows a MomentsVideoView moved in by bindVideoView, with a
 * MomentsVideoProgressView as its controls. The play button, seek drags and progress changes on
 * the controls go to the video view. The video view's state and progress callbacks update the play
 * icon, the seek max and position, and the "progress/duration" text. bindVideoView has to be
 * called before the dialog starts, because onStart only resumes playback when a video view is
 * already bound.
 */
package com.raltedex.live.module.moments.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.raltedex.live.module.livesdk.play.IPlaySDK;
import com.raltedex.live.module.moments.R;
import com.raltedex.live.module.moments.appview.MomentsVideoProgressView;
import com.raltedex.live.module.moments.appview.MomentsVideoView;
import com.sd.lib.dialoger.impl.FDialoger;
import com.sd.lib.progress.seek.ISeekLayout;
import com.sd.lib.systemui.statusbar.FStatusBarUtils;
import com.sd.lib.utils.FDateUtil;
import com.sd.lib.utils.FViewUtil;

public class MomentsVideoDialog extends FDialoger
{
    private FrameLayout fl_close;
    private FrameLayout fl_content;
    private MomentsVideoProgressView view_progress;

    private MomentsVideoView mViewVideo;

    /**
     * Toggles play and pause from the current isPlaying state; it does nothing until bindVideoView
     * has set mViewVideo.
     */
    private final MomentsVideoProgressView.ClickCallback mClickCallback = new MomentsVideoProgressView.ClickCallback()
    {
        @Override
        public void onClickPlayVideo()
        {
            if (mViewVideo != null)
            {
                if (mViewVideo.isPlaying())
                {
                    mViewVideo.pausePlay();
                } else
                {
                    mViewVideo.startPlay();
                }
            }
        }
    };

    private final ISeekLayout.OnProgressChangeCallback mOnProgressChangeCallback = new ISeekLayout.OnProgressChangeCallback()
    {
        @Override
        public void onProgressChanged(ISeekLayout seekLayout, int progress, boolean fromUser)
        {
            // Only user-driven changes seek. Progress set from onPlayProgress updates just the
            // text, otherwise every playback tick would seek the video to where it already is.
            if (fromUser && mViewVideo != null)
            {
                mViewVideo.seek(progress);
            }
            // The time text follows every change, whether it comes from the user or from playback.
            updateDuration(seekLayout.getMax(), progress);
        }
    };

    private final ISeekLayout.OnTrackingTouchCallback mOnTrackingTouchCallback = new ISeekLayout.OnTrackingTouchCallback()
    {
        @Override
        public void onStartTrackingTouch(ISeekLayout seekLayout)
        {

        }

        @Override
        public void onStopTrackingTouch(ISeekLayout seekLayout, boolean isTouchEvent)
        {
            // When a drag ends, the video seeks again to the final position of the bar.
            if (mViewVideo != null)
            {
                mViewVideo.seek(seekLayout.getProgress());
            }
        }
    };

    private MomentsVideoView.VideoCallback mVideoCallback = new MomentsVideoView.VideoCallback()
    {
        @Override
        public void onPlayStateChanged(IPlaySDK.PlayState playState)
        {
            // Any other play state leaves the current icon as it is.
            switch (playState)
            {
                case Playing:
                    view_progress.setImagePlayVideo(R.drawable.moments_ic_pause_video);
                    break;
                case Paused:
                case Idle:
                    view_progress.setImagePlayVideo(R.drawable.moments_ic_play_video);
                    break;
            }
        }

        @Override
        public void onPlayProgress(long duration, long progress)
        {
            // Duration and progress are narrowed to int for the seek bar, and the max is set
            // before the position.
            view_progress.setMax((int) duration);
            view_progress.setProgress(((int) progress));
        }

        @Override
        public void onPlayError()
        {
            // On a playback error the video is paused, which shows the play icon again through
            // onPlayStateChanged if the view reports Paused.
            if (mViewVideo != null) mViewVideo.pausePlay();
        }
    };

    public MomentsVideoDialog(Activity activity)
    {
        super(activity);
        setPadding(0, 0, 0, 0);
        FStatusBarUtils.setTransparent(dialog());
        setContentView(R.layout.moments_dialog_video);

        fl_close = (FrameLayout) findViewById(R.id.fl_close);
        fl_content = (FrameLayout) findViewById(R.id.fl_content);
        view_progress = (MomentsVideoProgressView) findViewById(R.id.view_progress);

        view_progress.setClickCallback(mClickCallback);
        view_progress.setOnTrackingTouchCallback(mOnTrackingTouchCallback);
        view_progress.setOnProgressChangeCallback(mOnProgressChangeCallback);
        // Sets the text to zero progress over zero duration before any video reports its length.
        updateDuration(0, 0);

        fl_close.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dismiss();
            }
        });
    }

    public void bindVideoView(MomentsVideoView videoView)
    {
        // A null view is ignored, and any previously bound view stays in use.
        if (videoView == null)
        {
            return;
        }
        mViewVideo = videoView;
        videoView.setVideoCallback(mVideoCallback);
        videoView.setFullScreen();

        // Moves the bound video view into the dialog's content slot after it has been switched to
        // full-screen mode.
        FViewUtil.replaceView(fl_content, mViewVideo);
    }

    private void updateDuration(long duration, long progress)
    {
        // Both values are formatted as mm:ss and joined with "/", progress first, so 65 of 130
        // would read as 01:05/02:10.
        String strProgress = FDateUtil.formatDuring2mmss(progress);
        String strDuration = FDateUtil.formatDuring2mmss(duration);
        String strNow = strProgress + "/" + strDuration;
        view_progress.setTextDuration(strNow);
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        // On start, a bound video plays through the speaker and the icon is set to pause right
        // away instead of waiting for a state callback.
        if (mViewVideo != null)
        {
            mViewVideo.playSpeaker();
            view_progress.setImagePlayVideo(R.drawable.moments_ic_pause_video);
        }
    }
}
