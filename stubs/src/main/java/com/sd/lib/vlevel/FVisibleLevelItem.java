// Stand-in for the com.sd.lib vlevel library: one item of a level.
package com.sd.lib.vlevel;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class FVisibleLevelItem
{
    private final String mName;
    private final List<VisibilityCallback> mCallbacks = new ArrayList<>();
    private boolean mIsVisible;
    private FVisibleLevel mChildLevel;

    FVisibleLevelItem(String name)
    {
        mName = name;
    }

    public String getName()
    {
        return mName;
    }

    /**
     * The child level is visible only while this item is.
     */
    public void setChildLevel(FVisibleLevel level)
    {
        mChildLevel = level;
        if (level != null)
            level.setVisible(mIsVisible);
    }

    public void addVisibilityCallback(VisibilityCallback callback)
    {
        if (callback != null && !mCallbacks.contains(callback))
            mCallbacks.add(callback);
    }

    void setVisible(boolean visible)
    {
        if (mIsVisible == visible)
            return;
        mIsVisible = visible;
        if (FVisibleLevel.sIsDebug)
            Log.i("FVisibleLevel", mName + " visible:" + visible);
        for (VisibilityCallback item : new ArrayList<>(mCallbacks))
            item.onLevelItemVisibilityChanged(visible, this);
        if (mChildLevel != null)
            mChildLevel.setVisible(visible);
    }

    public interface VisibilityCallback
    {
        void onLevelItemVisibilityChanged(boolean visible, FVisibleLevelItem item);
    }
}
