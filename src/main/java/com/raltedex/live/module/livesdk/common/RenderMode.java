package com.raltedex.live.module.livesdk.common;

/**
 * 画面填充模式
 */
public enum RenderMode
{
    /**
     * 铺满，超出部分裁剪
     */
    Fill,
    /**
     * 完整显示，按比例留黑边
     */
    Fit,
}
