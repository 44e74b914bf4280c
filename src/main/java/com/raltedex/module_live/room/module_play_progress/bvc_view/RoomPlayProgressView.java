/*
 * A custom view group that inflates a play-progress layout and forwards its setters to the bound
 * child views: a seek layout for max, progress and listener callbacks, a text for the duration and
 * an image for the play button. Taps on the play area reach onClick because the view registers
 * itself as the listener, and they are passed on to the ClickCallback. The callback should be set
 * with setClickCallback before the play area can be tapped.
 */
package com.raltedex.module_live.room.module_play_progress.bvc_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.raltedex.live.R;
import com.raltedex.live.databinding.ViewRoomPlayProgressBinding;
import com.sd.lib.progress.seek.ISeekLayout;
import com.sd.libcore.view.FViewGroup;

public class RoomPlayProgressView extends FViewGroup
{
    private final ViewRoomPlayProgressBinding mBinding;
    private ClickCallback mClickCallback;

    public RoomPlayProgressView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        // The layout must be set first, because the binding is created from getContentView().
        setContentView(R.layout.view_room_play_progress);
        mBinding = ViewRoomPlayProgressBinding.bind(getContentView());
        mBinding.pgbProgress.setProgressImage(R.drawable.bg_seekbar_play_video_progress);
        // Registering this view as the listener sends taps on the play area to onClick below.
        mBinding.rlPlayVideo.setOnClickListener(this);
    }

    public void setClickCallback(ClickCallback clickCallback)
    {
        mClickCallback = clickCallback;
    }

    public void setOnProgressChangeCallback(ISeekLayout.OnProgressChangeCallback callback)
    {
        mBinding.seekProgress.setOnProgressChangeCallback(callback);
    }

    public void setOnTrackingTouchCallback(ISeekLayout.OnTrackingTouchCallback callback)
    {
        mBinding.seekProgress.setOnTrackingTouchCallback(callback);
    }

    public void setMax(int max)
    {
        mBinding.seekProgress.setMax(max);
    }

    public void setProgress(int progress)
    {
        mBinding.seekProgress.setProgress(progress);
    }

    public void setTextDuration(String duration)
    {
        mBinding.tvDuration.setText(duration);
    }

    public void setImagePlayVideo(int resId)
    {
        mBinding.ivPlayVideo.setImageResource(resId);
    }

    @Override
    public void onClick(View v)
    {
        // The base handling runs first, and then the play area is matched by view identity.
        super.onClick(v);

        if (v == mBinding.rlPlayVideo)
        {
            mClickCallback.onClickPlayVideo();
        }
    }

    public interface ClickCallback
    {
        void onClickPlayVideo();
    }
}
