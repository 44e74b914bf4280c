/*
 * Contract for adding an image watermark to a video file. init takes the source path and returns
 * its VideoInfo, and setWaterMark supplies the bitmap and where to place it. start runs the work
 * and reports through Callback, and destroy releases resources. Rect gives the placement as float
 * x, y and width.
 */
package com.raltedex.live.module.livesdk.other;

import android.graphics.Bitmap;

import com.raltedex.live.module.livesdk.common.VideoInfo;

public interface VideoWaterMarker {

    /**
     * 初始化，返回视频信息
     *
     * @param videoPath 原始视频路径
     */
    VideoInfo init(String videoPath);

    /**
     * 设置水印
     *
     * @param bitmap 水印图片
     * @param rect   水印坐标
     */
    void setWaterMark(Bitmap bitmap, Rect rect);

    /**
     * 开始处理加水印
     */
    void start(Callback callback);

    /**
     * 销毁，释放资源
     */
    void destroy();

    /**
     * Receives an integer progress, the output path on success, or an error code with accompanying
     * text.
     */
    interface Callback {
        void onProgress(int progress);

        void onSuccess(String path);

        void onError(int errorCode, String outputInfo);
    }

    /**
     * 坐标
     */
    class Rect {
        public float x;
        public float y;
        public float width;

        @Override
        public String toString() {
            return "Rect = [" + "x = " + x + " , y = " + y + " , width = " + width + "]";
        }
    }
}
