/*
 * Drives short video recording as a state machine over Prepare, Recording, RecordPart and
 * RecordPartShowDelete, keeping background music and an optional follow video in step with the
 * camera recording. UI actions such as clickRecord, clickDeletePart, clickNextPage and
 * startCountDownRecord change state through setState. The record SDK reports progress and
 * completion back through the RecordCallback registered in initSDK. Each outcome reaches listeners
 * as a Callback or FollowVideoCallback stream event. initSDK must run before recording, and
 * onDestroy undoes its registrations.
 */
package com.raltedex.live.module.smv.record.business;

import android.text.TextUtils;
import android.view.View;

import com.raltedex.live.module.livesdk.play.IPlaySDK;
import com.raltedex.live.module.livesdk.tencent.common.TCLocalVideoInfo;
import com.raltedex.live.module.livesdk.tencent.play.TCVodPlaySDK;
import com.raltedex.live.module.smv.record.common.PublishVideoSession;
import com.raltedex.live.module.smv.record.model.VideoMusicModel;
import com.raltedex.live.module.smv.record.sdk.IRecordVideoSDK;
import com.raltedex.live.module.smv.record.sdk.impl.TCRecordVideoSDK;
import com.raltedex.live.module.smv.record.sdk.model.RecordVideoResult;
import com.sd.lib.context.FContext;
import com.sd.lib.stream.FStream;
import com.sd.lib.stream.FStreamManager;
import com.sd.libcore.business.FBusiness;

/**
 * 录制视频逻辑：模式(视频、GIF、相册)、分段录制、倒计时录制、配乐和跟拍
 */
public class RecordVideoBusiness extends FBusiness
{
    private final TCRecordVideoSDK mRecordSDK;
    /**
     * Created on the first getPlaySDK call; null means no follow-video player was ever needed.
     */
    private IPlaySDK mPlaySDK;

    private Mode mMode = Mode.Video;
    private State mState = State.Prepare;
    private VideoMusicModel mMusicModel;
    /**
     * Set only after the follow video's info was read; when non-null, start, resume, pause and
     * reset also drive the player.
     */
    private String mFollowVideoPath;
    /**
     * 倒计时录制的结束时间，0表示没有倒计时录制
     */
    private int mCountDownEndTime;

    public RecordVideoBusiness(String tag)
    {
        super(tag);
        mRecordSDK = new TCRecordVideoSDK(tag);
    }

    public TCRecordVideoSDK getRecordSDK()
    {
        return mRecordSDK;
    }

    /**
     * 跟拍视频的播放
     */
    public IPlaySDK getPlaySDK()
    {
        // Created lazily with the application context from FContext, so recording without a follow
        // video never builds a player.
        if (mPlaySDK == null)
        {
            mPlaySDK = new TCVodPlaySDK(getTag());
            mPlaySDK.init(FContext.get());
        }
        return mPlaySDK;
    }

    public void initSDK(View videoView)
    {
        mRecordSDK.init(videoView);
        // Registration lets progress, completion and play errors reach this object; each callback
        // reports this business's tag.
        FStreamManager.getInstance().register(mRecordCallback);
        FStreamManager.getInstance().register(mPlayErrorCallback);
    }

    /**
     * 设置跟拍的视频
     *
     * @return 视频读取失败返回false
     */
    public boolean setFollowVideo(View videoView, String path)
    {
        // The video is read first; if that fails, nothing changes and follow mode stays off.
        final TCLocalVideoInfo info = TCLocalVideoInfo.from(path);
        if (info == null)
        {
            return false;
        }
        mFollowVideoPath = path;
        getPlaySDK().setVideoView(videoView);
        getPlaySDK().setUrl(path);
        // Looping keeps the reference video playing when the recording runs longer than it.
        getPlaySDK().setLoop(true);
        getStream(FollowVideoCallback.class).bsInitFollowVideoInfo(info);
        return true;
    }

    public boolean isFollowVideo()
    {
        return mFollowVideoPath != null;
    }

    public Mode getMode()
    {
        return mMode;
    }

    public State getState()
    {
        return mState;
    }

    public VideoMusicModel getMusicModel()
    {
        return mMusicModel;
    }

    /**
     * 设置配乐，null不使用配乐
     */
    public void setMusicModel(VideoMusicModel model)
    {
        mMusicModel = model;
        // Current music is stopped before its path is replaced.
        mRecordSDK.getBGM().stopBGM();
        mRecordSDK.getBGM().setBGMPath(model == null ? null : model.getPath());
        if (model != null)
        {
            // Per IRecordBGM, start and end take effect on the next startBGM.
            mRecordSDK.getBGM().setBGMTime(model.getStartTime(), model.getEndTime());
        }
        getStream(Callback.class).bsMusicSelected(model);
    }

    public void setModeVideo(int minDuration, int maxDuration)
    {
        setMode(Mode.Video, minDuration, maxDuration);
    }

    /**
     * GIF录制固定时长
     */
    public void setModeGif(int duration)
    {
        // Minimum and maximum are equal, so 3000 gives a GIF of exactly 3000 ms.
        setMode(Mode.Gif, duration, duration);
    }

