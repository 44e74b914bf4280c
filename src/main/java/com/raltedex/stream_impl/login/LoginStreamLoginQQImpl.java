/*
 * Starts a platform login through CommonOpenLoginSDK.loginQQ and wraps the callback in
 * LoginAuthListener. The caller gets the data map on success, or code -1 on error or cancel.
 * getTagForStream returns null.
 */
package com.raltedex.stream_impl.login;

import android.app.Activity;

import com.raltedex.live.module.login.stream.LoginStreamLoginQQ;
import com.raltedex.module_common.share.CommonOpenLoginSDK;
import com.sd.lib.stream.FStream;
import com.sd.libcore.utils.FCommonCallback;

import java.util.Map;

public class LoginStreamLoginQQImpl implements LoginStreamLoginQQ
{
    @Override
    public void loginStartLoginQQ(Activity activity, FCommonCallback<Map<String, String>> callback)
    {
        CommonOpenLoginSDK.loginQQ(activity, new LoginAuthListener(callback));
    }

    @Override
    public Object getTagForStream(Class<? extends FStream> clazz)
    {
        return null;
    }
}
