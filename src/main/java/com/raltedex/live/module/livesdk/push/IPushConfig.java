/*
 * Mirror, flash and mute settings for pushing, each setter paired with a getter for its current
 * value.
 */
package com.raltedex.live.module.livesdk.push;

/**
 * 推流设置
 */
public interface IPushConfig
{
    /**
     * 观众看到的画面是否镜像
     */
    void setMirror(boolean mirror);

    boolean isMirror();

    /**
     * 闪光灯
     */
    void setFlashEnable(boolean enable);

    boolean isFlashEnable();

    /**
     * 麦克风静音
     */
    void setMute(boolean mute);

    boolean isMute();
}
