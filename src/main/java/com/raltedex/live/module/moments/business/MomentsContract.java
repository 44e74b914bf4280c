/*
 * Defines how the moments publishing screen and its presenter talk to each other. The view hands
 * itself to startMomentsInit. The presenter then drives it through these methods: it reads the
 * typed text and picked images, and it switches loading, visibility and the video cover. The view
 * asks the presenter to pick images or video, generate, delete and publish.
 */
package com.raltedex.live.module.moments.business;

import android.app.Activity;

import java.util.List;

public interface MomentsContract
{
    /**
     * 发表动态
     */
    interface IMomentsPresenter
    {

        /**
         * 初始化
         *
         * @param activity
         * @param iMomentsView
         */
        void startMomentsInit(Activity activity, IMomentsView iMomentsView);

        /**
         * 注册短视频编辑页面回调，比如取消生成和完成回调
         */
        void registerGenerateVideoListener();

        /**
         * 取消注册短视频编辑页面回调
         */
        void unregisterGenerateVideoListener();

        /**
         * 开始发表
         */
        void startPublishMoments();

        /**
         * 取消生成视频
         */
        void cancelGenerateVideo();

        /**
         * 删除视频
         */
        void deleteVideo();

        /**
         * 发布短视频
         */
        void chooseVideo();

        /**
         * 发布图文
         */
        void chooseImage();

        /**
         * 销毁
         */
        void destroy();
    }

    /**
     * Implemented by the screen. The visibility arguments are View constants: the presenter passes
     * View.VISIBLE or View.GONE.
     */
    interface IMomentsView
    {

        /**
         * view的finish
         */
        void activityFinish();


        /**
         * 获取输入的发表内容：文字
         *
         * @return
         */
        String getInputContent();

        /**
         * 获取选中的图片
         *
         * @return
         */
        List<String> getImages();

        /**
         * 展示视频封面
         */
        void showVideoCover(String coverUrl);

        /**
         * 展示图文输入文本框
         *
         * @param visibility
         */
        void setImageVisibility(int visibility);

        /**
         * 展示选择视频入口
         *
         * @param visibility
         */
        void setVideoVisibility(int visibility);

        /**
         * The content is the text shown while loading. The presenter passes an empty string for a
         * plain spinner, and the tip plus a percentage while a video is generated.
         */
        void showLoading(String content);

        void hideLoading();
    }
}
