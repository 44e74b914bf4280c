/*
 * Wraps a Tencent UGC recorder (TXUGCRecord) behind IRecordVideoSDK, keeping its own camera, flash
 * and record states and reporting each change through FStream proxy callbacks built with the tag
 * given to the constructor. init must run first: it binds the TXCloudVideoView, obtains the
 * recorder, applies a High default resolution and creates the parts manager and BGM helpers that
 * share that recorder, and most later methods use mRecord without a null check. Config setters
 * write into one lazily created TXUGCCustomConfig, which startCamera hands to the camera preview.
 * Recording moves from None to Recording and between Recording and Paused, completion events from
 * the recorder return the state to Paused, and destroy stops everything and releases the recorder.
 */
package com.raltedex.live.module.smv.record.sdk.impl;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import com.raltedex.live.module.livesdk.common.RenderMode;
import com.raltedex.live.module.livesdk.common.VideoResolution;
import com.raltedex.live.module.livesdk.tencent.beauty.TCBeautyManager;
import com.raltedex.live.module.log.RecordSDKLogger;
import com.raltedex.live.module.smv.record.sdk.IRecordBGM;
import com.raltedex.live.module.smv.record.sdk.IRecordPartsManager;
import com.raltedex.live.module.smv.record.sdk.IRecordVideoSDK;
import com.raltedex.live.module.smv.record.sdk.IVideoSDK;
import com.raltedex.live.module.smv.record.sdk.model.RecordVideoResult;
import com.sd.lib.context.FContext;
import com.sd.lib.io.FFileUtils;
import com.sd.lib.log.FLogger;
import com.sd.lib.stream.FStream;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.ugc.TXRecordCommon;
import com.tencent.ugc.TXUGCRecord;

import java.io.File;

/**
 * 视频录制SDK(腾讯)
 */
public class TCRecordVideoSDK implements IRecordVideoSDK
{
    /**
     * Tag set on every callback proxy built below, so events are dispatched under this instance's
     * tag.
     */
    private final String mStreamTag;
    /**
     * Created on first getConfig call; it keeps no values of its own and writes everything into
     * mTXConfig.
     */
    private InternalConfig mConfig;

    private TXUGCRecord mRecord;
    private TXCloudVideoView mVideoView;
    private IRecordPartsManager mPartsManager;

    /**
     * Recorder settings shared by the Config setters and startCamera; destroy does not clear it,
     * so settings and the last camera facing (isFront) carry over to the next init.
     */
    private TXRecordCommon.TXUGCCustomConfig mTXConfig;

    private TCBeautyManager mBeautyManager;
    private IRecordBGM mRecordBGM;
    /**
     * Kept here rather than pushed straight to the recorder so a speed chosen before init is still
     * applied, because fillRecordSpeed runs again at each startRecord.
     */
    private IVideoSDK.VideoSpeed mVideoSpeed = IVideoSDK.VideoSpeed.Normal;

    /**
     * All three states start at None; camera changes drive flash changes through setCameraState.
     */
    private CameraState mCameraState = CameraState.None;
    private RecordState mRecordState = RecordState.None;
    private FlashState mFlashState = FlashState.None;

    public TCRecordVideoSDK(String tag)
    {
        mStreamTag = tag;
    }

    /**
     * Each getter builds a fresh proxy per call; calling a method on it dispatches to the
     * listeners of that callback type under mStreamTag.
     */
    private CameraStateCallback getCameraStateCallback()
    {
        return new FStream.ProxyBuilder().setTag(mStreamTag).build(CameraStateCallback.class);
    }

    private RecordStateCallback getRecordStateCallback()
    {
        return new FStream.ProxyBuilder().setTag(mStreamTag).build(RecordStateCallback.class);
    }

    private RecordCallback getRecordCallback()
    {
        return new FStream.ProxyBuilder().setTag(mStreamTag).build(RecordCallback.class);
    }

    private FlashStateCallback getFlashStateCallback()
    {
        return new FStream.ProxyBuilder().setTag(mStreamTag).build(FlashStateCallback.class);
    }

    private CameraErrorCallback getCameraErrorCallback()
    {
        return new FStream.ProxyBuilder().setTag(mStreamTag).build(CameraErrorCallback.class);
    }

    private RecordErrorCallback getRecordErrorCallback()
    {
        return new FStream.ProxyBuilder().setTag(mStreamTag).build(RecordErrorCallback.class);
    }

    private RecordResultErrorCallback getRecordResultErrorCallback()
    {
        return new FStream.ProxyBuilder().setTag(mStreamTag).build(RecordResultErrorCallback.class);
    }

