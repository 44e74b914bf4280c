/*
 * Adapts Tencent's TXAudioEffectManager to IAudioManager for background music. Setters record the
 * path, loop flag, volume and start offset. startPlay builds a music parameter with the fixed id
 * 1, starts it and registers an observer; mPlayState then moves through idle, playing and pause as
 * pause, resume and stop are called. The observer seeks to the start offset when playback begins,
 * tracks progress, and on completion stops, reports the finish and restarts if looping. State
 * changes and music events go out through FStream proxies tagged with the manager's tag.
 */
package com.raltedex.live.module.livesdk.tencent.audio;

import android.text.TextUtils;

import com.raltedex.live.module.livesdk.audio.IAudioManager;
import com.raltedex.live.module.log.AudioManagerLogger;
import com.sd.lib.log.FLogger;
import com.sd.lib.log.ext.FLogBuilder;
import com.sd.lib.stream.FStream;
import com.tencent.liteav.audio.TXAudioEffectManager;

/**
 * 腾讯背景音乐相关管理类
 */
public class TCAudioManager implements IAudioManager {
    private final String mTag;
    private final TXAudioEffectManager mManager;

    public TCAudioManager(String tag, TXAudioEffectManager manager) {
        mTag = tag;
        mManager = manager;
        FLogger.get(AudioManagerLogger.class).info(new FLogBuilder().add("create")
                .pair("tag", tag)
                .pair("manager", manager)
                .instance(this).toString());
    }

    /**
     * Builds a fresh FStream proxy on each call, tagged with mTag, so the notification is
     * addressed to listeners under that tag.
     */
    private PlayStateChangeCallback getPlayStateChangeCallback() {
        return new FStream.ProxyBuilder()
                .setTag(mTag)
                .build(PlayStateChangeCallback.class);
    }

    private PlayCallback getPlayCallback() {
        return new FStream.ProxyBuilder()
                .setTag(mTag)
                .build(PlayCallback.class);
    }

    @Override
    public void init() {
        FLogger.get(AudioManagerLogger.class).info(new FLogBuilder().add("init")
                .instance(this).toString());
    }

    @Override
    public String getTag() {
        return mTag;
    }

    @Override
    public PlayState getPlayState() {
        return mPlayState;
    }

    /**
     * Starts idle and changes only through setPlayState. The start, pause, resume and stop methods
     * call setPlayState after making the manager call.
     */
    private PlayState mPlayState = PlayState.idle;

    @Override
    public long getDurationTotal() {
        return mDurationTotal;
    }

    @Override
    public long getDurationCurrent() {
        return mDurationCurrent;
    }

    /**
     * mDurationTotal comes from setMusicPath and mDurationCurrent from the observer's progress;
     * stopPlay resets neither.
     */
    private long mDurationTotal;
    private long mDurationCurrent;

    private String mMusicPath;
    private long mPlayStartTime; //播放开始时间

    private boolean mIsMusicLoop; //是否循环
    /**
     * Kept between plays, clamped to 0..100, and applied again each time startPlay creates a new
     * music parameter.
     */
    private int mMusicVolume; //音乐音量

