// Stand-in for the com.sd.lib holder library: a set of objects to iterate.
package com.sd.lib.holder.objects;

public interface ObjectsHolder<T>
{
    boolean add(T object);

    /**
     * Calls back for each object until the callback returns true; returns whether it did.
     */
    boolean foreach(ForeachCallback<T> callback);

    abstract class ForeachCallback<T>
    {
        /**
         * Returns true to stop.
         */
        protected abstract boolean next(T item);
    }
}
