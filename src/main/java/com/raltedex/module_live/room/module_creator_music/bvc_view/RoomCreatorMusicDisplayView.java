/*
 * Playing-song panel: it shows name and artist, lyrics synced to the playback time, and current
 * and total time. Its four buttons are reported through ClickCallback.
 */
package com.raltedex.module_live.room.module_creator_music.bvc_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.raltedex.live.R;
import com.raltedex.live.databinding.ViewRoomCreatorMusicDisplayBinding;
import com.raltedex.live.module.livemusic.model.MusicModel;
import com.sd.libcore.view.FViewGroup;

/**
 * 主播正在播放的背景音乐：歌名、歌词、进度，播放暂停、换歌、关闭、音效
 */
public class RoomCreatorMusicDisplayView extends FViewGroup
{
    private final ViewRoomCreatorMusicDisplayBinding mBinding;
    private ClickCallback mClickCallback;

    public RoomCreatorMusicDisplayView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setContentView(R.layout.view_room_creator_music_display);
        mBinding = ViewRoomCreatorMusicDisplayBinding.bind(getContentView());
        // This view is the click listener for all four buttons, and onClick tells them apart by
        // identity.
        mBinding.viewPlayControl.setOnClickListener(this);
        mBinding.tvChangeMusic.setOnClickListener(this);
        mBinding.tvCloseMusic.setOnClickListener(this);
        mBinding.tvMusicEffect.setOnClickListener(this);
    }

    public void setClickCallback(ClickCallback clickCallback)
    {
        mClickCallback = clickCallback;
    }

    public void bindMusic(MusicModel model, String lrc)
    {
        mBinding.tvMusicInfo.setText(model.getAudio_name() + " - " + model.getArtist_name());
        mBinding.viewLrc.loadLrc(lrc);
        // Starts the labels and lyrics at zero for a newly bound song.
        updateTime(0, 0);
    }

    /**
     * 播放中选中图标
     */
    public void setPlaying(boolean playing)
    {
        mBinding.ivPlayControl.setSelected(playing);
    }

    /**
     * 进度(毫秒)
     */
    public void updateTime(long current, long total)
    {
        mBinding.tvTimeCurrent.setText(formatTime(current));
        mBinding.tvTimeTotal.setText(formatTime(total));
        // The lyric view is moved to the current position on every time update.
        mBinding.viewLrc.updateTime(current);
    }

    private static String formatTime(long time)
    {
        final long second = time / 1000;
        // Milliseconds are truncated to whole seconds. For example, 125000 gives "02:05", and
        // minutes are not wrapped, so 3725000 gives "62:05".
        return String.format("%02d:%02d", second / 60, second % 60);
    }

    @Override
    public void onClick(View v)
    {
        super.onClick(v);
        // Clicks are ignored until a callback is set.
        if (mClickCallback == null)
        {
            return;
        }
        if (v == mBinding.viewPlayControl)
        {
            mClickCallback.onClickPlayControl();
        } else if (v == mBinding.tvChangeMusic)
        {
            mClickCallback.onClickChangeMusic();
        } else if (v == mBinding.tvCloseMusic)
        {
            mClickCallback.onClickCloseMusic();
        } else if (v == mBinding.tvMusicEffect)
        {
            mClickCallback.onClickMusicEffect();
        }
    }

    public interface ClickCallback
    {
        void onClickPlayControl();

        void onClickChangeMusic();

        void onClickCloseMusic();

        void onClickMusicEffect();
    }
}
