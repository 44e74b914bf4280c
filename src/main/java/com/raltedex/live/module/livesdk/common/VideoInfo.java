/*
 * Keeps a video's width, height and frame rate; changing the size through setSize lets subclasses
 * react in onSizeChanged.
 */
package com.raltedex.live.module.livesdk.common;

/**
 * 视频信息
 */
public class VideoInfo
{
    /**
     * The fields are public, so writing width or height directly skips onSizeChanged.
     */
    public int width;
    public int height;
    public int fps;

    /**
     * 设置宽高，有变化时回调{@link #onSizeChanged()}
     */
    public void setSize(int width, int height)
    {
        // Setting the same size again does not call onSizeChanged.
        if (this.width != width || this.height != height)
        {
            this.width = width;
            this.height = height;
            onSizeChanged();
        }
    }

    /**
     * 宽高比，宽高未知时返回0
     */
    public float getWHScale()
    {
        if (width <= 0 || height <= 0)
        {
            return 0;
        }
        // Float division, so 1280 by 720 gives about 1.78.
        return width * 1.0f / height;
    }

    protected void onSizeChanged()
    {
    }
}
