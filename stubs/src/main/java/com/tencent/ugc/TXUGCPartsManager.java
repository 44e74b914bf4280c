// Stand-in for Tencent's UGC SDK (the real one needs Android-only native code and a camera): the parts of a recording.
package com.tencent.ugc;

import java.util.ArrayList;
import java.util.List;

public class TXUGCPartsManager
{
    private final List<Long> mParts = new ArrayList<>();

    synchronized void addPart(long duration)
    {
        mParts.add(duration);
    }

    /**
     * Milliseconds of all parts.
     */
    public synchronized int getDuration()
    {
        long sum = 0;
        for (long item : mParts)
        {
            sum += item;
        }
        return (int) sum;
    }

    public synchronized void deleteLastPart()
    {
        if (!mParts.isEmpty())
            mParts.remove(mParts.size() - 1);
    }

    public synchronized void deleteAllParts()
    {
        mParts.clear();
    }
}
