// Stand-in for the com.sd.lib foot_panel library: keeps the added views as tall as the keyboard was.
package com.sd.lib.foot_panel.ext;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public class FKeyboardHeightKeeper
{
    private final FKeyboardListener mKeyboardListener;
    private final Set<View> mViews = Collections.newSetFromMap(new WeakHashMap<View, Boolean>());

    public FKeyboardHeightKeeper(Activity activity)
    {
        mKeyboardListener = FKeyboardListener.of(activity);
        mKeyboardListener.addCallback(new FKeyboardListener.Callback()
        {
            @Override
            public void onKeyboardHeightChanged(int height)
            {
                if (height > 0)
                {
                    for (View view : mViews)
                    {
                        updateHeight(view);
                    }
                }
            }
        });
    }

    public void addView(View view)
    {
        if (view != null && mViews.add(view))
        {
            updateHeight(view);
        }
    }

    private void updateHeight(View view)
    {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null)
        {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        final int height = mKeyboardListener.getCachedKeyboardHeight();
        if (height > 0)
        {
            params.height = height;
        }
        updateViewHeight(view, params);
    }

    /**
     * Applies the params, whose height is the keyboard's once it was shown.
     */
    protected void updateViewHeight(View view, ViewGroup.LayoutParams params)
    {
        view.setLayoutParams(params);
    }
}
