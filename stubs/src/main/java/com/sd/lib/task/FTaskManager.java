// Stand-in for the com.sd.lib task library: task settings.
package com.sd.lib.task;

import android.util.Log;

public final class FTaskManager
{
    private static final FTaskManager sInstance = new FTaskManager();
    private boolean mIsDebug;

    private FTaskManager()
    {
    }

    public static FTaskManager getInstance()
    {
        return sInstance;
    }

    public void setDebug(boolean debug)
    {
        mIsDebug = debug;
    }

    void log(String msg)
    {
        if (mIsDebug)
            Log.i("FTaskManager", msg);
    }
}