    @Override
    public void init(View view)
    {
        // Any other view type is rejected with IllegalArgumentException before any state is
        // touched.
        if (view instanceof TXCloudVideoView == false)
        {
            throw new IllegalArgumentException("view must be instance of " + TXCloudVideoView.class.getName());
        }

        // Releases a previously initialized recorder, view and helpers first; on a first init it
        // returns at once because mRecord is still null.
        destroy();

        FLogger.get(RecordSDKLogger.class).info("TCRecordVideoSDK init: " + view);
        mVideoView = (TXCloudVideoView) view;

        // Uses the application context rather than the view's own context.
        mRecord = TXUGCRecord.getInstance(view.getContext().getApplicationContext());
        mRecord.setVideoRecordListener(mVideoRecordListener);

        // Runs on every init, so it overrides any resolution set earlier through getConfig().
        getConfig().setVideoResolution(VideoResolution.High);
        mPartsManager = new TCRecordPartsManager(mRecord);
        mRecordBGM = new TCRecordBGM(mRecord);
    }

    @Override
    public CameraState getCameraState()
    {
        return mCameraState;
    }

    @Override
    public FlashState getFlashState()
    {
        return mFlashState;
    }

    @Override
    public RecordState getRecordState()
    {
        return mRecordState;
    }

    @Override
    public Config getConfig()
    {
        if (mConfig == null)
        {
            mConfig = new InternalConfig();
        }
        return mConfig;
    }

    @Override
    public int getDuration()
    {
        // Reports 0 before init, when no parts manager exists yet.
        return mPartsManager == null ? 0 : mPartsManager.getDuration();
    }

    private TXRecordCommon.TXUGCCustomConfig getTXConfig()
    {
        if (mTXConfig == null)
        {
            mTXConfig = new TXRecordCommon.TXUGCCustomConfig();
        }
        return mTXConfig;
    }

    @Override
    public void startCamera()
    {
        // Only opens the preview from None; on failure the recorder's code goes to the camera
        // error callback and the state stays None.
        if (mCameraState == CameraState.None)
        {
            final int code = mRecord.startCameraCustomPreview(getTXConfig(), mVideoView);
            if (code == 0)
            {
                FLogger.get(RecordSDKLogger.class).info("startCamera");
                // The facing comes from the config, which setCameraState keeps in step, so a
                // restart reopens the last used camera.
                setCameraState(getTXConfig().isFront ? CameraState.Front : CameraState.Back);
            } else
            {
                FLogger.get(RecordSDKLogger.class).severe("startCamera error:" + code);
                getCameraErrorCallback().onError(code, "startCamera error");
            }
        }
    }

    @Override
    public void stopCamera()
    {
        // No-op while no camera is open; moving to None also sets the flash state to None.
        if (mCameraState != CameraState.None)
        {
            mRecord.stopCameraPreview();
            FLogger.get(RecordSDKLogger.class).info("stopCamera");
            setCameraState(CameraState.None);
        }
    }

    @Override
    public void switchCamera()
    {
        FLogger.get(RecordSDKLogger.class).info("switchCamera");
        // With no camera open this starts the preview instead of switching.
        if (mCameraState == CameraState.None)
        {
            startCamera();
        } else if (mCameraState == CameraState.Front)
        {
            // Front goes to back (false) and back to front (true); the state only changes when the
            // recorder reports that the switch worked.
            final boolean result = mRecord.switchCamera(false);
            if (result)
            {
                setCameraState(CameraState.Back);
            }
        } else if (mCameraState == CameraState.Back)
        {
            final boolean result = mRecord.switchCamera(true);
            if (result)
            {
                setCameraState(CameraState.Front);
            }
        }
    }

    private void setCameraState(CameraState cameraState)
    {
        // Null is rejected, and an unchanged state does nothing, so callbacks fire only on real
        // changes.
        if (cameraState == null)
        {
            throw new IllegalArgumentException();
        }

        if (mCameraState != cameraState)
        {
            final CameraState old = mCameraState;
            mCameraState = cameraState;
            FLogger.get(RecordSDKLogger.class).info("setCameraState: " + mCameraState);

            // The torch is turned off on every camera change; the front camera gets no flash
            // control (None), while the back camera starts with Close so toggleFlash can act.
            mRecord.toggleTorch(false);
            if (mCameraState == CameraState.Front)
            {
                // Writing isFront back into the config keeps a later startCamera on the same
                // camera.
                getTXConfig().isFront = true;
                setFlashState(FlashState.None);
            } else if (mCameraState == CameraState.Back)
            {
                getTXConfig().isFront = false;
                setFlashState(FlashState.Close);
            } else if (mCameraState == CameraState.None)
            {
                setFlashState(FlashState.None);
            }

            // Runs after the flash update, so listeners get the flash callback before the camera
            // callback with old and new states.
            getCameraStateCallback().onCameraStateChanged(old, mCameraState);
        }
    }

