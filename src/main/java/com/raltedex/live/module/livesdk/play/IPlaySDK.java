/*
 * Player abstraction for video playback. A caller initializes it with a Context, then sets the
 * render view, URL and options such as loop, mute, render mode and hardware decoding. Playback is
 * driven through preload, start, pause, resume, seek and stop, and the player is finally
 * destroyed. State, durations, video info and quality can be polled through the getters, while
 * events are announced through the nested callback interfaces, each of which extends FStream.
 */
package com.raltedex.live.module.livesdk.play;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.raltedex.live.module.livesdk.common.RenderMode;
import com.raltedex.live.module.livesdk.common.VideoInfo;
import com.raltedex.live.module.livesdk.quality.PlayQuality;
import com.sd.lib.stream.FStream;

public interface IPlaySDK {

    /**
     * 初始化
     */
    void init(Context context);

    /**
     * 是否初始完成
     */
    boolean hasInit();

    String getTag();

    // ---------- 播放画面设置 start----------

    /**
     * 设置图像填充模式
     *
     * @param renderMode 图像填充的模式 {@link RenderMode}
     */
    void setRenderMode(RenderMode renderMode);

    /**
     * 设置是否启用硬解
     */
    void setEnableHardwareDecode(boolean enable);

    // ---------- 播放画面设置 end----------

    /**
     * 设置View
     */
    void setVideoView(View view);

    /**
     * 设置播放地址
     */
    void setUrl(String url);

    /**
     * 设置是否循环播放
     *
     * @param loop true:循环；false:非循环
     */
    void setLoop(boolean loop);

    void setMute(boolean mute);

    /**
     * 预加载
     */
    boolean preload(PreloadType type);

    /**
     * 停止预加载
     */
    boolean stopPreload();

    /**
     * 开始播放
     */
    boolean startPlay();

    /**
     * 停止播放
     */
    boolean stopPlay();

    /**
     * 继续播放
     */
    boolean resume();

    /**
     * 暂停播放
     */
    boolean pause();

    /**
     * 执行播放暂停
     */
    void performPlayPause();

    void clearLastFrame();

    void retryPlay(long ms);

    /**
     * 获取当前帧截图
     *
     * @return Bitmap 当前帧截图
     */
    Bitmap getCurrentBitmap();

    void destroy();

    /**
     * 跳转到指定毫秒数
     */
    void seek(long ms);

    void seekFix(long ms);

    void setAutoRenderMode(Float fps);

    String getUrl();

    /**
     * 获取视频信息
     */
    VideoInfo getVideoInfo();

    //   ------------ 获取播放信息 start------------

    PlayState getPlayState();

    PlayQuality getPlayQuality();

    /**
     * 获取当前播放时长
     */
    long getProgressDuration();

    /**
     * 获取总播放时长
     */
    long getTotalDuration();

    //   ------------ 获取播放信息 end------------

    /**
     * 预加载类型
     */
    enum PreloadType {
        normal,             // 正常
        first_frame_pause,  // 第一帧后暂停
        first_frame_stop,   // 第一帧停止
    }

    /**
     * These are the values getPlayState returns, and the same type is what PlayStateChangeCallback
     * receives on each change.
     */
    enum PlayState {
        Idle,
        Playing,
        Paused,
        ;
    }

    /**
     * Because the event interfaces extend FStream, they can be dispatched through FStream proxies,
     * the mechanism TCAudioManager uses with its tag.
     */
    interface PlayBeginCallback extends FStream {
        void onPlayBegin();
    }

    interface PlayStateChangeCallback extends FStream {
        void onPlayStateChanged(PlayState playState);
    }

    interface PlayEndCallback extends FStream {
        void onPlayEnd();
    }

    interface PlayErrorCallback extends FStream {
        void onPlayError();
    }

    interface PlayReceiveFirstFrameCallback extends FStream {
        void onPlayReceiveFirstFrame();
    }

    interface PlayLoadingCallback extends FStream {
        void onPlayLoading();
    }

    interface PlayProgressCallback extends FStream {
        /**
         * Carries the current position and the total length, both in milliseconds.
         */
        void onPlayProgress(long progressMs, long durationMs);
    }

    interface ResolutionCallback extends FStream {
        void onResolution(int width, int height);
    }
}
