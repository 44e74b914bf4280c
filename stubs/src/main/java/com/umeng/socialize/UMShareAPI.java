// Stand-in for Umeng share and sign-in (sign-in services are not rebuilt): no platform app is
// installed here, so no platform screen ever returns a result.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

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

    /** Results of a platform app's screen; none is ever started here. */
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
    }
}
