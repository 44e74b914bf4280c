/*
 * Starts a platform login through CommonOpenLoginSDK.loginSina and wraps the callback in
 * LoginAuthListener. The caller gets the data map on success, or code -1 on error or cancel.
 * getTagForStream returns null.
 */
package com.raltedex.stream_impl.login;

import android.app.Activity;

import com.raltedex.live.module.login.stream.LoginStreamLoginSina;
import com.raltedex.module_common.share.CommonOpenLoginSDK;
import com.sd.lib.stream.FStream;
import com.sd.libcore.utils.FCommonCallback;

import java.util.Map;

public class LoginStreamLoginSinaImpl implements LoginStreamLoginSina
{
    @Override
    public void loginStartLoginSina(Activity activity, FCommonCallback<Map<String, String>> callback)
    {
        CommonOpenLoginSDK.loginSina(activity, new LoginAuthListener(callback));
    }

    @Override
    public Object getTagForStream(Class<? extends FStream> clazz)
    {
        return null;
    }
}
