// Stand-in for the com.sd.lib utils library: collection helpers.
package com.sd.lib.utils;

import java.util.Collection;
import java.util.List;

public final class FCollectionUtil
{
    private FCollectionUtil()
    {
    }

    public static boolean isEmpty(Collection<?> collection)
    {
        return collection == null || collection.isEmpty();
    }

    public static boolean isIndexLegal(List<?> list, int index)
    {
        return list != null && index >= 0 && index < list.size();
    }

    /**
     * The item at the index, or null when the index is out of range.
     */
    public static <T> T get(List<T> list, int index)
    {
        return isIndexLegal(list, index) ? list.get(index) : null;
    }
}
