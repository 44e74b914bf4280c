// Stand-in for the com.sd.lib stream library: dispatches proxy calls to registered streams.
package com.sd.lib.stream;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Objects;

class StreamProxyHandler implements InvocationHandler
{
    private final Class<? extends FStream> mClass;
    private final Object mTag;
    private final FStream.DispatchCallback mDispatchCallback;

    StreamProxyHandler(Class<? extends FStream> clazz, Object tag, FStream.DispatchCallback dispatchCallback)
    {
        mClass = clazz;
        mTag = tag;
        mDispatchCallback = dispatchCallback;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable
    {
        if (method.getDeclaringClass() == Object.class)
        {
            switch (method.getName())
            {
                case "equals":
                    return proxy == args[0];
                case "hashCode":
                    return System.identityHashCode(proxy);
                default:
                    return mClass.getName() + "$Proxy(tag=" + mTag + ")";
            }
        }
        if ("getTagForStream".equals(method.getName()) && method.getParameterCount() == 1)
            return mTag;

        final List<StreamConnection> connections = FStreamManager.getInstance().getConnections(mClass);
        boolean dispatched = false;
        Object result = null;
        for (StreamConnection connection : connections)
        {
            final FStream stream = connection.mStream;
            if (!Objects.equals(mTag, stream.getTagForStream(mClass)))
                continue;

            if (mDispatchCallback != null && mDispatchCallback.beforeDispatch(stream, method, args))
                break;

            connection.takeBreakDispatch(mClass);
            result = call(stream, method, args);
            dispatched = true;

            if (mDispatchCallback != null && mDispatchCallback.afterDispatch(stream, method, args, result))
                break;
            if (connection.takeBreakDispatch(mClass))
                break;
        }

        if (!dispatched)
        {
            final FStream stream = DefaultStreamManager.INSTANCE.getDefaultStream(mClass);
            if (stream != null)
                result = call(stream, method, args);
        }

        return result != null ? result : defaultValue(method.getReturnType());
    }

    private static Object call(FStream stream, Method method, Object[] args) throws Throwable
    {
        try
        {
            method.setAccessible(true);
            return method.invoke(stream, args);
        } catch (InvocationTargetException e)
        {
            throw e.getCause();
        }
    }

    private static Object defaultValue(Class<?> type)
    {
        if (!type.isPrimitive() || type == void.class)
            return null;
        if (type == boolean.class)
            return false;
        if (type == char.class)
            return (char) 0;
        if (type == long.class)
            return 0L;
        if (type == float.class)
            return 0f;
        if (type == double.class)
            return 0d;
        if (type == byte.class)
            return (byte) 0;
        if (type == short.class)
            return (short) 0;
        return 0;
    }
}
