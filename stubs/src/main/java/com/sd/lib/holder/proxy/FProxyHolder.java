// Stand-in for the com.sd.lib holder library: a ProxyHolder over java.lang.reflect.Proxy.
package com.sd.lib.holder.proxy;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

public class FProxyHolder<T> implements ProxyHolder<T>
{
    private final Class<T> mClass;
    private T mTarget;
    private final List<T> mTargets = new ArrayList<>();
    private final List<ProxyHolder<? extends T>> mChildren = new ArrayList<>();
    private T mProxy;

    public FProxyHolder(Class<T> clazz)
    {
        if (clazz == null || !clazz.isInterface())
            throw new IllegalArgumentException("clazz must be an interface: " + clazz);
        mClass = clazz;
    }

    @Override
    public synchronized void set(T target)
    {
        mTarget = target;
    }

    @Override
    public synchronized void add(T target)
    {
        if (target != null && !mTargets.contains(target))
            mTargets.add(target);
    }

    @Override
    public synchronized void addChild(ProxyHolder<? extends T> child)
    {
        if (child != null && child != this && !mChildren.contains(child))
            mChildren.add(child);
    }

    @SuppressWarnings("unchecked")
    @Override
    public synchronized T get()
    {
        if (mProxy == null)
        {
            mProxy = (T) Proxy.newProxyInstance(mClass.getClassLoader(), new Class<?>[]{mClass}, (proxy, method, args) ->
            {
                if (method.getDeclaringClass() == Object.class)
                    return method.invoke(this, args);
                return dispatch(method, args);
            });
        }
        return mProxy;
    }

    private Object dispatch(Method method, Object[] args) throws Throwable
    {
        final List<Object> targets = new ArrayList<>();
        synchronized (this)
        {
            if (mTarget != null)
                targets.add(mTarget);
            targets.addAll(mTargets);
            for (ProxyHolder<? extends T> child : mChildren)
                targets.add(child.get());
        }
        Object result = null;
        boolean first = true;
        for (Object target : targets)
        {
            final Object value;
            try
            {
                method.setAccessible(true);
                value = method.invoke(target, args);
            } catch (InvocationTargetException e)
            {
                throw e.getCause();
            }
            if (first)
            {
                result = value;
                first = false;
            }
        }
        if (result == null && method.getReturnType().isPrimitive() && method.getReturnType() != void.class)
            return method.getReturnType() == boolean.class ? Boolean.FALSE : defaultNumber(method.getReturnType());
        return result;
    }

    private static Object defaultNumber(Class<?> type)
    {
        if (type == long.class)
            return 0L;
        if (type == float.class)
            return 0f;
        if (type == double.class)
            return 0d;
        if (type == char.class)
            return (char) 0;
        if (type == byte.class)
            return (byte) 0;
        if (type == short.class)
            return (short) 0;
        return 0;
    }
}
