/*
 * Starts third-party login through Umeng. Each public method picks a SHARE_MEDIA platform, and
 * login asks UMShareAPI for that platform's user info, which is reported back through the given
 * UMAuthListener.
 */
package com.raltedex.module_common.share;

import android.app.Activity;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 第三方授权登录（友盟）
 */
public class CommonOpenLoginSDK
{
    public static void loginWx(Activity activity, UMAuthListener listener)
    {
        login(activity, SHARE_MEDIA.WEIXIN, listener);
    }

    public static void loginQQ(Activity activity, UMAuthListener listener)
    {
        login(activity, SHARE_MEDIA.QQ, listener);
    }

    public static void loginSina(Activity activity, UMAuthListener listener)
    {
        login(activity, SHARE_MEDIA.SINA, listener);
    }

    private static void login(Activity activity, SHARE_MEDIA platform, UMAuthListener listener)
    {
        UMShareAPI.get(activity).getPlatformInfo(activity, platform, listener);
    }
}
