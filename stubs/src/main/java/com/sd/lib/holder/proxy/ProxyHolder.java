// Stand-in for the com.sd.lib holder library: holds callbacks behind one proxy.
package com.sd.lib.holder.proxy;

public interface ProxyHolder<T>
{
    /**
     * Sets the main target (null clears it).
     */
    void set(T target);

    /**
     * Adds a further target.
     */
    void add(T target);

    /**
     * Calls on this holder's proxy also go to the child holder's targets.
     */
    void addChild(ProxyHolder<? extends T> child);

    /**
     * A proxy calling the main target, then the added ones, then the children's; it returns the
     * first target's result (0 / false / null when there is none).
     */
    T get();
}
