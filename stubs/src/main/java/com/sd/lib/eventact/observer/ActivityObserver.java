// Stand-in for the com.sd.lib eventact library: an observer of one Activity, dropped when it is destroyed.
package com.sd.lib.eventact.observer;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public abstract class ActivityObserver
{
    private Activity mActivity;
    private Application.ActivityLifecycleCallbacks mLifecycleCallbacks;

    public final Activity getActivity()
    {
        return mActivity;
    }

    /**
     * Observes the activity until {@link #unregister()} or its destruction.
     */
    public final synchronized void register(final Activity activity)
    {
        unregister();
        if (activity == null || activity.isDestroyed())
            return;
        mActivity = activity;
        mLifecycleCallbacks = new Application.ActivityLifecycleCallbacks()
        {
            @Override
            public void onActivityDestroyed(Activity a)
            {
                unregister();
            }

            @Override
            public void onActivityCreated(Activity a, Bundle savedInstanceState)
            {
            }

            @Override
            public void onActivityStarted(Activity a)
            {
            }

            @Override
            public void onActivityResumed(Activity a)
            {
            }

            @Override
            public void onActivityPaused(Activity a)
            {
            }

            @Override
            public void onActivityStopped(Activity a)
            {
            }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle outState)
            {
            }
        };
        activity.registerActivityLifecycleCallbacks(mLifecycleCallbacks);
        onRegister();
    }

    public final synchronized void unregister()
    {
        if (mActivity == null)
            return;
        mActivity.unregisterActivityLifecycleCallbacks(mLifecycleCallbacks);
        mLifecycleCallbacks = null;
        mActivity = null;
        onUnregister();
    }

    abstract void onRegister();

    abstract void onUnregister();
}
