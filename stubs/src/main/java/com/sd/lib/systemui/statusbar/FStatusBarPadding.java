// Stand-in for the com.sd.lib systemui library: moves views below a transparent status bar by padding them.
package com.sd.lib.systemui.statusbar;

import android.view.View;
import android.view.Window;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public class FStatusBarPadding
{
    private final Window mWindow;
    private final Set<View> mViews = Collections.newSetFromMap(new WeakHashMap<View, Boolean>());

    public FStatusBarPadding(Window window)
    {
        mWindow = window;
    }

    /**
     * Adds the status bar height to the view's top padding, once for each view.
     */
    public void addView(View view)
    {
        if (view == null || !mViews.add(view))
        {
            return;
        }
        final int height = FStatusBarUtils.getBarHeight(mWindow.getContext());
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + height, view.getPaddingRight(), view.getPaddingBottom());
    }
}