    /**
     * Created by startPlay from idle and left in place afterwards. Pause, resume, stop and the
     * music volume calls act on its id, and they skip the manager call while it is still null.
     */
    private TXAudioEffectManager.AudioMusicParam mMusicParam;
    private final TXAudioEffectManager.TXMusicPlayObserver mTXMusicPlayObserver = new TXAudioEffectManager.TXMusicPlayObserver() {
        @Override
        public void onStart(int id, int errCode) {
            FLogger.get(AudioManagerLogger.class).info(new FLogBuilder().clazz(TXAudioEffectManager.TXMusicPlayObserver.class).add("onStart")
                    .pair("id", id)
                    .pair("code", errCode)
                    .pair("playState", mPlayState)
                    .pair("mManager", mManager)
                    .instance(TCAudioManager.this)
                    .toString());

            if (mManager == null) {
                return;
            }

            // The seek happens in onStart, after the music has started, and a start time of 0
            // plays from the beginning. For example, setPlayStartTime(30000) makes each start,
            // loop restarts included, jump to 30 s.
            if (mPlayStartTime > 0 && mMusicParam != null) {
                mManager.seekMusicToPosInMS(mMusicParam.id, (int) mPlayStartTime);
            }

            getPlayCallback().onMusicStart();
        }

        @Override
        public void onPlayProgress(int id, long currentTimeMS, long totalTimeMS) {
            // Only the current position is tracked here. totalTimeMS is ignored, so the total
            // stays whatever setMusicPath found.
            mDurationCurrent = currentTimeMS;
        }

        @Override
        public void onComplete(int id, int errCode) {
            FLogger.get(AudioManagerLogger.class).info(new FLogBuilder().clazz(TXAudioEffectManager.TXMusicPlayObserver.class).add("onComplete")
                    .pair("id", id)
                    .pair("code", errCode)
                    .pair("playState", mPlayState)
                    .pair("mManager", mManager)
                    .instance(TCAudioManager.this)
                    .toString());

            if (mManager == null) {
                return;
            }

            // Stopping first drops the state to idle, which notifies listeners and lets the loop
            // check below pass. startPlay then builds a fresh parameter, and the new onStart seeks
            // to mPlayStartTime again.
            TCAudioManager.this.stopPlay();
            getPlayCallback().onMusicFinish();
            if (mIsMusicLoop && mPlayState == PlayState.idle) {
                startPlay();
            }
        }
    };

    @Override
    public void setMusicPath(String musicPath) {
        mMusicPath = musicPath;
        // Reset first, so a missing manager or an empty path leaves a total of 0 rather than the
        // previous song's length. The new path is used on the next start from idle, not by music
        // already playing.
        mDurationTotal = 0;

        FLogger.get(AudioManagerLogger.class).info(new FLogBuilder().add("setMusicPath")
                .pair("path", musicPath)
                .pair("mPlayState", mPlayState)
                .pair("mManager", mManager)
                .instance(this)
                .toString());

        if (mManager == null) {
            return;
        }

        if (!TextUtils.isEmpty(musicPath)) {
            long duration = mManager.getMusicDurationInMS(musicPath);
            mDurationTotal = duration;
        }
    }

    @Override
    public void setMusicLoop(boolean loop) {
        mIsMusicLoop = loop;

        FLogger.get(AudioManagerLogger.class).info(new FLogBuilder().add("setMusicLoop")
                .pair("loop", loop)
                .instance(this)
                .toString());
    }

    @Override
    public void setMusicVolume(int musicVolume) {
        // Clamped to 0..100: 150 becomes 100 and -5 becomes 0. The clamped value is stored so
        // startPlay can reapply it.
        if (musicVolume < 0) {
            musicVolume = 0;
        }
        if (musicVolume > 100) {
            musicVolume = 100;
        }

        mMusicVolume = musicVolume;

        FLogger.get(AudioManagerLogger.class).info(new FLogBuilder().add("setMusicVolume")
                .pair("volume", musicVolume)
                .pair("mPlayState", mPlayState)
                .pair("mManager", mManager)
                .instance(this)
                .toString());

        if (mManager == null) {
            return;
        }

        // Applied to both the local playout and the published stream. With no parameter yet, only
        // the stored value changes.
        if (mMusicParam != null) {
            mManager.setMusicPlayoutVolume(mMusicParam.id, musicVolume);
            mManager.setMusicPublishVolume(mMusicParam.id, musicVolume);
        }
    }

    @Override
    public void setVoiceVolume(int voiceVolume) {
        // Clamped like the music volume but not stored, so it is applied only here and only when a
        // manager exists.
        if (voiceVolume < 0) {
            voiceVolume = 0;
        }
        if (voiceVolume > 100) {
            voiceVolume = 100;
        }

        FLogger.get(AudioManagerLogger.class).info(new FLogBuilder().add("setVoiceVolume")
                .pair("volume", voiceVolume)
                .pair("mPlayState", mPlayState)
                .pair("mManager", mManager)
                .instance(this)
                .toString());

        if (mManager == null) {
            return;
        }

        mManager.setVoiceCaptureVolume(voiceVolume);
    }

    @Override
    public void setPlayStartTime(long startTime) {
        // Only recorded; it takes effect at the next onStart, so changing it during playback does
        // not move the current music.
        this.mPlayStartTime = startTime;

        FLogger.get(AudioManagerLogger.class).info(new FLogBuilder().add("setPlayStartTime")
                .pair("time", startTime)
                .pair("mPlayState", mPlayState)
                .instance(this)
                .toString());
    }

