/*
 * A playback control bar with a seek layout, a progress bar, a play button area and a duration
 * label. It keeps no playback state of its own. Its setters pass values straight to the child
 * views, and callers register seek callbacks and a ClickCallback to respond to the user.
 */
package com.raltedex.live.module.moments.appview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltedex.live.module.moments.R;
import com.sd.lib.progress.pgb.FProgressBar;
import com.sd.lib.progress.seek.FSeekLayout;
import com.sd.lib.progress.seek.ISeekLayout;
import com.sd.libcore.view.FViewGroup;

public class MomentsVideoProgressView extends FViewGroup {
    private FSeekLayout seek_progress;
    private FProgressBar pgb_progress;
    private FrameLayout rl_play_video;
    private ImageView iv_play_video;
    private TextView tv_duration;
    private ClickCallback mClickCallback;

    public MomentsVideoProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setContentView(R.layout.moments_view_video_progress);

        seek_progress = (FSeekLayout) findViewById(R.id.seek_progress);
        pgb_progress = (FProgressBar) findViewById(R.id.pgb_progress);
        rl_play_video = (FrameLayout) findViewById(R.id.rl_play_video);
        iv_play_video = (ImageView) findViewById(R.id.iv_play_video);
        tv_duration = (TextView) findViewById(R.id.tv_duration);

        // Only the progress bar gets this image; the seek layout keeps its layout-defined look.
        pgb_progress.setProgressImage(R.drawable.moments_bg_seekbar);
        rl_play_video.setOnClickListener(this);
    }

    public void setClickCallback(ClickCallback clickCallback) {
        mClickCallback = clickCallback;
    }

    /**
     * Forwarded as is, so a later call replaces the callback on the seek layout.
     */
    public void setOnProgressChangeCallback(ISeekLayout.OnProgressChangeCallback callback) {
        seek_progress.setOnProgressChangeCallback(callback);
    }

    public void setOnTrackingTouchCallback(ISeekLayout.OnTrackingTouchCallback callback) {
        seek_progress.setOnTrackingTouchCallback(callback);
    }

    /**
     * Max and progress are applied to the seek layout only, not to pgb_progress.
     */
    public void setMax(int max) {
        seek_progress.setMax(max);
    }

    public void setProgress(int progress) {
        seek_progress.setProgress(progress);
    }

    public void setTextDuration(String text) {
        tv_duration.setText(text);
    }

    public void setImagePlayVideo(int resId) {
        iv_play_video.setImageResource(resId);
    }

    /**
     * Only taps on the play area are handled; a ClickCallback must be set before the first tap.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == rl_play_video) {
            mClickCallback.onClickPlayVideo();
        }
    }

    public interface ClickCallback {
        void onClickPlayVideo();
    }
}
