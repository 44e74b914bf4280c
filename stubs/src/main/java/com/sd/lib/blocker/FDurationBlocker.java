// Stand-in for the com.sd.lib blocker library: blocks calls within a duration of the last legal one.
package com.sd.lib.blocker;

public class FDurationBlocker
{
    private long mLastLegalTime;
    private boolean mAutoSaveLastLegalTime = true;

    /**
     * When on (the default), a call that is not blocked saves its time at once.
     */
    public void setAutoSaveLastLegalTime(boolean autoSave)
    {
        mAutoSaveLastLegalTime = autoSave;
    }

    public void saveLastLegalTime()
    {
        mLastLegalTime = System.currentTimeMillis();
    }

    /**
     * True when less than the duration (ms) passed since the last legal time.
     */
    public boolean blockDuration(long duration)
    {
        if (mLastLegalTime > 0 && System.currentTimeMillis() - mLastLegalTime < duration)
            return true;
        if (mAutoSaveLastLegalTime)
            saveLastLegalTime();
        return false;
    }
}
