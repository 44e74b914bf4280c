// Stand-in for Umeng push (cloud service, not reachable here): holds the click handler; no
// notification ever arrives.
package com.umeng.message;

import android.content.Context;

public class PushAgent
{
    private static PushAgent sInstance;

    private UmengNotificationClickHandler mNotificationClickHandler;

    public static synchronized PushAgent getInstance(Context context)
    {
        if (sInstance == null)
        {
            sInstance = new PushAgent();
        }
        return sInstance;
    }

    public UmengNotificationClickHandler getNotificationClickHandler()
    {
        return mNotificationClickHandler;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler)
    {
        mNotificationClickHandler = handler;
    }
}