    @Override
    public void toggleFlash()
    {
        // Flash works only on the back camera; any other state than Close, i.e. Open, turns the
        // torch off, and the state follows only when toggleTorch returns true.
        if (mCameraState == CameraState.Back)
        {
            FLogger.get(RecordSDKLogger.class).info("toggleFlash");
            if (mFlashState == FlashState.Close)
            {
                final boolean result = mRecord.toggleTorch(true);
                if (result)
                {
                    setFlashState(FlashState.Open);
                }
            } else
            {
                final boolean result = mRecord.toggleTorch(false);
                if (result)
                {
                    setFlashState(FlashState.Close);
                }
            }
        }
    }

    private void setFlashState(FlashState flashState)
    {
        // No null check here; every caller passes a constant, and an unchanged value fires no
        // callback.
        if (mFlashState != flashState)
        {
            mFlashState = flashState;
            FLogger.get(RecordSDKLogger.class).info("setFlashState: " + mFlashState);
            getFlashStateCallback().onFlashStateChanged(mFlashState);
        }
    }

    public TCBeautyManager getBeautyManager()
    {
        // Returns null before init; otherwise wraps the recorder's beauty manager once and reuses
        // it until destroy clears it, so the next init wraps the new recorder.
        if (mRecord == null)
        {
            return null;
        }
        if (mBeautyManager == null)
        {
            mBeautyManager = new TCBeautyManager(mRecord.getBeautyManager());
        }
        return mBeautyManager;
    }

    @Override
    public void setBeautyFilter(Bitmap bitmapWhite, int whiteIntensity, Bitmap bitmapFilter, int filterIntensity, float lookupFilter)
    {
        // Intensities arrive as percentages and are scaled to fractions, e.g. 80 becomes 0.8f.
        mRecord.setFilter(bitmapWhite, whiteIntensity / 100f, bitmapFilter, filterIntensity / 100f, lookupFilter);
    }

    @Override
    public void setVideoProcessListener(TXUGCRecord.VideoCustomProcessListener listener)
    {
        mRecord.setVideoProcessListener(listener);
        FLogger.get(RecordSDKLogger.class).info("setVideoProcessListener: " + listener);
    }

    @Override
    public void setMute(boolean mute)
    {
        FLogger.get(RecordSDKLogger.class).info("setMute: " + mute);
        mRecord.setMute(mute);
    }

    @Override
    public void setRenderMode(RenderMode mRenderMode)
    {
        FLogger.get(RecordSDKLogger.class).info("setRenderMode: " + mRenderMode);
        // Fill maps to 0 and Fit to 1; any other value leaves the recorder unchanged, and a null
        // mode throws NullPointerException from the switch.
        switch (mRenderMode)
        {
            case Fill:
                mRecord.setVideoRenderMode(0);
                break;
            case Fit:
                mRecord.setVideoRenderMode(1);
                break;
        }
    }

    @Override
    public void setVideoSpeed(IVideoSDK.VideoSpeed videoSpeed)
    {
        // A null speed is rejected; otherwise the value is stored even before init and sent to the
        // recorder now if one exists.
        if (videoSpeed == null)
        {
            throw new IllegalArgumentException("recordSpeed is null");
        }

        FLogger.get(RecordSDKLogger.class).info("setRecordSpeed: " + videoSpeed);
        mVideoSpeed = videoSpeed;
        fillRecordSpeed();
    }

    private void fillRecordSpeed()
    {
        if (mRecord == null)
        {
            return;
        }

        // The five speeds map in order to 0 through 4, e.g. Normal becomes 2.
        switch (mVideoSpeed)
        {
            case Slowest:
                mRecord.setRecordSpeed(0);
                break;
            case Slow:
                mRecord.setRecordSpeed(1);
                break;
            case Normal:
                mRecord.setRecordSpeed(2);
                break;
            case Fast:
                mRecord.setRecordSpeed(3);
                break;
            case Fastest:
                mRecord.setRecordSpeed(4);
                break;
        }
    }

    @Override
    public IRecordBGM getBGM()
    {
        return mRecordBGM;
    }

