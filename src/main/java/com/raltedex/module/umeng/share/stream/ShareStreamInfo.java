/*
 * Share switches read through DEFAULT, a proxy that FStream's ProxyBuilder builds for this
 * interface; each method tells whether one share channel is enabled.
 */
package com.raltedex.module.umeng.share.stream;

import com.sd.lib.stream.FStream;

/**
 * 分享配置
 */
public interface ShareStreamInfo extends FStream
{
    ShareStreamInfo DEFAULT = new ProxyBuilder().build(ShareStreamInfo.class);

    boolean shareIsWechatEnable();

    boolean shareIsQQEnable();

    boolean shareIsSinaEnable();

    boolean shareIsPrivateChatEnable();
}
