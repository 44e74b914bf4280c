// Stand-in for the com.sd.lib stream library: the registration of one stream object.
package com.sd.lib.stream;

import java.util.HashSet;
import java.util.Set;

public class StreamConnection
{
    final FStream mStream;
    private volatile int mPriority;
    private final Set<Class<?>> mBreakDispatch = new HashSet<>();

    StreamConnection(FStream stream)
    {
        mStream = stream;
    }

    public int getPriority()
    {
        return mPriority;
    }

    /**
     * Higher priorities are dispatched first.
     */
    public StreamConnection setPriority(int priority)
    {
        mPriority = priority;
        FStreamManager.getInstance().sortConnections(mStream);
        return this;
    }

    /**
     * Stops the dispatch of the given stream interface that is currently calling this stream.
     */
    public synchronized void breakDispatch(Class<? extends FStream> clazz)
    {
        mBreakDispatch.add(clazz);
    }

    synchronized boolean takeBreakDispatch(Class<?> clazz)
    {
        return mBreakDispatch.remove(clazz);
    }
}
