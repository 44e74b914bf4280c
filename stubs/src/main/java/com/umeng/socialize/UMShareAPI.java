// Stand-in for Umeng share and sign-in (sign-in services are not rebuilt): no platform app is
// installed here, so no platform screen ever returns a result.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI
{
    private static UMShareAPI sInstance;

    public static synchronized UMShareAPI get(Context context)
    {
        if (sInstance == null)
        {
            sInstance = new UMShareAPI();
        }
        return sInstance;
    }

    /** Sign-in through the platform's app: none is installed here, so it fails at once. */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener)
    {
        listener.onStart(platform);
        listener.onError(platform, 0, new IllegalStateException("未安装" + platform + "客户端"));
    }

    /** Results of a platform app's screen; none is ever started here. */
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
    }
}
