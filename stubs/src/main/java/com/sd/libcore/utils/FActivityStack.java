// Stand-in for the com.sd.libcore library: the stack of live activities.
package com.sd.libcore.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.sd.lib.context.FContext;

import java.util.ArrayList;
import java.util.List;

/**
 * Tracks activities through the Application's lifecycle callbacks, which it registers on first use
 * (after FContext is set).
 */
public class FActivityStack
{
    private static FActivityStack sInstance;
    private final List<Activity> mActivities = new ArrayList<>();
    private Application mApplication;
    private boolean mIsDebug;

    private FActivityStack()
    {
    }

    public static synchronized FActivityStack getInstance()
    {
        if (sInstance == null)
            sInstance = new FActivityStack();
        // follows the application of FContext (a new one per Robolectric test)
        final Application application = (Application) FContext.get();
        if (application != null && application != sInstance.mApplication)
        {
            sInstance.mApplication = application;
            sInstance.mActivities.clear();
            application.registerActivityLifecycleCallbacks(sInstance.mCallbacks);
        }
        return sInstance;
    }

    public void setDebug(boolean debug)
    {
        mIsDebug = debug;
    }

    /**
     * The most recently created activity that is not finished, or null.
     */
    public synchronized Activity getLastActivity()
    {
        for (int i = mActivities.size() - 1; i >= 0; i--)
        {
            final Activity activity = mActivities.get(i);
            if (!activity.isFinishing())
                return activity;
        }
        return null;
    }

    public synchronized int size()
    {
        return mActivities.size();
    }

    public synchronized void finishActivity(Class<? extends Activity> clazz)
    {
        for (Activity item : new ArrayList<>(mActivities))
        {
            if (item.getClass() == clazz)
                item.finish();
        }
    }

    public synchronized void finishAllActivity()
    {
        for (Activity item : new ArrayList<>(mActivities))
            item.finish();
    }

    private final Application.ActivityLifecycleCallbacks mCallbacks = new Application.ActivityLifecycleCallbacks()
    {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState)
        {
            synchronized (FActivityStack.this)
            {
                mActivities.add(activity);
            }
            if (mIsDebug)
                Log.i("FActivityStack", "+ " + activity);
        }

        @Override
        public void onActivityDestroyed(Activity activity)
        {
            synchronized (FActivityStack.this)
            {
                mActivities.remove(activity);
            }
            if (mIsDebug)
                Log.i("FActivityStack", "- " + activity);
        }

        @Override
        public void onActivityStarted(Activity activity)
        {
        }

        @Override
        public void onActivityResumed(Activity activity)
        {
        }

        @Override
        public void onActivityPaused(Activity activity)
        {
        }

        @Override
        public void onActivityStopped(Activity activity)
        {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState)
        {
        }
    };
}
