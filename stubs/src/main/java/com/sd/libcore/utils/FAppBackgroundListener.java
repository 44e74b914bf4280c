// Stand-in for the com.sd.libcore library: tells when the whole app goes to the background and back.
package com.sd.libcore.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.sd.lib.context.FContext;

import java.util.ArrayList;
import java.util.List;

/**
 * Counts started activities through the Application's lifecycle callbacks, which it registers on
 * first use (after FContext is set).
 */
public class FAppBackgroundListener
{
    private static FAppBackgroundListener sInstance;
    private final List<Callback> mCallbacks = new ArrayList<>();
    private int mStartedCount;
    private boolean mIsBackground;
    private Application mApplication;

    private FAppBackgroundListener()
    {
    }

    public static synchronized FAppBackgroundListener getInstance()
    {
        if (sInstance == null)
            sInstance = new FAppBackgroundListener();
        // follows the application of FContext (a new one per Robolectric test)
        final Application application = (Application) FContext.get();
        if (application != null && application != sInstance.mApplication)
        {
            sInstance.mApplication = application;
            sInstance.mStartedCount = 0;
            sInstance.mIsBackground = false;
            sInstance.mCallbacks.clear();
            application.registerActivityLifecycleCallbacks(sInstance.mLifecycleCallbacks);
        }
        return sInstance;
    }

    public synchronized void addCallback(Callback callback)
    {
        if (callback != null && !mCallbacks.contains(callback))
            mCallbacks.add(callback);
    }

    public synchronized void removeCallback(Callback callback)
    {
        mCallbacks.remove(callback);
    }

    private synchronized List<Callback> copyCallbacks()
    {
        return new ArrayList<>(mCallbacks);
    }

    private final Application.ActivityLifecycleCallbacks mLifecycleCallbacks = new Application.ActivityLifecycleCallbacks()
    {
        @Override
        public void onActivityStarted(Activity activity)
        {
            mStartedCount++;
            if (mIsBackground)
            {
                mIsBackground = false;
                for (Callback item : copyCallbacks())
                    item.onForeground();
            }
        }

        @Override
        public void onActivityStopped(Activity activity)
        {
            mStartedCount = Math.max(0, mStartedCount - 1);
            if (mStartedCount == 0 && !activity.isChangingConfigurations() && !mIsBackground)
            {
                mIsBackground = true;
                for (Callback item : copyCallbacks())
                    item.onBackground();
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState)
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
        public void onActivitySaveInstanceState(Activity activity, Bundle outState)
        {
        }

        @Override
        public void onActivityDestroyed(Activity activity)
        {
        }
    };

    public interface Callback
    {
        void onBackground();

        void onForeground();
    }
}
