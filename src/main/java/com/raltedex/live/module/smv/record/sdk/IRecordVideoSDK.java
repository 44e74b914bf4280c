package com.raltedex.live.module.smv.record.sdk;

import android.graphics.Bitmap;
import android.view.View;

import com.raltedex.live.module.livesdk.common.RenderMode;
import com.raltedex.live.module.livesdk.common.VideoResolution;
import com.raltedex.live.module.smv.record.sdk.model.RecordVideoResult;
import com.sd.lib.stream.FStream;
import com.tencent.ugc.TXUGCRecord;

/**
 * 录制视频SDK
 */
public interface IRecordVideoSDK extends IVideoSDK
{
    /**
     * 初始化
     *
     * @param videoView
     */
    void init(View videoView);

    /**
     * 释放资源
     */
    void destroy();

    /**
     * 设置渲染模式
     *
     * @param mode
     */
    void setRenderMode(RenderMode mode);

    /**
     * 开启camera
     */
    void startCamera();

    /**
     * 关闭camera
     */
    void stopCamera();

    /**
     * 切换摄像头
     */
    void switchCamera();

    /**
     * 切换闪光灯
     */
    void toggleFlash();

    /**
     * 美颜过滤
     *
     * @param mainImage
     * @param mainLevel
     * @param subImage
     * @param subLevel
     * @param alpha
     */
    void setBeautyFilter(Bitmap mainImage, int mainLevel, Bitmap subImage, int subLevel,
                         float alpha);

    /**
     * 设置视频处理监听
     *
     * @param listener
     */
    void setVideoProcessListener(TXUGCRecord.VideoCustomProcessListener listener);

    /**
     * 设置静音
     *
     * @param mute
     */
    void setMute(boolean mute);

    /**
     * 开始录制
     *
     * @return
     */
    boolean startRecord();

    /**
     * 暂停录制
     *
     * @return
     */
    boolean pauseRecord();

    /**
     * 恢复录制
     *
     * @return
     */
    boolean resumeRecord();

    /**
     * 完成本次录制
     *
     * @return
     */
    boolean completeRecord();

    /**
     * 结束录制（所有录制都完成，并且不会再录制）
     */
    void stopRecord();

    /**
     * 设置录制pts速度
     *
     * @param speed
     */
    void setVideoSpeed(VideoSpeed speed);

    /**
     * 返回录制状态
     *
     * @return
     */
    RecordState getRecordState();

    /**
     * 返回摄像头状态
     *
     * @return
     */
    CameraState getCameraState();

    /**
     * 返回闪光灯状态
     *
     * @return
     */
    FlashState getFlashState();

    /**
     * 返回录制配置接口
     *
     * @return
     */
    Config getConfig();

    /**
     * 返回当前录制进度
     *
     * @return
     */
    int getDuration();

    /**
     * 返回分段信息管理接口
     *
     * @return
     */
    IRecordPartsManager getPartsManager();

    /**
     * 返回BGM接口
     *
     * @return
     */
    IRecordBGM getBGM();

    /**
     * 录制配置
     */
    interface Config
    {
        /**
         * 设置视频分辨率
         *
         * @param videoResolution
         */
        void setVideoResolution(VideoResolution videoResolution);

        /**
         * 设置视频fps
         *
         * @param fps
         */
        void setVideoFps(int fps);

        /**
         * 设置音频采样率
         *
         * @param sample
         */
        void setAudioSampleRate(int sample);

        /**
         * 设置最大录制时长
         *
         * @param duration
         */
        void setMaxDuration(int duration);

        /**
         * 设置最小录制时长
         *
         * @param duration
         */
        void setMinDuration(int duration);

        /**
         * 获取最大录制时长
         *
         * @return
         */
        int getMaxDuration();

        /**
         * 获取最小录制时长
         *
         * @return
         */
        int getMinDuration();

        /**
         * 设置录制完成后是否需要编辑
         *
         * @param need
         */
        void setNeedEdit(boolean need);
    }

    /**
     * 录制状态
     */
    enum RecordState
    {
        /**
         * None is the only value besides the active ones; no separate stopped or completed state
         * exists.
         */
        None, Recording, Paused
    }

    /**
     * 闪光灯状态
     */
    enum FlashState
    {
        /**
         * None is kept apart from Close, so an unset flash state can be told from a closed one.
         */
        None, Open, Close
    }

    /**
     * 摄像头状态
     */
    enum CameraState
    {
        /**
         * None is kept apart from Front and Back, so a camera with no known facing can be told
         * from either side.
         */
        None, Front, Back
    }

    /**
     * Reports only the new state; unlike CameraStateCallback, no previous value is passed.
     */
    interface RecordStateCallback extends FStream
    {
        /**
         * 录制状态发生变化
         *
         * @param state
         */
        void onRecordStateChanged(RecordState state);
    }

    /**
     * Reports only the new flash state, not the old one.
     */
    interface FlashStateCallback extends FStream
    {
        /**
         * 闪光灯状态发生变化
         *
         * @param state
         */
        void onFlashStateChanged(FlashState state);
    }

    /**
     * Passes both old and new values, so a listener can react to the particular transition, such
     * as Front to Back.
     */
    interface CameraStateCallback extends FStream
    {
        /**
         * 摄像头状态发生变化
         *
         * @param oldValue
         * @param newValue
         */
        void onCameraStateChanged(CameraState oldValue, CameraState newValue);
    }

    /**
     * Progress arrives as a long, while getDuration returns an int.
     */
    interface RecordCallback extends FStream
    {
        /**
         * 当前录制进度
         *
         * @param duration
         */
        void onRecordProgress(long duration);

        /**
         * 录制完成回调
         *
         * @param result
         */
        void onRecordComplete(RecordVideoResult result);
    }

    /**
     * Same signature as RecordResultErrorCallback, but a separate type. A listener of one never
     * receives the other's errors.
     */
    interface RecordErrorCallback extends FStream
    {
        /**
         * 录制出错
         *
         * @param code
         * @param msg
         */
        void onError(int code, String msg);
    }

    /**
     * Kept apart from RecordErrorCallback so errors in the final result can be handled on their
     * own.
     */
    interface RecordResultErrorCallback extends FStream
    {
        /**
         * 录制结果出错
         *
         * @param code
         * @param msg
         */
        void onError(int code, String msg);
    }

    /**
     * The first argument is a reason, not an error code as in the record error callbacks.
     */
    interface CameraErrorCallback extends FStream
    {
        /**
         * 摄像头出错
         *
         * @param reason
         * @param msg
         */
        void onError(int reason, String msg);
    }
}