    public void setModeAlbum()
    {
        // Album leaves the configured durations and the progress bar as they were.
        mMode = Mode.Album;
        getStream(Callback.class).bsModeChanged(mMode);
    }

    private void setMode(Mode mode, int minDuration, int maxDuration)
    {
        mMode = mode;
        mRecordSDK.getConfig().setMinDuration(minDuration);
        mRecordSDK.getConfig().setMaxDuration(maxDuration);
        getStream(Callback.class).bsInitProgressBar(maxDuration, minDuration);
        getStream(Callback.class).bsModeChanged(mode);
    }

    private void setState(State state)
    {
        // Listeners hear only real changes, but the next-step button is refreshed on every call.
        if (mState != state)
        {
            mState = state;
            getStream(Callback.class).bsStateChanged(state);
        }
        notifyNextStep();
    }

    private void notifyNextStep()
    {
        final int duration = mRecordSDK.getDuration();
        // Example: with a 3000 ms minimum, 2500 ms recorded hides next step and 3000 ms shows it;
        // in Prepare it is hidden regardless of duration.
        getStream(Callback.class).bsShowNextStep(mState.hasRecord() && duration >= mRecordSDK.getConfig().getMinDuration());
    }

    /**
     * 点击录制按钮：开始、暂停或继续录制
     */
    public void clickRecord()
    {
        switch (mState)
        {
            case Prepare:
                startRecord();
                break;
            case Recording:
                // a GIF records its whole length at once
                if (mMode == Mode.Video)
                {
                    pauseRecord();
                }
                break;
            case RecordPart:
            case RecordPartShowDelete:
                // Parts that already fill the maximum cannot be extended, so the user gets a tip
                // instead.
                if (mRecordSDK.getDuration() >= mRecordSDK.getConfig().getMaxDuration())
                {
                    getStream(Callback.class).bsShowRecordFullTips();
                } else
                {
                    resumeRecord();
                }
                break;
        }
    }

    private boolean startRecord()
    {
        // If the SDK refuses to start, music, follow video and state stay untouched.
        if (!mRecordSDK.startRecord())
        {
            return false;
        }
        mRecordSDK.getBGM().startBGM();
        if (isFollowVideo())
        {
            // The follow video restarts from zero so it lines up with the first part.
            getPlaySDK().seek(0);
            getPlaySDK().resume();
        }
        setState(State.Recording);
        return true;
    }

    private boolean resumeRecord()
    {
        if (!mRecordSDK.resumeRecord())
        {
            return false;
        }
        mRecordSDK.getBGM().resumeBGM();
        if (isFollowVideo())
        {
            // Resumes from where the previous part paused it, so later parts stay aligned.
            getPlaySDK().resume();
        }
        setState(State.Recording);
        return true;
    }

    private void pauseRecord()
    {
        // Only a successful pause ends the part.
        if (!mRecordSDK.pauseRecord())
        {
            return;
        }
        onPartRecorded();
    }

    /**
     * 一段录制结束(暂停或者录满)
     */
    private void onPartRecorded()
    {
        mRecordSDK.getBGM().pauseBGM();
        if (isFollowVideo())
        {
            getPlaySDK().pause();
        }
        // The end time is cleared before listeners are told, so a countdown reports only once.
        if (mCountDownEndTime > 0)
        {
            final int endTime = mCountDownEndTime;
            mCountDownEndTime = 0;
            // Reaching the end time counts as finished, and a pause before it, whether manual or
            // from onPause, counts as cancelled. Example: an end of 10000 with 7000 ms recorded is
            // cancelled.
            if (mRecordSDK.getDuration() >= endTime)
            {
                getStream(Callback.class).bsCountDownRecordFinished(endTime);
            } else
            {
                getStream(Callback.class).bsCountDownRecordCancelled(endTime);
            }
        }
        getStream(Callback.class).bsNewPartRecorded();
        setState(State.RecordPart);
    }

    /**
     * 倒计时结束后开始录制，录到endTime自动暂停
     *
     * @return 没有开始录制返回false
     */
    public boolean startCountDownRecord(int endTime)
    {
        // Countdown works only in video mode and needs room beyond what is recorded: with 4000 ms
        // recorded, endTime 4000 returns false while 6000 can start.
        if (mMode != Mode.Video || endTime <= mRecordSDK.getDuration())
        {
            return false;
        }
        final boolean result;
        if (mState == State.Prepare)
        {
            result = startRecord();
        } else if (mState == State.RecordPart || mState == State.RecordPartShowDelete)
        {
            result = resumeRecord();
        } else
        {
            // While a part is already running, a countdown cannot attach to it.
            result = false;
        }
        if (result)
        {
            // Stored only on success, so a failed start leaves no pending auto-pause.
            mCountDownEndTime = endTime;
        }
        return result;
    }

    /**
     * 第一次点击选中最后一段，第二次删除
     */
    public void clickDeletePart()
    {
        if (mState == State.RecordPart)
        {
            setState(State.RecordPartShowDelete);
        } else if (mState == State.RecordPartShowDelete)
        {
            mRecordSDK.getPartsManager().deleteLast();
            getStream(Callback.class).bsLastPartDeleted();
            // Deleting the last remaining part returns to Prepare through resetState.
            if (mRecordSDK.getDuration() <= 0)
            {
                resetState();
            } else
            {
                setState(State.RecordPart);
            }
        }
    }

