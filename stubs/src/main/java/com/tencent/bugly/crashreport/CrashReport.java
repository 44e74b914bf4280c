// Stand-in for Tencent Bugly crash reporting (the real one needs Android-only native code and Tencent's cloud):
// keeps the app id and the user id; no report is sent.
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport
{
    private static String sAppId;
    private static String sUserId = "";

    public static void initCrashReport(Context context, String appId, boolean isDebug)
    {
        sAppId = appId;
    }

    public static void setUserId(String userId)
    {
        sUserId = userId == null ? "" : userId;
    }
}
