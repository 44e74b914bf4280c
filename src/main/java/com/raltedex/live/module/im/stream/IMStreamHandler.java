package com.raltedex.live.module.im.stream;

import com.sd.lib.stream.FStream;

/**
 * IM登录和加入全体用户群组的结果
 */
public interface IMStreamHandler extends FStream
{
    IMStreamHandler DEFAULT = new ProxyBuilder().build(IMStreamHandler.class);

    /**
     * IM登录成功
     */
    void imLoginSuccess();

    /**
     * IM登录失败（重试次数用完）
     */
    void imLoginError(int code, String msg);

    /**
     * 被踢下线
     */
    void imForceOffline();

    /**
     * 加入全体用户群组成功
     */
    void imJoinAppGroupSuccess();

    /**
     * 加入全体用户群组失败（重试次数用完）
     */
    void imJoinAppGroupError(int code, String msg);
}