    /**
     * 下一步：完成录制，生成视频
     */
    public void clickNextPage()
    {
        // Same rule as the next-step button, so a click while it would be hidden does nothing.
        if (mState.hasRecord() && mRecordSDK.getDuration() >= mRecordSDK.getConfig().getMinDuration())
        {
            if (mState == State.Recording)
            {
                // The running part is ended first so it is included in the result.
                pauseRecord();
            }
            if (mRecordSDK.completeRecord())
            {
                // The progress display stays until onRecordComplete hides it.
                getProgress().bsShowProgress("");
            }
        }
    }

    /**
     * 删除所有录制，回到准备状态
     */
    public void resetState()
    {
        mCountDownEndTime = 0;
        mRecordSDK.stopRecord();
        mRecordSDK.getBGM().stopBGM();
        if (isFollowVideo())
        {
            // The follow video is rewound but not paused here.
            getPlaySDK().seek(0);
        }
        // The progress bar is rebuilt from the current config, so it matches whichever mode was
        // set last.
        final int max = mRecordSDK.getConfig().getMaxDuration();
        getStream(Callback.class).bsInitProgressBar(max, mRecordSDK.getConfig().getMinDuration());
        setState(State.Prepare);
    }

    public void onResume()
    {
        mRecordSDK.startCamera();
    }

    public void onPause()
    {
        // An active part is ended before the camera stops, which also pauses the music and the
        // follow video.
        if (mState == State.Recording)
        {
            pauseRecord();
        }
        mRecordSDK.stopCamera();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        FStreamManager.getInstance().unregister(mRecordCallback);
        FStreamManager.getInstance().unregister(mPlayErrorCallback);
        mRecordSDK.destroy();
        // The player exists only if getPlaySDK was ever called.
        if (mPlaySDK != null)
        {
            mPlaySDK.destroy();
        }
    }

    private final IRecordVideoSDK.RecordCallback mRecordCallback = new IRecordVideoSDK.RecordCallback()
    {
        @Override
        public void onRecordProgress(long duration)
        {
            getStream(Callback.class).bsRecordProgress(duration);
            notifyNextStep();
            // Countdown auto-pause: once progress reaches the end time, the part ends through
            // pauseRecord.
            if (mCountDownEndTime > 0 && duration >= mCountDownEndTime)
            {
                pauseRecord();
            }
        }

        @Override
        public void onRecordComplete(RecordVideoResult result)
        {
            getProgress().bsHideProgress();
            // a recording that filled its length ends its part here
            if (mState == State.Recording)
            {
                onPartRecorded();
            }
            // A completion without a video path only closes the part, and listeners get no
            // bsRecordComplete.
            if (TextUtils.isEmpty(result.videoPath))
            {
                return;
            }
            // The chosen music is stored in the publish session so later steps can read it.
            PublishVideoSession.getInstance().setRecordMusicModel(mMusicModel);
            getStream(Callback.class).bsRecordComplete(result);
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> clazz)
        {
            return getTag();
        }
    };

    private final IPlaySDK.PlayErrorCallback mPlayErrorCallback = new IPlaySDK.PlayErrorCallback()
    {
        @Override
        public void onPlayError()
        {
            // Play errors carry no detail here, so listeners always get -1 and "play error".
            getStream(FollowVideoCallback.class).bsJoinFollowVideoError(-1, "play error");
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> clazz)
        {
            return getTag();
        }
    };

    public enum Mode
    {
        Video, Gif, Album
    }

    public enum State
    {
        /**
         * 还没有录制
         */
        Prepare,
        Recording,
        /**
         * 录制了一段或多段，暂停中
         */
        RecordPart,
        /**
         * 选中了最后一段，再点删除就删除它
         */
        RecordPartShowDelete;

        /**
         * True in every state except Prepare, that is, once a part is being or has been recorded.
         */
        public boolean hasRecord()
        {
            return this != Prepare;
        }
    }

    /**
     * Events this business sends through getStream to listeners of its tag.
     */
    public interface Callback extends FStream
    {
        void bsModeChanged(Mode mode);

        void bsStateChanged(State state);

        void bsInitProgressBar(int maxDuration, int minDuration);

        void bsRecordProgress(long progressTime);

        void bsNewPartRecorded();

        void bsRecordComplete(RecordVideoResult recordVideoResult);

        /**
         * @param show 录够最短时长才可以下一步
         */
        void bsShowNextStep(boolean show);

        void bsLastPartDeleted();

        void bsShowRecordFullTips();

        void bsCountDownRecordCancelled(int endTime);

        void bsCountDownRecordFinished(int endTime);

        void bsMusicSelected(VideoMusicModel model);
    }

    public interface FollowVideoCallback extends FStream
    {
        void bsInitFollowVideoInfo(TCLocalVideoInfo info);

        void bsJoinFollowVideoError(int error, String msg);
    }
}
