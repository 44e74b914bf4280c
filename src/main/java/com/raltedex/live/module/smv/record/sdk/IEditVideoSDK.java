/*
 * Declares the editing side of the video pipeline: load one video, set volume, filter and
 * background music, then render it to a file. Progress and the result arrive as
 * VideoGenerateCallback stream events under getTag(). Because it extends IVideoThumbnailLoader,
 * one object both edits and supplies frames. In TCEditVideoSDK the editor exists only after init.
 */
package com.raltedex.live.module.smv.record.sdk;

import android.content.Context;
import android.graphics.Bitmap;

import com.raltedex.live.module.livesdk.tencent.common.TCLocalVideoInfo;
import com.sd.lib.stream.FStream;

/**
 * 编辑视频SDK，生成结果通过VideoGenerateCallback(tag为getTag())通知
 */
public interface IEditVideoSDK extends IVideoThumbnailLoader
{
    void init(Context context);

    void destroy();

    /**
     * 设置要编辑的视频，path为null时清除
     *
     * @param info 已知的视频信息，null时从文件读取
     * @return 视频信息，读取失败返回null
     */
    TCLocalVideoInfo setVideoPath(String path, TCLocalVideoInfo info);

    String getVideoPath();

    void setLoopPlay(boolean loop);

    void stopPlay();

    /**
     * 原声音量 0-100
     */
    void setVideoVolume(int volume);

    void setBeautyFilter(Bitmap filter);

    BGM getBGM();

    /**
     * 生成视频到outputPath
     *
     * @param waterMark 水印，null没有水印
     */
    void generateVideo(Bitmap waterMark, String outputPath);

    /**
     * 取消生成
     */
    void cancel();

    /**
     * Tag under which generation callbacks are delivered; a listener needs the same tag to receive
     * them.
     */
    Object getTag();

    /**
     * 背景音乐
     */
    interface BGM
    {
        void setBGMPath(String path);

        /**
         * 音量 0-100
         */
        void setBGMVolume(int volume);
    }

    interface VideoGenerateCallback extends FStream
    {
        /**
         * @param progress 0-1
         */
        void onGenerateProgress(float progress);

        void onGenerateSuccess();

        void onGenerateFail(int errorCode, String errorMsg);
    }
}
