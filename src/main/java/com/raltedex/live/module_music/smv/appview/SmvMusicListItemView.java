/*
 * One row of a music list. It shows the track's name, artist and duration, and it reveals the
 * loading, playing and start-time picker parts based on the model's download and play state. A
 * click on the row reports the model, and a click on the use button reports the model together
 * with the start time chosen in the picker. A callback must be set before either click happens.
 */
package com.raltedex.live.module_music.smv.appview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.raltedex.live.module_music.R;
import com.raltedex.live.module_music.databinding.MusicSmvViewMusicListItemBinding;
import com.raltedex.live.module_music.smv.model.SmvMusicModel;
import com.sd.lib.utils.FDateUtil;
import com.sd.libcore.view.FViewGroup;

public class SmvMusicListItemView extends FViewGroup
{
    private final MusicSmvViewMusicListItemBinding mBinding;
    private SmvMusicModel mMusicModel;
    private Callback mCallback;

    public SmvMusicListItemView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setContentView(R.layout.music_smv_view_music_list_item);
        mBinding = MusicSmvViewMusicListItemBinding.bind(getContentView());

        setOnClickListener(this);
        mBinding.tvUseMusic.setOnClickListener(this);
    }

    public void setCallback(Callback callback)
    {
        mCallback = callback;
    }

    public void bindData(final SmvMusicModel model, boolean isOrigin)
    {
        mMusicModel = model;
        mBinding.tvMusicName.setText(model.getAudio_name());
        mBinding.tvArtistName.setText(model.getArtist_name());
        // The duration is stored in seconds and formatted from milliseconds. For example, 90
        // becomes 90000 ms, which shows as 01:30.
        mBinding.tvMusicTime.setText(FDateUtil.formatDuring2mmss(model.getTime_len() * 1000));

        // Every state part is hidden and the track view is stopped before the new state is
        // applied, so a reused row never keeps indicators from the model it showed before.
        mBinding.ivTagLoading.setVisibility(View.GONE);
        mBinding.ivTagPlaying.setVisibility(View.GONE);
        mBinding.tvUseMusic.setVisibility(View.GONE);
        mBinding.viewScrollSelect.removeTrackView();
        mBinding.viewScrollSelect.setVisibility(View.GONE);

        // A downloaded track shows the playing tag, the use button and the picker only while it
        // plays and isOrigin is true. A track that is not downloaded shows only the loading tag
        // while downloading. In every other case all of these stay hidden.
        if (model.hasDownload())
        {
            if (isOrigin && model.isPlaying())
            {
                mBinding.ivTagPlaying.setVisibility(View.VISIBLE);
                mBinding.tvUseMusic.setVisibility(View.VISIBLE);
                mBinding.viewScrollSelect.setVisibility(View.VISIBLE);
                mBinding.viewScrollSelect.setData(model);
            }
        } else
        {
            if (isOrigin && model.isDownloading())
            {
                mBinding.ivTagLoading.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onClick(View v)
    {
        super.onClick(v);
        if (v == this)
        {
            if (mMusicModel != null)
            {
                // This relies on setCallback having been called; clicks that come before bindData
                // are ignored.
                mCallback.onClickItem(mMusicModel);
            }
        } else if (v == mBinding.tvUseMusic)
        {
            if (mMusicModel != null)
            {
                // The picker returns 0 when no start time has been chosen.
                final int startTime = mBinding.viewScrollSelect.getStartTime();
                mCallback.onClickUse(mMusicModel, startTime);
            }
        }
    }

    public interface Callback
    {
        /**
         * 点击item
         *
         * @param model
         */
        void onClickItem(SmvMusicModel model);

        /**
         * 点击使用
         *
         * @param model
         * @param startTime 起始播放毫秒
         */
        void onClickUse(SmvMusicModel model, int startTime);
    }
}
