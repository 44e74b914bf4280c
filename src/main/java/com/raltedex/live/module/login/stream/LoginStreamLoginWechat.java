/*
 * Stream interface for starting WeChat sign-in; callers use the DEFAULT proxy and receive the
 * platform's result as a string map through the callback.
 */
package com.raltedex.live.module.login.stream;

import android.app.Activity;

import com.sd.lib.stream.FStream;
import com.sd.libcore.utils.FCommonCallback;

import java.util.Map;

/**
 * 微信授权登录
 */
public interface LoginStreamLoginWechat extends FStream
{
    LoginStreamLoginWechat DEFAULT = new ProxyBuilder().build(LoginStreamLoginWechat.class);

    /**
     * 开始授权，成功返回平台的授权信息
     */
    void loginStartLoginWechat(Activity activity, FCommonCallback<Map<String, String>> callback);
}