    private File[] createRecordFile()
    {
        // Returns null when the files directory can't be obtained, which startRecord reports as
        // error -1.
        File dir = FFileUtils.getFilesDir("smv_record", FContext.get());
        if (dir == null)
        {
            return null;
        }

        // Fixed names in one directory, so every recording reuses the same video and cover paths.
        return new File[]{
                new File(dir, "smv_record" + ".mp4"),
                new File(dir, "smv_record" + ".jpg"),
        };
    }

    @Override
    public boolean startRecord()
    {
        // Only starts from None; from Recording or Paused it returns false without any callback.
        if (mRecordState == RecordState.None)
        {
            File[] files = createRecordFile();
            if (files == null || files.length != 2)
            {
                getRecordErrorCallback().onError(-1, "create record file error");
                return false;
            }

            File videoFile = files[0];
            File coverFile = files[1];

            // Applies the stored speed before starting, covering a setVideoSpeed call made before
            // init.
            fillRecordSpeed();
            final int code = mRecord.startRecord(videoFile.getAbsolutePath(), coverFile.getAbsolutePath());
            if (code == 0)
            {
                FLogger.get(RecordSDKLogger.class).info("startRecord");
                setRecordState(RecordState.Recording);
                return true;
            } else
            {
                FLogger.get(RecordSDKLogger.class).severe("startRecord error: " + code);
                getRecordErrorCallback().onError(code, "startRecord error");
            }
        }
        return false;
    }

    @Override
    public boolean pauseRecord()
    {
        // Valid only while Recording; a non-zero recorder result is reported with that code and
        // leaves the state unchanged.
        if (mRecordState == RecordState.Recording)
        {
            final int result = mRecord.pauseRecord();
            if (result == 0)
            {
                FLogger.get(RecordSDKLogger.class).info("pauseRecord");
                setRecordState(RecordState.Paused);
                return true;
            } else
            {
                FLogger.get(RecordSDKLogger.class).severe("pauseRecord error: " + result);
                getRecordErrorCallback().onError(result, "pauseRecord error");
            }
        }
        return false;
    }

    @Override
    public boolean resumeRecord()
    {
        // Mirrors pauseRecord: valid only from Paused, and on failure the state stays Paused.
        if (mRecordState == RecordState.Paused)
        {
            final int result = mRecord.resumeRecord();
            if (result == 0)
            {
                FLogger.get(RecordSDKLogger.class).info("resumeRecord");
                setRecordState(RecordState.Recording);
                return true;
            } else
            {
                FLogger.get(RecordSDKLogger.class).severe("resumeRecord error: " + result);
                getRecordErrorCallback().onError(result, "resumeRecord error");
            }
        }
        return false;
    }

    @Override
    public void stopRecord()
    {
        FLogger.get(RecordSDKLogger.class).info("stopRecord RecordState: " + mRecordState);
        // Discards the session: recorded parts are deleted in every state, and the state ends at
        // None even if the pause before it fails.
        switch (mRecordState)
        {
            case Recording:
                pauseRecord();
                setRecordState(RecordState.None);
                getPartsManager().deleteAll();
                break;
            case Paused:
                getPartsManager().deleteAll();
                setRecordState(RecordState.None);
                break;
            case None:
                getPartsManager().deleteAll();
                break;
        }
    }

    @Override
    public boolean completeRecord()
    {
        FLogger.get(RecordSDKLogger.class).info("completeRecord RecordState: " + mRecordState);
        // Asks the recorder to finish but does not change the state itself; the result and the
        // move to Paused arrive later in onRecordComplete, and true only means the stop call was
        // accepted.
        if (mRecordState != RecordState.None)
        {
            final int code = mRecord.stopRecord();
            if (code == 0)
            {
                FLogger.get(RecordSDKLogger.class).info("completeRecord");
                return true;
            } else
            {
                FLogger.get(RecordSDKLogger.class).severe("completeRecord error: " + code);
                getRecordErrorCallback().onError(code, "complete record error");
            }
        }
        return false;
    }

    @Override
    public IRecordPartsManager getPartsManager()
    {
        return mPartsManager;
    }

    private void setRecordState(RecordState recordState)
    {
        // A callback fires only when the state really changes.
        if (mRecordState != recordState)
        {
            mRecordState = recordState;
            FLogger.get(RecordSDKLogger.class).info("setRecordState: " + mRecordState);
            getRecordStateCallback().onRecordStateChanged(mRecordState);
        }
    }

