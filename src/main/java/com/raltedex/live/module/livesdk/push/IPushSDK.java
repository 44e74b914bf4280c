/*
 * Declares the live push engine: init it with a context, give it a preview view, pick a config
 * (default or either link-mic role) and a resolution, set the URL, then start, pause, resume or
 * stop the push. The camera, settings, music, quality and background audio are reached through
 * separate objects returned by the getters. The push state is one of Idle, Started, Pushing and
 * Paused; changes go to PushStateChangeCallback listeners, and PushCallback reports a successful
 * push start.
 */
package com.raltedex.live.module.livesdk.push;

import android.content.Context;
import android.view.View;

import com.raltedex.live.module.livesdk.audio.IAudioManager;
import com.raltedex.live.module.livesdk.common.VideoResolution;
import com.raltedex.live.module.livesdk.quality.PushQuality;
import com.sd.lib.stream.FStream;

/**
 * 推流SDK
 */
public interface IPushSDK
{
    /**
     * 初始化
     */
    void init(Context context);

    /**
     * 设置预览的View
     */
    void setVideoView(View viewVideo);

    /**
     * 默认推流配置
     */
    void setConfigDefault();

    /**
     * 连麦时大主播的推流配置
     */
    void setConfigLinkMicMain();

    /**
     * 连麦时小主播的推流配置
     */
    void setConfigLinkMicSub();

    /**
     * 默认推流配置时先执行的runnable
     */
    void setRunnableConfigDefault(Runnable runnableConfigDefault);

    /**
     * 设置推流分辨率
     */
    void setPushResolution(VideoResolution videoResolution);

    /**
     * 设置推流地址
     */
    void setUrl(String url);

    void startPush();

    void pausePush();

    void resumePush();

    void stopPush();

    PushState getPushState();

    /**
     * 摄像头
     */
    IPushCamera getPushCamera();

    /**
     * 推流设置
     */
    IPushConfig getPushConfig();

    /**
     * 推流音乐
     */
    IPushMusic getPushMusic();

    /**
     * 推流质量
     */
    PushQuality getPushQuality();

    /**
     * 背景音乐
     */
    IAudioManager getAudioManager();

    void destroy();

    enum PushState
    {
        Idle,
        Started,
        Pushing,
        Paused,
    }

    /**
     * 推流回调
     */
    interface PushCallback extends FStream
    {
        /**
         * 推流成功
         */
        void onPushStart();
    }

    /**
     * 推流状态变化回调
     */
    interface PushStateChangeCallback extends FStream
    {
        /**
         * Both states are passed, so a listener can act only on the transitions it cares about.
         */
        void onPushStateChanged(PushState oldState, PushState newState);
    }
}
