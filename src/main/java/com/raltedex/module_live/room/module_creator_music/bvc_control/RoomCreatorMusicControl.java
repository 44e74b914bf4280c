/*
 * Host background-music panel. The plugin "music" stream opens a song picker. Choosing a song
 * calls playMusic, which checks the downloaded file, configures the push SDK's audio manager with
 * the effect-panel volumes, starts playback, shows the display view, and starts a 500 ms looper
 * that refreshes progress and lyrics. showView swaps the single child between the display view and
 * the effects panel. closeMusic stops the looper, clears mMusic, stops playback and empties the
 * control.
 */
package com.raltedex.module_live.room.module_creator_music.bvc_control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.raltedex.live.module.livemusic.appview.LiveSelectMusicView;
import com.raltedex.live.module.livemusic.common.LiveMusicDownloadManager;
import com.raltedex.live.module.livemusic.dialog.LiveSelectMusicDialog;
import com.raltedex.live.module.livemusic.model.MusicModel;
import com.raltedex.live.module.livesdk.audio.IAudioManager;
import com.raltedex.live.module.livesdk.tencent.push.TCPushSDK;
import com.raltedex.module_live.room.common.bvc_control.BaseRoomControl;
import com.raltedex.module_live.room.module_creator_music.bvc_view.RoomCreatorMusicDisplayView;
import com.raltedex.module_live.room.module_creator_music.bvc_view.RoomMusicEffectsView;
import com.raltedex.module_live.room.module_creator_plugin.stream.StreamClickPluginToolMusic;
import com.sd.lib.looper.impl.FSimpleLooper;
import com.sd.lib.stream.FStream;
import com.sd.lib.stream.FStreamManager;
import com.sd.lib.utils.FViewUtil;
import com.sd.lib.utils.context.FToast;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * 主播的背景音乐：插件工具“音乐”打开选歌，选中下载好的音乐后通过推流SDK播放（推到直播流里），
 * 本View里显示歌名、歌词和进度
 */
public class RoomCreatorMusicControl extends BaseRoomControl
{
    /**
     * The dialog, display view and effects view are each created on first use by their getters and
     * then reused.
     */
    private LiveSelectMusicDialog mSelectMusicDialog;
    private RoomCreatorMusicDisplayView mDisplayView;
    private RoomMusicEffectsView mEffectsView;
    /**
     * Set only after a song passes the file checks and cleared by closeMusic. The update runnable
     * uses it as a guard and for its fallback duration.
     */
    private MusicModel mMusic;

    /**
     * 刷新播放进度和歌词
     */
    private final FSimpleLooper mLooper = new FSimpleLooper();

    public RoomCreatorMusicControl(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        // The progress and lyric refresh runs every 500 ms while the looper is started.
        mLooper.setInterval(500);
        FStreamManager.getInstance().bindStream(mStreamClickPluginToolMusic, this);
        FStreamManager.getInstance().bindStream(mPlayStateChangeCallback, this);
    }

    private IAudioManager getAudioManager()
    {
        // Can return null. playMusic, closeMusic and the update runnable check for that before
        // use.
        return TCPushSDK.getInstance().getAudioManager();
    }

    private LiveSelectMusicDialog getSelectMusicDialog()
    {
        if (mSelectMusicDialog == null)
        {
            mSelectMusicDialog = new LiveSelectMusicDialog(getActivity());
            mSelectMusicDialog.getSelectMusicView().setCallback(new LiveSelectMusicView.Callback()
            {
                @Override
                public void onClickClose()
                {
                    mSelectMusicDialog.dismiss();
                }

                @Override
                public void onSelectMusic(MusicModel model)
                {
                    // The dialog closes before playMusic runs, so it is gone even when playMusic
                    // rejects the file with a toast.
                    mSelectMusicDialog.dismiss();
                    playMusic(model);
                }
            });
        }
        return mSelectMusicDialog;
    }

    private RoomCreatorMusicDisplayView getDisplayView()
    {
        if (mDisplayView == null)
        {
            mDisplayView = new RoomCreatorMusicDisplayView(getContext(), null);
            mDisplayView.setClickCallback(new RoomCreatorMusicDisplayView.ClickCallback()
            {
                @Override
                public void onClickPlayControl()
                {
                    // Toggles play or pause in the SDK. The play icon is updated later by
                    // mPlayStateChangeCallback, not here.
                    getAudioManager().performPlayPause();
                }

                @Override
                public void onClickChangeMusic()
                {
                    getSelectMusicDialog().show();
                }

                @Override
                public void onClickCloseMusic()
                {
                    closeMusic();
                }

                @Override
                public void onClickMusicEffect()
                {
                    // Swaps the display view out for the effects panel. The display view is kept
                    // and shown again when the panel is closed.
                    showView(getEffectsView());
                }
            });
        }
        return mDisplayView;
    }

