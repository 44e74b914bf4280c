// Stand-in for the com.sd.lib collection library: a map whose values are unique too.
package com.sd.lib.collection.map;

public interface IUniqueMap<K, V>
{
    /**
     * Maps the key to the value; a key that held the same value before loses it. Returns the old value.
     */
    V put(K key, V value);

    K getKeyByValue(V value);

    void clear();
}
