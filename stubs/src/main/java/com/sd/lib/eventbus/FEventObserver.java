// Stand-in for the com.sd.lib eventbus library: an observer of one event class.
package com.sd.lib.eventbus;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * The event class is the type argument of the (anonymous) subclass.
 */
public abstract class FEventObserver<T>
{
    private final Class<?> mEventType;

    public FEventObserver()
    {
        mEventType = findEventType();
    }

    public abstract void onEvent(T event);

    Class<?> getEventType()
    {
        return mEventType;
    }

    public final FEventObserver<T> register()
    {
        FEventBus.getDefault().register(this);
        return this;
    }

    public final void unregister()
    {
        FEventBus.getDefault().unregister(this);
    }

    /**
     * Registered while the view is attached to a window.
     */
    public final FEventObserver<T> setLifecycle(View view)
    {
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener()
        {
            @Override
            public void onViewAttachedToWindow(View v)
            {
                register();
            }

            @Override
            public void onViewDetachedFromWindow(View v)
            {
                unregister();
            }
        });
        if (view.isAttachedToWindow())
            register();
        return this;
    }

    /**
     * Registered now and until the activity is destroyed.
     */
    public final FEventObserver<T> setLifecycle(final Activity activity)
    {
        if (activity == null || activity.isDestroyed())
            return this;
        register();
        activity.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks()
        {
            @Override
            public void onActivityDestroyed(Activity a)
            {
                unregister();
                activity.unregisterActivityLifecycleCallbacks(this);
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
        return this;
    }

    private Class<?> findEventType()
    {
        for (Class<?> clazz = getClass(); clazz != null && clazz != FEventObserver.class; clazz = clazz.getSuperclass())
        {
            final Type type = clazz.getGenericSuperclass();
            if (type instanceof ParameterizedType
                    && ((ParameterizedType) type).getRawType() == FEventObserver.class)
            {
                Type argument = ((ParameterizedType) type).getActualTypeArguments()[0];
                if (argument instanceof ParameterizedType)
                    argument = ((ParameterizedType) argument).getRawType();
                if (argument instanceof Class)
                    return (Class<?>) argument;
            }
        }
        throw new IllegalStateException("No event type argument on " + getClass().getName());
    }
}
