// Stand-in for the com.sd.lib stream library (proxy-based in-process streams).
package com.sd.lib.stream;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * A stream interface. Calls on a proxy built by {@link ProxyBuilder} go to every registered
 * implementation whose {@link #getTagForStream(Class)} equals the proxy's tag.
 */
public interface FStream
{
    /**
     * The tag this implementation answers to for the given stream interface (null by default).
     */
    default Object getTagForStream(Class<? extends FStream> clazz)
    {
        return null;
    }

    interface DispatchCallback
    {
        /**
         * Called before a stream is invoked; true stops the dispatch (that stream is not invoked).
         */
        boolean beforeDispatch(FStream stream, Method method, Object[] args);

        /**
         * Called after a stream returned; true stops the dispatch and its result is the proxy's result.
         */
        boolean afterDispatch(FStream stream, Method method, Object[] args, Object result);
    }

    class ProxyBuilder
    {
        Object mTag;
        DispatchCallback mDispatchCallback;

        public ProxyBuilder setTag(Object tag)
        {
            mTag = tag;
            return this;
        }

        public ProxyBuilder setDispatchCallback(DispatchCallback callback)
        {
            mDispatchCallback = callback;
            return this;
        }

        @SuppressWarnings("unchecked")
        public <T extends FStream> T build(Class<T> clazz)
        {
            if (clazz == null || !clazz.isInterface())
                throw new IllegalArgumentException("clazz must be an interface: " + clazz);
            if (clazz == FStream.class)
                throw new IllegalArgumentException("clazz must not be FStream itself");
            return (T) Proxy.newProxyInstance(clazz.getClassLoader(), new Class<?>[]{clazz},
                    new StreamProxyHandler(clazz, mTag, mDispatchCallback));
        }
    }
}