    private RoomMusicEffectsView getEffectsView()
    {
        if (mEffectsView == null)
        {
            mEffectsView = new RoomMusicEffectsView(getContext(), null);
            mEffectsView.setCallback(new RoomMusicEffectsView.Callback()
            {
                @Override
                public void onMicVolumeChanged(int volume)
                {
                    // Slider changes go straight to the SDK, so volume changes take effect during
                    // playback.
                    getAudioManager().setVoiceVolume(volume);
                }

                @Override
                public void onMusicVolumeChanged(int volume)
                {
                    getAudioManager().setMusicVolume(volume);
                }

                @Override
                public void onClickClose()
                {
                    showView(getDisplayView());
                }
            });
        }
        return mEffectsView;
    }

    /**
     * 在本View里显示歌曲或者音效，null都不显示
     */
    private void showView(View view)
    {
        // Removing all children first keeps at most one panel in this control. Passing null leaves
        // the control empty.
        removeAllViews();
        if (view != null)
        {
            // Detaches the view from any old parent, because addView would throw if it still had
            // one.
            FViewUtil.removeView(view);
            addView(view);
        }
    }

    private void playMusic(MusicModel model)
    {
        final File file = LiveMusicDownloadManager.getInstance().getMusicFile(model.getAudio_id());
        final IAudioManager audioManager = getAudioManager();
        // On a missing file or no audio manager the method returns before touching mMusic or the
        // SDK, so any current song keeps playing.
        if (file == null || !file.exists() || audioManager == null)
        {
            FToast.show("音乐文件不存在");
            return;
        }

        mMusic = model;
        // The previous song is stopped before the new path is set, so only one track plays.
        audioManager.stopPlay();
        audioManager.setMusicPath(file.getAbsolutePath());
        audioManager.setMusicLoop(true);
        // getEffectsView may create the panel here, and its constructor sets 100 and 50 before any
        // callback is attached. These explicit calls are what pass the slider values to the SDK.
        audioManager.setMusicVolume(getEffectsView().getMusicVolume());
        audioManager.setVoiceVolume(getEffectsView().getMicVolume());
        audioManager.startPlay();

        // bindMusic also resets both time labels to 00:00 until the first looper tick.
        getDisplayView().bindMusic(model, readLrc(model));
        showView(getDisplayView());
        mLooper.start(mUpdateRunnable);
    }

    private static String readLrc(MusicModel model)
    {
        // Lyrics are read as UTF-8. A missing file, a null file or a read error all give null
        // instead of failing playback.
        final File file = LiveMusicDownloadManager.getInstance().getMusicLrcFile(model.getAudio_id());
        try
        {
            return file != null && file.exists() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : null;
        } catch (IOException e)
        {
            return null;
        }
    }

    private void closeMusic()
    {
        // The looper stops first, so no refresh runs against a cleared mMusic.
        mLooper.stop();
        mMusic = null;
        final IAudioManager audioManager = getAudioManager();
        if (audioManager != null)
        {
            audioManager.stopPlay();
        }
        showView(null);
    }

    /**
     * 总时长取不到时用歌曲的时长
     */
    private final Runnable mUpdateRunnable = new Runnable()
    {
        @Override
        public void run()
        {
            final IAudioManager audioManager = getAudioManager();
            if (audioManager == null || mMusic == null)
            {
                return;
            }
            // Falls back to the song's own length when the SDK gives no total. For example, a
            // time_len of 180 becomes 180000, matching the millisecond values used for progress.
            long total = audioManager.getDurationTotal();
            if (total <= 0)
            {
                total = mMusic.getTime_len() * 1000;
            }
            getDisplayView().updateTime(audioManager.getDurationCurrent(), total);
        }
    };

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        // Detaching stops the refresh and closes the picker, but does not stop playback.
        mLooper.stop();
        if (mSelectMusicDialog != null)
        {
            mSelectMusicDialog.dismiss();
        }
    }

    private final StreamClickPluginToolMusic mStreamClickPluginToolMusic = new StreamClickPluginToolMusic()
    {
        @Override
        public void clickPluginToolMusic()
        {
            getSelectMusicDialog().show();
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> clazz)
        {
            return getStreamTagRoom();
        }
    };

    /**
     * 推流SDK的背景音乐回调不带tag
     */
    private final IAudioManager.PlayStateChangeCallback mPlayStateChangeCallback = new IAudioManager.PlayStateChangeCallback()
    {
        @Override
        public void onPlayStateChanged(IAudioManager.PlayState playState)
        {
            // The display view may not have been created yet when the SDK reports a state, and in
            // that case the event is ignored.
            if (mDisplayView != null)
            {
                mDisplayView.setPlaying(playState == IAudioManager.PlayState.playing);
            }
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> clazz)
        {
            return null;
        }
    };
}
