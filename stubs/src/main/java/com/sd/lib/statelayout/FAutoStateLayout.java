// Stand-in for the com.sd.lib statelayout library: a state layout that shows the empty view by itself whenever its list is empty.
package com.sd.lib.statelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;

public class FAutoStateLayout extends FStateLayout
{
    public FAutoStateLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnGlobalLayoutListener(mLayoutListener);
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        getViewTreeObserver().removeOnGlobalLayoutListener(mLayoutListener);
    }

    // a change of the list's data lays it out again, so each layout pass checks the state
    private final ViewTreeObserver.OnGlobalLayoutListener mLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener()
    {
        @Override
        public void onGlobalLayout()
        {
            autoEmpty();
        }
    };
}
