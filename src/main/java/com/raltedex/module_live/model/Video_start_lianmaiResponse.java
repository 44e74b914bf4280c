/*
 * Result of starting a lianmai session: the push address for the linked viewer, and the
 * accelerated play address the streamer uses to watch that viewer.
 */
package com.raltedex.module_live.model;

import com.raltedex.live.module_model.http.BaseResponse;

/**
 * 开始连麦
 */
public class Video_start_lianmaiResponse extends BaseResponse
{
    /**
     * 连麦观众的推流地址
     */
    private String push_rtmp2;
    /**
     * 主播播放连麦观众的加速地址
     */
    private String play_rtmp2_acc;

    public String getPush_rtmp2()
    {
        return push_rtmp2;
    }

    public String getPlay_rtmp2_acc()
    {
        return play_rtmp2_acc;
    }
}
