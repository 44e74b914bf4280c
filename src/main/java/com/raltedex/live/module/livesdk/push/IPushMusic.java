/*
 * Lets the pusher stop its background music; stopping is the only operation offered.
 */
package com.raltedex.live.module.livesdk.push;

/**
 * 推流的背景音乐
 */
public interface IPushMusic
{
    void stopPlay();
}
