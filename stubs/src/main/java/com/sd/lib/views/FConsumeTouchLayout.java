// Stand-in for the com.sd.lib views library: a FrameLayout that keeps touches from reaching views below it.
package com.sd.lib.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class FConsumeTouchLayout extends FrameLayout
{
    public FConsumeTouchLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        super.onTouchEvent(event);
        return true;
    }
}
