// Stand-in for the com.sd.lib umeng_common library (Umeng's cloud is not reachable here): keeps the keys, sends nothing.
package com.sd.lib.umeng_common;

import android.content.Context;

public final class LibUmengCommon
{
    private static String sAppKey;
    private static String sPushSecret;

    private LibUmengCommon()
    {
    }

    /**
     * Before the user agreed to the privacy policy: only the app key is kept.
     */
    public static synchronized void preInit(Context context, String appKey)
    {
        sAppKey = appKey;
    }

    public static synchronized void init(Context context, String pushSecret)
    {
        sPushSecret = pushSecret;
    }
}
