/*
 * Signals through the DEFAULT proxy that a short video has finished publishing.
 */
package com.raltedex.live.module.smv.stream;

import com.sd.lib.stream.FStream;

public interface SMVPublishStreamHandler extends FStream
{
    SMVPublishStreamHandler DEFAULT = new ProxyBuilder().build(SMVPublishStreamHandler.class);

    /**
     * 短视频发布完成
     */
    void smvHandlerPublishFinish();
}
