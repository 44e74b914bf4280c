/*
 * Stream interface for starting Sina sign-in; callers use the DEFAULT proxy and receive the
 * platform's result as a string map through the callback.
 */
package com.raltedex.live.module.login.stream;

import android.app.Activity;

import com.sd.lib.stream.FStream;
import com.sd.libcore.utils.FCommonCallback;

import java.util.Map;

/**
 * 新浪微博授权登录
 */
public interface LoginStreamLoginSina extends FStream
{
    LoginStreamLoginSina DEFAULT = new ProxyBuilder().build(LoginStreamLoginSina.class);

    /**
     * 开始授权，成功返回平台的授权信息
     */
    void loginStartLoginSina(Activity activity, FCommonCallback<Map<String, String>> callback);
}
