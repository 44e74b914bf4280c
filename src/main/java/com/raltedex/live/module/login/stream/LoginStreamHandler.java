/*
 * Stream interface for login results. DEFAULT is a proxy built over this interface, and
 * SupplyInfoActivity calls loginHandleLoginSuccess on it with the activity and the updated user.
 */
package com.raltedex.live.module.login.stream;

import android.app.Activity;

import com.raltedex.live.module.common.model.UserModel;
import com.sd.lib.stream.FStream;

/**
 * 登录结果处理
 */
public interface LoginStreamHandler extends FStream
{
    LoginStreamHandler DEFAULT = new ProxyBuilder().build(LoginStreamHandler.class);

    /**
     * 登录成功
     */
    void loginHandleLoginSuccess(Activity activity, UserModel user);

    /**
     * 登录提示（是否首次登录，新等级）
     */
    void loginHandleLoginTips(boolean isFirst, int newLevel);
}
