/*
 * Reads frames from a video, either one at a given time or a batch spread evenly across it and
 * delivered one by one to a callback.
 */
package com.raltedex.live.module.smv.record.sdk;

import android.graphics.Bitmap;

/**
 * 读取视频画面
 */
public interface IVideoThumbnailLoader
{
    /**
     * 视频time毫秒处的画面，大小为width x height，读取失败返回null
     */
    Bitmap getThumbnail(long time, int width, int height);

    /**
     * 在视频里均匀取count张画面，在主线程逐张回调
     */
    void loadThumbnail(int count, int width, int height, ThumbnailCallback callback);

    interface ThumbnailCallback
    {
        void onThumbnail(int index, Bitmap bitmap);
    }
}