    @Override
    public void destroy()
    {
        // No-op before init or after a previous destroy.
        if (mRecord == null)
        {
            return;
        }

        FLogger.get(RecordSDKLogger.class).info("TCRecordVideoSDK destroy: " + mVideoView);

        // Camera and recording are stopped while the recorder still exists; stopRecord setting
        // None also makes a late onRecordComplete be ignored.
        stopCamera();
        stopRecord();

        // Detaches the frame listener, then stops BGM and releases the recorder before destroying
        // the view.
        setVideoProcessListener(null);
        if (mRecordBGM != null)
        {
            mRecordBGM.stopBGM();
            mRecordBGM = null;
        }

        if (mRecord != null)
        {
            mRecord.release();
            mRecord = null;
        }

        if (mVideoView != null)
        {
            mVideoView.onDestroy();
            mVideoView = null;
        }

        // The next getBeautyManager call then wraps the new recorder's beauty manager.
        mBeautyManager = null;
    }

    // 视频录制事件回调
    private final TXRecordCommon.ITXVideoRecordListener mVideoRecordListener = new TXRecordCommon.ITXVideoRecordListener()
    {
        @Override
        public void onRecordEvent(int i, Bundle bundle)
        {
            FLogger.get(RecordSDKLogger.class).info("onRecordEvent: " + i);
        }

        @Override
        public void onRecordProgress(long milliSecond)
        {
            // Progress is forwarded only while Recording; events that arrive while Paused are
            // dropped.
            if (mRecordState == RecordState.Recording)
            {
                getRecordCallback().onRecordProgress(milliSecond);
            }
        }

        @Override
        public void onRecordComplete(TXRecordCommon.TXRecordResult result)
        {
            final int code = result.retCode;
            final String descMsg = result.descMsg;
            final String path = result.videoPath;
            FLogger.get(RecordSDKLogger.class).info("onRecordComplete code:" + code + " desc:" + descMsg + " path:" + path + " state:" + mRecordState + " mRecord:" + mRecord);

            // Ignored after destroy (mRecord null) or after stopRecord reset the state, so a
            // discarded recording never reaches the result callbacks.
            if (mRecord == null || mRecordState == RecordState.None)
            {
                return;
            }

            // Codes 0, 1 and 2 all count as success; the state goes to Paused rather than None, so
            // startRecord keeps returning false until stopRecord resets it.
            if (code == 0 || code == 1 || code == 2)
            {
                setRecordState(RecordState.Paused);
                RecordVideoResult obj = new RecordVideoResult(result.videoPath, result.coverPath);
                getRecordCallback().onRecordComplete(obj);
            } else
            {
                // Any other code goes to the result error callback and leaves the state as it was.
                getRecordResultErrorCallback().onError(code, descMsg);
            }
        }
    };

    /**
     * Every setter writes straight into the shared TXUGCCustomConfig, and the getters read it
     * back.
     */
    private final class InternalConfig implements Config
    {
        @Override
        public void setMinDuration(int time)
        {
            FLogger.get(RecordSDKLogger.class).info("Config setMinDuration: " + time);
            getTXConfig().minDuration = time;
        }

        @Override
        public void setMaxDuration(int time)
        {
            FLogger.get(RecordSDKLogger.class).info("Config setMaxDuration: " + time);
            getTXConfig().maxDuration = time;
        }

        @Override
        public void setVideoResolution(VideoResolution videoResolution)
        {
            FLogger.get(RecordSDKLogger.class).info("Config setVideoResolution: " + videoResolution);
            // Standard maps to 0, High to 2, Super to 3 and Full to 4; other values leave the
            // field as it was, and null throws NullPointerException.
            switch (videoResolution)
            {
                case Standard:
                    getTXConfig().videoResolution = 0;
                    break;
                case High:
                    getTXConfig().videoResolution = 2;
                    break;
                case Super:
                    getTXConfig().videoResolution = 3;
                    break;
                case Full:
                    getTXConfig().videoResolution = 4;
                    break;
            }
        }

        @Override
        public void setVideoFps(int videoFps)
        {
            FLogger.get(RecordSDKLogger.class).info("Config setVideoFps: " + videoFps);
            getTXConfig().videoFps = videoFps;
        }

        @Override
        public void setAudioSampleRate(int audioSampleRate)
        {
            FLogger.get(RecordSDKLogger.class).info("Config setAudioSampleRate: " + audioSampleRate);
            getTXConfig().audioSampleRate = audioSampleRate;
        }

        @Override
        public void setNeedEdit(boolean needEdit)
        {
            FLogger.get(RecordSDKLogger.class).info("Config setNeedEdit: " + needEdit);
            getTXConfig().needEdit = needEdit;
        }

        @Override
        public int getMinDuration()
        {
            return getTXConfig().minDuration;
        }

        @Override
        public int getMaxDuration()
        {
            return getTXConfig().maxDuration;
        }
    }
}
