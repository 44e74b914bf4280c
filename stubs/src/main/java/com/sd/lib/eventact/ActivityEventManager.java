// Stand-in for the com.sd.lib eventact library: hands an Activity's key events and results to observers.
package com.sd.lib.eventact;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;

import com.sd.lib.eventact.observer.ActivityKeyEventObserver;
import com.sd.lib.eventact.observer.ActivityResultObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity reports its events: its dispatchKeyEvent calls {@link #dispatchKeyEvent(Activity, KeyEvent)}
 * (and returns true when that does), its onActivityResult calls
 * {@link #dispatchActivityResult(Activity, int, int, Intent)}.
 */
public class ActivityEventManager
{
    private static final ActivityEventManager sInstance = new ActivityEventManager();

    private final List<ActivityKeyEventObserver> mKeyEventObservers = new ArrayList<>();
    private final List<ActivityResultObserver> mResultObservers = new ArrayList<>();
    private boolean mIsDebug;

    private ActivityEventManager()
    {
    }

    public static ActivityEventManager getInstance()
    {
        return sInstance;
    }

    public void setDebug(boolean debug)
    {
        mIsDebug = debug;
    }

    /**
     * Offers the key event to the activity's observers; true when one consumed it.
     */
    public boolean dispatchKeyEvent(Activity activity, KeyEvent event)
    {
        final List<ActivityKeyEventObserver> list;
        synchronized (this)
        {
            list = new ArrayList<>(mKeyEventObservers);
        }
        for (ActivityKeyEventObserver item : list)
        {
            if (item.getActivity() == activity && item.onActivityDispatchKeyEvent(activity, event))
                return true;
        }
        return false;
    }

    public void dispatchActivityResult(Activity activity, int requestCode, int resultCode, Intent data)
    {
        final List<ActivityResultObserver> list;
        synchronized (this)
        {
            list = new ArrayList<>(mResultObservers);
        }
        if (mIsDebug)
            Log.i("ActivityEventManager", "onActivityResult " + activity + " " + requestCode + " " + resultCode);
        for (ActivityResultObserver item : list)
        {
            if (item.getActivity() == activity)
                item.onActivityResult(activity, requestCode, resultCode, data);
        }
    }

    public synchronized void register(ActivityKeyEventObserver observer)
    {
        if (!mKeyEventObservers.contains(observer))
            mKeyEventObservers.add(observer);
    }

    public synchronized void unregister(ActivityKeyEventObserver observer)
    {
        mKeyEventObservers.remove(observer);
    }

    public synchronized void register(ActivityResultObserver observer)
    {
        if (!mResultObservers.contains(observer))
            mResultObservers.add(observer);
    }

    public synchronized void unregister(ActivityResultObserver observer)
    {
        mResultObservers.remove(observer);
    }
}
