// Stand-in for the com.sd.lib http library: ordered request parameters.
package com.sd.lib.http.utils;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps insertion order; putting a null value removes the key.
 */
public class HttpDataHolder<K, V>
{
    private final LinkedHashMap<K, V> mMap = new LinkedHashMap<>();

    public synchronized HttpDataHolder<K, V> put(K key, V value)
    {
        if (value == null)
            mMap.remove(key);
        else
            mMap.put(key, value);
        return this;
    }

    /**
     * Same as {@link #put(Object, Object)}; Kotlin: {@code params["key"] = value}.
     */
    public void set(K key, V value)
    {
        put(key, value);
    }

    public synchronized HttpDataHolder<K, V> put(Map<? extends K, ? extends V> map)
    {
        if (map != null)
        {
            for (Map.Entry<? extends K, ? extends V> item : map.entrySet())
                put(item.getKey(), item.getValue());
        }
        return this;
    }

    public synchronized V get(K key)
    {
        return mMap.get(key);
    }

    public synchronized void clear()
    {
        mMap.clear();
    }

    /**
     * A copy of the entries, in insertion order.
     */
    public synchronized Map<K, V> toMap()
    {
        return new LinkedHashMap<>(mMap);
    }

    @Override
    public synchronized String toString()
    {
        return mMap.toString();
    }
}
