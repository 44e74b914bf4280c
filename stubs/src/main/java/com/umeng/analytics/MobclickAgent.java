// Stand-in for Umeng analytics (cloud service, not reachable here): settings are kept, nothing is sent.
package com.umeng.analytics;

public class MobclickAgent
{
    private static volatile boolean sCatchUncaughtExceptions = true;

    public static void setCatchUncaughtExceptions(boolean enable)
    {
        sCatchUncaughtExceptions = enable;
    }
}
