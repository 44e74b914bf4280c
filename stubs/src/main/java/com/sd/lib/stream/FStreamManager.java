// Stand-in for the com.sd.lib stream library: the registry of stream objects.
package com.sd.lib.stream;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FStreamManager
{
    private static final String TAG = "FStreamManager";
    private static final FStreamManager sInstance = new FStreamManager();

    private final Map<Class<?>, List<StreamConnection>> mMapStream = new HashMap<>();
    private final Map<FStream, StreamConnection> mMapConnection = new HashMap<>();
    private boolean mIsDebug;

    private FStreamManager()
    {
    }

    public static FStreamManager getInstance()
    {
        return sInstance;
    }

    public void setDebug(boolean debug)
    {
        mIsDebug = debug;
    }

    /**
     * Registers the stream for every stream interface it implements.
     */
    public synchronized StreamConnection register(FStream stream)
    {
        StreamConnection connection = mMapConnection.get(stream);
        if (connection != null)
            return connection;

        connection = new StreamConnection(stream);
        mMapConnection.put(stream, connection);
        for (Class<? extends FStream> clazz : getStreamInterfaces(stream.getClass()))
        {
            List<StreamConnection> list = mMapStream.get(clazz);
            if (list == null)
            {
                list = new ArrayList<>();
                mMapStream.put(clazz, list);
            }
            list.add(connection);
        }
        if (mIsDebug)
            Log.i(TAG, "register " + stream);
        return connection;
    }

    public synchronized void unregister(FStream stream)
    {
        final StreamConnection connection = mMapConnection.remove(stream);
        if (connection == null)
            return;
        for (Class<? extends FStream> clazz : getStreamInterfaces(stream.getClass()))
        {
            final List<StreamConnection> list = mMapStream.get(clazz);
            if (list != null)
            {
                list.remove(connection);
                if (list.isEmpty())
                    mMapStream.remove(clazz);
            }
        }
        if (mIsDebug)
            Log.i(TAG, "unregister " + stream);
    }

    public synchronized StreamConnection getConnection(FStream stream)
    {
        return mMapConnection.get(stream);
    }

    /**
     * Registers the stream while the target lives: a View while it is attached to a window, an
     * Activity until it is destroyed.
     */
    public boolean bindStream(final FStream stream, Object target)
    {
        if (target instanceof View)
        {
            final View view = (View) target;
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener()
            {
                @Override
                public void onViewAttachedToWindow(View v)
                {
                    register(stream);
                }

                @Override
                public void onViewDetachedFromWindow(View v)
                {
                    unregister(stream);
                }
            });
            if (view.isAttachedToWindow())
                register(stream);
            return true;
        }

        if (target instanceof Activity)
        {
            final Activity activity = (Activity) target;
            if (activity.isDestroyed())
                return false;
            register(stream);
            activity.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks()
            {
                @Override
                public void onActivityDestroyed(Activity a)
                {
                    if (a == activity)
                    {
                        unregister(stream);
                        activity.unregisterActivityLifecycleCallbacks(this);
                    }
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
            });
            return true;
        }
        throw new IllegalArgumentException("Unsupported bind target: " + target);
    }

    /**
     * Registers the class as the default implementation of its stream interfaces.
     */
    public void registerDefaultStream(Class<? extends FStream> implClass)
    {
        DefaultStreamManager.INSTANCE.register(implClass);
    }

    public void unregisterDefaultStream(Class<? extends FStream> implClass)
    {
        DefaultStreamManager.INSTANCE.unregister(implClass);
    }

    /**
     * The connections of a stream interface, highest priority first (a copy).
     */
    synchronized List<StreamConnection> getConnections(Class<?> clazz)
    {
        final List<StreamConnection> list = mMapStream.get(clazz);
        return list == null ? Collections.<StreamConnection>emptyList() : new ArrayList<>(list);
    }

    synchronized void sortConnections(FStream stream)
    {
        for (Class<? extends FStream> clazz : getStreamInterfaces(stream.getClass()))
        {
            final List<StreamConnection> list = mMapStream.get(clazz);
            if (list != null)
                Collections.sort(list, (a, b) -> Integer.compare(b.getPriority(), a.getPriority()));
        }
    }

    @SuppressWarnings("unchecked")
    static Set<Class<? extends FStream>> getStreamInterfaces(Class<?> clazz)
    {
        final Set<Class<? extends FStream>> set = new LinkedHashSet<>();
        for (Class<?> current = clazz; current != null; current = current.getSuperclass())
        {
            for (Class<?> item : current.getInterfaces())
                collect(item, set);
        }
        return set;
    }

    @SuppressWarnings("unchecked")
    private static void collect(Class<?> item, Set<Class<? extends FStream>> set)
    {
        if (item == FStream.class || !FStream.class.isAssignableFrom(item))
            return;
        set.add((Class<? extends FStream>) item);
        for (Class<?> parent : item.getInterfaces())
            collect(parent, set);
    }
}
