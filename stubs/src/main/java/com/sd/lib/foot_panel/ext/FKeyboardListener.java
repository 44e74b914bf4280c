// Stand-in for the com.sd.lib foot_panel library: follows the soft keyboard's height in an activity's windows.
package com.sd.lib.foot_panel.ext;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class FKeyboardListener
{
    private static final Map<Activity, FKeyboardListener> MAP = new WeakHashMap<>();

    private final List<Callback> mCallbacks = new ArrayList<>();
    private final List<Window> mWindows = new ArrayList<>();
    private int mKeyboardHeight;
    private int mCachedKeyboardHeight;

    private FKeyboardListener(Activity activity)
    {
        checkWindow(activity.getWindow());
    }

    /**
     * The one listener of this activity; it watches the activity's window.
     */
    public static synchronized FKeyboardListener of(Activity activity)
    {
        FKeyboardListener listener = MAP.get(activity);
        if (listener == null)
        {
            listener = new FKeyboardListener(activity);
            MAP.put(activity, listener);
        }
        return listener;
    }

    /**
     * Watches this window too, e.g. a dialog's that does not resize for the keyboard.
     */
    public void checkWindow(Window window)
    {
        if (window == null || mWindows.contains(window))
        {
            return;
        }
        mWindows.add(window);
        final View decorView = window.getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
        {
            @Override
            public void onGlobalLayout()
            {
                final Rect rect = new Rect();
                decorView.getWindowVisibleDisplayFrame(rect);
                final int height = decorView.getRootView().getHeight() - rect.bottom;
                // small gaps are the navigation bar, not a keyboard
                setKeyboardHeight(height > decorView.getRootView().getHeight() / 5 ? height : 0);
            }
        });
    }

    private void setKeyboardHeight(int height)
    {
        if (mKeyboardHeight == height)
        {
            return;
        }
        mKeyboardHeight = height;
        if (height > 0)
        {
            mCachedKeyboardHeight = height;
        }
        for (Callback callback : new ArrayList<>(mCallbacks))
        {
            callback.onKeyboardHeightChanged(height);
        }
    }

    public int getKeyboardHeight()
    {
        return mKeyboardHeight;
    }

    /**
     * The last height the keyboard had while shown, 0 before it was ever shown.
     */
    public int getCachedKeyboardHeight()
    {
        return mCachedKeyboardHeight;
    }

    public void addCallback(Callback callback)
    {
        if (!mCallbacks.contains(callback))
        {
            mCallbacks.add(callback);
        }
    }

    public void removeCallback(Callback callback)
    {
        mCallbacks.remove(callback);
    }

    public interface Callback
    {
        void onKeyboardHeightChanged(int height);
    }
}
