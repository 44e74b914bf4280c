// Stand-in for the com.sd.lib utils library: shared main and background handlers.
package com.sd.lib.utils;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

public final class FHandlerManager
{
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static Handler sBackground;

    private FHandlerManager()
    {
    }

    public static Handler getMainHandler()
    {
        return MAIN;
    }

    public static synchronized Handler getBackgroundHandler()
    {
        if (sBackground == null)
        {
            final HandlerThread thread = new HandlerThread("FHandlerManager");
            thread.start();
            sBackground = new Handler(thread.getLooper());
        }
        return sBackground;
    }
}
