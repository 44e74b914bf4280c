/*
 * Stops the pusher's background music through its audio effect manager, using a fixed music id.
 */
package com.raltedex.live.module.livesdk.tencent.push;

import com.raltedex.live.module.livesdk.push.IPushMusic;
import com.tencent.rtmp.TXLivePusher;

/**
 * 腾讯推流的背景音乐
 */
public class TCPushMusic implements IPushMusic
{
    /**
     * 背景音乐的id，和TCAudioManager播放用的id相同
     */
    private static final int MUSIC_ID = 1;

    private final TXLivePusher mPusher;

    /**
     * tag: 回调的流tag，这里没有回调
     */
    public TCPushMusic(String tag, TXLivePusher pusher)
    {
        mPusher = pusher;
    }

    @Override
    public void stopPlay()
    {
        // Only the track playing under this id is stopped.
        mPusher.getAudioEffectManager().stopPlayMusic(MUSIC_ID);
    }
}
