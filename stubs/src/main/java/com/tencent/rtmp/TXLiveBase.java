// Stand-in for Tencent's LiteAV SDK entry (the real one needs Android-only native code and Tencent's licence
// server): settings are only stored, as no licence server is reachable.
package com.tencent.rtmp;

import android.content.Context;

public class TXLiveBase
{
    private static final TXLiveBase sInstance = new TXLiveBase();
    private static boolean sConsoleEnabled;
    private static int sLogLevel;
    private String mLicenceUrl;
    private String mLicenceKey;

    public static TXLiveBase getInstance()
    {
        return sInstance;
    }

    public static void setConsoleEnabled(boolean enabled)
    {
        sConsoleEnabled = enabled;
    }

    public static void setLogLevel(int level)
    {
        sLogLevel = level;
    }

    public void setLicence(Context context, String url, String key)
    {
        mLicenceUrl = url;
        mLicenceKey = key;
    }
}
