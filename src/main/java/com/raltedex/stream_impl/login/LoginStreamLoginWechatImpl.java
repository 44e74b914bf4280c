/*
 * Starts the SDK's WeChat login from the given activity and wraps the caller's callback in a
 * LoginAuthListener, which receives the outcome as a string map. It returns no tag for any stream
 * class.
 */
package com.raltedex.stream_impl.login;

import android.app.Activity;

import com.raltedex.live.module.login.stream.LoginStreamLoginWechat;
import com.raltedex.module_common.share.CommonOpenLoginSDK;
import com.sd.lib.stream.FStream;
import com.sd.libcore.utils.FCommonCallback;

import java.util.Map;

public class LoginStreamLoginWechatImpl implements LoginStreamLoginWechat
{
    @Override
    public void loginStartLoginWechat(Activity activity, FCommonCallback<Map<String, String>> callback)
    {
        CommonOpenLoginSDK.loginWx(activity, new LoginAuthListener(callback));
    }

    @Override
    public Object getTagForStream(Class<? extends FStream> clazz)
    {
        return null;
    }
}
