// Stand-in for Tencent's UGC SDK entry (the real one needs Android-only native code and Tencent's licence server):
// the licence is only stored, as no licence server is reachable.
package com.tencent.ugc;

import android.content.Context;

public class TXUGCBase
{
    private static final TXUGCBase sInstance = new TXUGCBase();
    private String mLicenceUrl;
    private String mLicenceKey;

    public static TXUGCBase getInstance()
    {
        return sInstance;
    }

    public void setLicence(Context context, String url, String key)
    {
        mLicenceUrl = url;
        mLicenceKey = key;
    }
}
