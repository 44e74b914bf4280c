/*
 * Reopens the publish video edit page through whichever implementation the DEFAULT proxy reaches.
 */
package com.raltedex.live.module.smv.stream;

import android.app.Activity;

import com.sd.lib.stream.FStream;

public interface SMVStreamPageLauncher extends FStream
{
    SMVStreamPageLauncher DEFAULT = new ProxyBuilder().build(SMVStreamPageLauncher.class);

    /**
     * 回到发布视频的编辑页
     */
    void smvOpenPublishEditVideo(Activity activity);
}
