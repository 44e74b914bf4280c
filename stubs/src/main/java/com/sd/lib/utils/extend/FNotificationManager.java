// Stand-in for the com.sd.lib utils library: notification helper (the app only initialises it).
package com.sd.lib.utils.extend;

import android.content.Context;

public final class FNotificationManager
{
    private static final FNotificationManager sInstance = new FNotificationManager();
    private Context mContext;

    private FNotificationManager()
    {
    }

    public static FNotificationManager getInstance()
    {
        return sInstance;
    }

    public synchronized void init(Context context)
    {
        mContext = context.getApplicationContext();
    }
}