    @Override
    public void startPlay() {
        final String musicPath = mMusicPath;
        if (TextUtils.isEmpty(musicPath)) {
            return;
        }
        if (mManager == null) {
            return;
        }
        // Starting works only from idle; while playing or paused this call does nothing, and a
        // paused track needs resumePlay instead.
        if (mPlayState == PlayState.idle) {
            mMusicParam = new TXAudioEffectManager.AudioMusicParam(1, musicPath);
            mMusicParam.publish = true;
            // Runs after mMusicParam is set, so the stored volume reaches the new id 1 before
            // playback starts.
            setMusicVolume(mMusicVolume);
            boolean isStarted = mManager.startPlayMusic(mMusicParam);

            FLogger.get(AudioManagerLogger.class).info(new FLogBuilder().add("startPlay")
                    .pair("result", isStarted)
                    .instance(this)
                    .toString());

            // The observer is attached only after a successful start. On failure the state stays
            // idle and mMusicParam keeps the unstarted parameter.
            if (isStarted) {
                mManager.setMusicObserver(1, mTXMusicPlayObserver);
                setPlayState(PlayState.playing);
            }
        }
    }

    @Override
    public void pausePlay() {
        if (mManager == null) {
            return;
        }
        // Pausing is valid only from playing, just as resumePlay is only from pause, so repeated
        // calls change nothing.
        if (mPlayState == PlayState.playing) {
            if (mMusicParam != null) {
                mManager.pausePlayMusic(mMusicParam.id);

                FLogger.get(AudioManagerLogger.class).info(new FLogBuilder().add("pausePlay")
                        .instance(this)
                        .toString());

                setPlayState(PlayState.pause);
            }
        }
    }

    @Override
    public void resumePlay() {
        if (mManager == null) {
            return;
        }
        if (mPlayState == PlayState.pause) {
            if (mMusicParam != null) {
                mManager.resumePlayMusic(mMusicParam.id);

                FLogger.get(AudioManagerLogger.class).info(new FLogBuilder().add("resumePlay")
                        .instance(this)
                        .toString());

                setPlayState(PlayState.playing);
            }
        }
    }

    @Override
    public void performPlayPause() {
        FLogger.get(AudioManagerLogger.class).info(new FLogBuilder().add("performPlayPause")
                .pair("mPlayState", mPlayState)
                .instance(this)
                .toString());

        // Toggles by state: idle starts, pause resumes, playing pauses.
        if (mPlayState == PlayState.idle) {
            startPlay();
        } else if (mPlayState == PlayState.pause) {
            resumePlay();
        } else if (mPlayState == PlayState.playing) {
            pausePlay();
        }
    }

    @Override
    public void stopPlay() {
        if (mManager == null) {
            return;
        }
        // Works from playing or pause and returns the state to idle, which is what lets startPlay
        // run again.
        if (mPlayState != PlayState.idle) {
            if (mMusicParam != null) {
                mManager.stopPlayMusic(mMusicParam.id);

                FLogger.get(AudioManagerLogger.class).info(new FLogBuilder().add("stopPlay")
                        .instance(this)
                        .toString());

                setPlayState(PlayState.idle);
            }
        }
    }

    private void setPlayState(PlayState playState) {
        // Listeners hear only real changes; setting the current state again neither logs nor
        // notifies.
        if (mPlayState != playState) {
            mPlayState = playState;

            FLogger.get(AudioManagerLogger.class).info(new FLogBuilder().add("setPlayState")
                    .pair("playState", playState)
                    .instance(this)
                    .toString());

            getPlayStateChangeCallback().onPlayStateChanged(playState);
        }
    }

    @Override
    public void destroy() {
        FLogger.get(AudioManagerLogger.class).info(new FLogBuilder().add("destroy start")
                .pair("mPlayState", mPlayState)
                .instance(this)
                .toString());

        // After stopping, the path is cleared, so a later startPlay returns at once until
        // setMusicPath is called again.
        stopPlay();
        this.mMusicPath = null;

        FLogger.get(AudioManagerLogger.class).info(new FLogBuilder().add("destroy finish")
                .pair("mPlayState", mPlayState)
                .instance(this)
                .toString());
    }
}
