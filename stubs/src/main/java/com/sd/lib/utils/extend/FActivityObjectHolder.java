// Stand-in for the com.sd.lib utils library: objects kept per Activity until it is destroyed.
package com.sd.lib.utils.extend;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public final class FActivityObjectHolder
{
    private static final Map<Activity, FActivityObjectHolder> MAP = new WeakHashMap<>();

    private final Activity mActivity;
    private final Map<Class<?>, BaseItem> mItems = new HashMap<>();

    private FActivityObjectHolder(Activity activity)
    {
        mActivity = activity;
    }

    public static synchronized FActivityObjectHolder of(Activity activity)
    {
        if (activity == null)
            throw new NullPointerException("activity is null");
        FActivityObjectHolder holder = MAP.get(activity);
        if (holder == null)
        {
            holder = new FActivityObjectHolder(activity);
            MAP.put(activity, holder);
            holder.listenDestroy();
        }
        return holder;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T extends BaseItem> T getItem(Class<T> clazz)
    {
        return (T) mItems.get(clazz);
    }

    public synchronized <T extends BaseItem> T getOrCreateItem(Class<T> clazz)
    {
        T item = getItem(clazz);
        if (item == null)
        {
            try
            {
                final java.lang.reflect.Constructor<T> constructor = clazz.getDeclaredConstructor();
                constructor.setAccessible(true);
                item = constructor.newInstance();
            } catch (Exception e)
            {
                throw new RuntimeException("Can not create item " + clazz.getName(), e);
            }
            mItems.put(clazz, item);
            item.initImpl(mActivity);
        }
        return item;
    }

    private void listenDestroy()
    {
        mActivity.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks()
        {
            @Override
            public void onActivityDestroyed(Activity activity)
            {
                mActivity.unregisterActivityLifecycleCallbacks(this);
                synchronized (FActivityObjectHolder.class)
                {
                    MAP.remove(mActivity);
                }
                synchronized (FActivityObjectHolder.this)
                {
                    for (BaseItem item : mItems.values())
                        item.destroyImpl();
                    mItems.clear();
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState)
            {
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
        });
    }

    public abstract static class BaseItem
    {
        protected abstract void initImpl(Activity activity);

        protected abstract void destroyImpl();
    }
}
