// Stand-in for the com.sd.lib blocker library: blocks an object that repeats the last legal one.
package com.sd.lib.blocker;

import java.util.Objects;

public class FEqualsBlocker
{
    private Object mLastLegalObject;
    private int mEqualsCount;
    private int mMaxEqualsCount = 1;
    private boolean mAutoSaveLastLegalObject = true;

    /**
     * How many times in a row one object may be legal before it is blocked.
     */
    public void setMaxEqualsCount(int count)
    {
        mMaxEqualsCount = Math.max(1, count);
    }

    /**
     * When on (the default), an object that is not blocked is saved at once.
     */
    public void setAutoSaveLastLegalObject(boolean autoSave)
    {
        mAutoSaveLastLegalObject = autoSave;
    }

    public void saveLastLegalObject(Object object)
    {
        if (mEqualsCount > 0 && Objects.equals(object, mLastLegalObject))
        {
            mEqualsCount++;
        } else
        {
            mLastLegalObject = object;
            mEqualsCount = 1;
        }
    }

    /**
     * True when the object equals the last legal one, saved the maximum times in a row.
     */
    public boolean blockEquals(Object object)
    {
        if (mEqualsCount > 0 && Objects.equals(object, mLastLegalObject) && mEqualsCount >= mMaxEqualsCount)
            return true;
        if (mAutoSaveLastLegalObject)
            saveLastLegalObject(object);
        return false;
    }
}
