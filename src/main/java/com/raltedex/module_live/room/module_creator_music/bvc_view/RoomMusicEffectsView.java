/*
 * Effects panel with two sliders, one for mic (voice) volume and one for music volume, plus reset
 * and close buttons. Both sliders share one progress callback that updates the slider's label and
 * reports the value through Callback. reset() sets the defaults and runs that callback directly.
 * It is called once from the constructor, before any Callback can be set, so at that point only
 * the labels change.
 */
package com.raltedex.module_live.room.module_creator_music.bvc_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.raltedex.live.R;
import com.raltedex.live.databinding.ViewRoomMusicEffectsBinding;
import com.sd.lib.progress.seek.ISeekLayout;
import com.sd.libcore.view.FViewGroup;

/**
 * 音效：人声和伴奏的音量(0-100)，可以重置
 */
public class RoomMusicEffectsView extends FViewGroup
{
    /**
     * Defaults applied by reset(): 100 for the mic and 50 for the music.
     */
    public static final int DEFAULT_MIC_VOLUME = 100;
    public static final int DEFAULT_MUSIC_VOLUME = 50;

    private final ViewRoomMusicEffectsBinding mBinding;
    private Callback mCallback;

    public RoomMusicEffectsView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setContentView(R.layout.view_room_music_effects);
        mBinding = ViewRoomMusicEffectsBinding.bind(getContentView());
        mBinding.viewSeekMic.setThumbView(mBinding.ivSeekThumbMic);
        mBinding.viewSeekMusic.setThumbView(mBinding.ivSeekThumbMusic);
        mBinding.viewSeekMic.setOnProgressChangeCallback(mProgressChangeCallback);
        mBinding.viewSeekMusic.setOnProgressChangeCallback(mProgressChangeCallback);
        mBinding.viewReset.setOnClickListener(this);
        mBinding.viewClose.setOnClickListener(this);
        // Runs while mCallback is still null, so it sets only the slider positions and the labels.
        reset();
    }

    public void setCallback(Callback callback)
    {
        mCallback = callback;
    }

    public int getMicVolume()
    {
        // The slider's progress is used directly as the volume value.
        return mBinding.viewSeekMic.getProgress();
    }

    public int getMusicVolume()
    {
        return mBinding.viewSeekMusic.getProgress();
    }

    private void reset()
    {
        mBinding.viewSeekMic.setProgress(DEFAULT_MIC_VOLUME);
        mBinding.viewSeekMusic.setProgress(DEFAULT_MUSIC_VOLUME);
        // The shared callback is called directly, so labels and listeners update without depending
        // on whether setProgress notifies by itself.
        mProgressChangeCallback.onProgressChanged(mBinding.viewSeekMic, DEFAULT_MIC_VOLUME, false);
        mProgressChangeCallback.onProgressChanged(mBinding.viewSeekMusic, DEFAULT_MUSIC_VOLUME, false);
    }

    @Override
    public void onClick(View v)
    {
        super.onClick(v);
        if (v == mBinding.viewReset)
        {
            // Reset restores both defaults and, once a callback is set, also sends both values to
            // the listener.
            reset();
        } else if (v == mBinding.viewClose)
        {
            if (mCallback != null)
            {
                mCallback.onClickClose();
            }
        }
    }

    private final ISeekLayout.OnProgressChangeCallback mProgressChangeCallback = new ISeekLayout.OnProgressChangeCallback()
    {
        @Override
        public void onProgressChanged(ISeekLayout seekLayout, int progress, boolean fromUser)
        {
            // Any slider other than the mic slider is treated as the music slider.
            if (seekLayout == mBinding.viewSeekMic)
            {
                mBinding.tvProgressMic.setText("人声 " + progress);
                if (mCallback != null)
                {
                    mCallback.onMicVolumeChanged(progress);
                }
            } else
            {
                mBinding.tvProgressMusic.setText("伴奏 " + progress);
                if (mCallback != null)
                {
                    mCallback.onMusicVolumeChanged(progress);
                }
            }
        }
    };

    public interface Callback
    {
        void onMicVolumeChanged(int volume);

        void onMusicVolumeChanged(int volume);

        void onClickClose();
    }
}
