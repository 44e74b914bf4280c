// Stand-in for the com.sd.lib stream library: default implementations, created reflectively.
package com.sd.lib.stream;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds the default implementation of each stream interface. It answers a proxy call when no
 * registered stream matches the proxy.
 */
public final class DefaultStreamManager
{
    public static final DefaultStreamManager INSTANCE = new DefaultStreamManager();

    private final Map<Class<?>, Class<? extends FStream>> mMapClass = new HashMap<>();
    private final Map<Class<?>, FStream> mMapInstance = new HashMap<>();

    private DefaultStreamManager()
    {
    }

    /**
     * Registers the class as the default implementation of every stream interface it implements.
     */
    public synchronized void register(Class<? extends FStream> implClass)
    {
        if (implClass.isInterface())
            throw new IllegalArgumentException("implClass must not be an interface: " + implClass);
        for (Class<? extends FStream> item : FStreamManager.getStreamInterfaces(implClass))
        {
            mMapClass.put(item, implClass);
            mMapInstance.remove(item);
        }
    }

    public synchronized void unregister(Class<? extends FStream> implClass)
    {
        for (Class<? extends FStream> item : FStreamManager.getStreamInterfaces(implClass))
        {
            if (mMapClass.get(item) == implClass)
            {
                mMapClass.remove(item);
                mMapInstance.remove(item);
            }
        }
    }

    synchronized FStream getDefaultStream(Class<? extends FStream> clazz)
    {
        FStream stream = mMapInstance.get(clazz);
        if (stream != null)
            return stream;

        final Class<? extends FStream> implClass = mMapClass.get(clazz);
        if (implClass == null)
            return null;

        stream = newInstance(implClass);
        // one instance per implementation class, shared by its interfaces
        for (Map.Entry<Class<?>, Class<? extends FStream>> item : mMapClass.entrySet())
        {
            if (item.getValue() == implClass)
                mMapInstance.put(item.getKey(), stream);
        }
        return stream;
    }

    private static FStream newInstance(Class<? extends FStream> implClass)
    {
        try
        {
            try
            {
                // a Kotlin object
                final Field field = implClass.getDeclaredField("INSTANCE");
                if (implClass.isInstance(field.get(null)))
                    return (FStream) field.get(null);
            } catch (NoSuchFieldException ignored)
            {
            }
            final Constructor<? extends FStream> constructor = implClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (Exception e)
        {
            throw new RuntimeException("Can not create default stream " + implClass.getName(), e);
        }
    }
}
