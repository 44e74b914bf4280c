// Stand-in for the com.sd.lib eventbus library: delivers posted events to observers by event class.
package com.sd.lib.eventbus;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Events are delivered on the main thread (at once when posted there) to the observers whose type
 * argument is the event's class.
 */
public class FEventBus
{
    private static final FEventBus sDefault = new FEventBus();

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Map<Class<?>, List<FEventObserver<?>>> mMapObserver = new HashMap<>();
    private boolean mIsDebug;

    public static FEventBus getDefault()
    {
        return sDefault;
    }

    public void setDebug(boolean debug)
    {
        mIsDebug = debug;
    }

    public void post(final Object event)
    {
        if (event == null)
            return;
        if (Looper.myLooper() == Looper.getMainLooper())
            notifyObservers(event);
        else
            mHandler.post(() -> notifyObservers(event));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void notifyObservers(Object event)
    {
        final List<FEventObserver<?>> list;
        synchronized (this)
        {
            final List<FEventObserver<?>> holder = mMapObserver.get(event.getClass());
            list = holder == null ? null : new ArrayList<>(holder);
        }
        if (mIsDebug)
            Log.i("FEventBus", "post " + event + " observers:" + (list == null ? 0 : list.size()));
        if (list == null)
            return;
        for (FEventObserver item : list)
        {
            if (isRegistered(item))
                item.onEvent(event);
        }
    }

    synchronized void register(FEventObserver<?> observer)
    {
        List<FEventObserver<?>> list = mMapObserver.get(observer.getEventType());
        if (list == null)
        {
            list = new ArrayList<>();
            mMapObserver.put(observer.getEventType(), list);
        }
        if (!list.contains(observer))
            list.add(observer);
    }

    synchronized void unregister(FEventObserver<?> observer)
    {
        final List<FEventObserver<?>> list = mMapObserver.get(observer.getEventType());
        if (list != null)
        {
            list.remove(observer);
            if (list.isEmpty())
                mMapObserver.remove(observer.getEventType());
        }
    }

    private synchronized boolean isRegistered(FEventObserver<?> observer)
    {
        final List<FEventObserver<?>> list = mMapObserver.get(observer.getEventType());
        return list != null && list.contains(observer);
    }
}
