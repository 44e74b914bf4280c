/*
 * Publishing after editing goes through the DEFAULT proxy: one call takes the video and cover
 * paths, another publishes to moments.
 */
package com.raltedex.live.module.smv.record.stream;

import android.app.Activity;

import com.sd.lib.stream.FStream;

/**
 * 编辑完成后发布视频
 */
public interface SMVStreamVideoPublisher extends FStream
{
    SMVStreamVideoPublisher DEFAULT = new ProxyBuilder().build(SMVStreamVideoPublisher.class);

    void smvPublishVideo(Activity activity, String videoPath, String videoCoverPath);

    /**
     * 视频发布到动态
     */
    void smvPublishMomentsVideo(Activity activity);
}
