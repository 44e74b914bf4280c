// Stand-in for the com.sd.lib utils library: fires after N triggers in a row.
package com.sd.lib.utils.extend;

public class FContinueTrigger
{
    private final int mTriggerCount;
    private int mCount;
    private long mLastTime;

    public FContinueTrigger(int triggerCount)
    {
        mTriggerCount = Math.max(1, triggerCount);
    }

    /**
     * Counts a trigger; returns true (and starts over) when the count is reached with each trigger
     * within maxInterval milliseconds of the previous one.
     */
    public synchronized boolean trigger(long maxInterval)
    {
        final long now = System.currentTimeMillis();
        if (mCount > 0 && now - mLastTime > maxInterval)
            mCount = 0;
        mLastTime = now;
        mCount++;
        if (mCount >= mTriggerCount)
        {
            mCount = 0;
            return true;
        }
        return false;
    }

    public synchronized int getLeftTriggerCount()
    {
        return mTriggerCount - mCount;
    }
}
