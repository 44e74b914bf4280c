// Stand-in for the com.sd.lib views library: a FrameLayout holding one content view that reports its height changes.
package com.sd.lib.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class FObservableLayout extends FrameLayout
{
    private final List<HeightCallback> mHeightCallbacks = new ArrayList<>();

    public FObservableLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    /**
     * Replaces the content; null leaves it empty.
     */
    public void setContentView(View view)
    {
        removeAllViews();
        if (view != null)
        {
            if (view.getParent() instanceof ViewGroup)
            {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            addView(view);
        }
    }

    public void addHeightCallback(HeightCallback callback)
    {
        if (!mHeightCallbacks.contains(callback))
        {
            mHeightCallbacks.add(callback);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        super.onSizeChanged(w, h, oldw, oldh);
        if (h != oldh)
        {
            for (HeightCallback callback : new ArrayList<>(mHeightCallbacks))
            {
                callback.onHeightChanged(h);
            }
        }
    }

    public interface HeightCallback
    {
        void onHeightChanged(int height);
    }
}
