// Stand-in for the com.sd.lib utils library: activity launch tasks (the app only initialises it).
package com.sd.lib.utils.extend;

import android.app.Application;

public final class FActivityLaunchTask
{
    private static Application sApplication;

    private FActivityLaunchTask()
    {
    }

    public static synchronized void init(Application application)
    {
        sApplication = application;
    }
}
