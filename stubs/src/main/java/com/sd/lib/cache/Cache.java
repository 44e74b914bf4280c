// Stand-in for the com.sd.lib cache library: the cache API.
package com.sd.lib.cache;

public interface Cache
{
    /**
     * Also keeps values in a process-wide memory map (read before the disk).
     */
    Cache setMemorySupport(boolean support);

    CommonCache<Boolean> cacheBoolean();

    CommonCache<String> cacheString();

    /**
     * Objects keyed by their class, stored through the configured {@link ObjectConverter}.
     */
    ObjectCache cacheObject();

    interface CommonCache<T>
    {
        boolean put(String key, T value);

        T get(String key, T defaultValue);

        boolean contains(String key);

        boolean remove(String key);
    }

    interface ObjectCache
    {
        boolean put(Object object);

        <T> T get(Class<T> clazz);

        boolean remove(Class<?> clazz);
    }

    interface ObjectConverter
    {
        byte[] objectToByte(Object object);

        <T> T byteToObject(byte[] bytes, Class<T> clazz);
    }
}
