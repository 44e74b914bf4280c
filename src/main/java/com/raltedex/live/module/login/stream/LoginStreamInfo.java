package com.raltedex.live.module.login.stream;

import com.sd.lib.stream.FStream;

/**
 * Login options read through the stream. The int methods return 0 or 1 rather than boolean.
 */
public interface LoginStreamInfo extends FStream
{
    /**
     * Proxy built once for the interface. Callers share this instance instead of building their
     * own.
     */
    LoginStreamInfo DEFAULT = new ProxyBuilder().build(LoginStreamInfo.class);

    /**
     * 是否展示密码登陆
     *
     * @return 0否 1是
     */
    int openPwdLogin();

    /**
     * 是否展示验证码登陆
     *
     * @return 0否 1是
     */
    int openCodeLogin();

    /**
     * 是否开启微信登陆
     */
    boolean loginIsWechatEnable();

    /**
     * 是否开启Qq登陆
     */
    boolean loginIsQQEnable();

    /**
     * 是否开启微博登陆
     */
    boolean loginIsSinaEnable();

    /**
     * 是否开启手机号登陆
     */
    boolean loginIsMobileEnable();

    /**
     * 是否开启游客登陆
     */
    boolean loginIsVisitorEnable();

    /**
     * 游客登陆id
     */
    String loginGetLoginVisitorId();

    /**
     * 用户协议标题
     */
    String loginGetAgreementTitle();

    /**
     * 隐私政策标题
     */
    String loginGetPrivacyTitle();
    /**
     * 是否设置密码 1是 0不是
     */
    int isSetPwd();
}
