/*
 * Gives the publish text length limit and the maximum shooting time, in seconds, through DEFAULT.
 */
package com.raltedex.live.module.smv.stream;

import com.sd.lib.stream.FStream;

public interface SMVStreamInfo extends FStream
{
    SMVStreamInfo DEFAULT = new ProxyBuilder().build(SMVStreamInfo.class);

    /**
     * 发布内容的字数限制
     */
    int smvGetLimitCount();

    /**
     * 最长拍摄时长(秒)
     */
    int smvGetSVideoShootTimeMax();
}
