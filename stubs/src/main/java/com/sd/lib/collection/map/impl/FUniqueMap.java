// Stand-in for the com.sd.lib collection library: IUniqueMap over two hash maps.
package com.sd.lib.collection.map.impl;

import com.sd.lib.collection.map.IUniqueMap;

import java.util.HashMap;
import java.util.Map;

public class FUniqueMap<K, V> implements IUniqueMap<K, V>
{
    private final Map<K, V> mMap = new HashMap<>();
    private final Map<V, K> mMapReverse = new HashMap<>();

    @Override
    public synchronized V put(K key, V value)
    {
        final K oldKey = mMapReverse.remove(value);
        if (oldKey != null)
            mMap.remove(oldKey);
        final V oldValue = mMap.put(key, value);
        if (oldValue != null)
            mMapReverse.remove(oldValue);
        mMapReverse.put(value, key);
        return oldValue;
    }

    @Override
    public synchronized K getKeyByValue(V value)
    {
        return mMapReverse.get(value);
    }

    @Override
    public synchronized void clear()
    {
        mMap.clear();
        mMapReverse.clear();
    }
}
