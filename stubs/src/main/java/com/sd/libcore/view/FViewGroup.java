// Stand-in for the com.sd.libcore view bases: a FrameLayout holding one content layout, and its own click listener.
package com.sd.libcore.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

public class FViewGroup extends FrameLayout implements View.OnClickListener
{
    private View mContentView;
    private boolean mConsumeTouchEvent;

    public FViewGroup(Context context)
    {
        super(context);
    }

    public FViewGroup(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    /**
     * The activity this view was created with, or null.
     */
    public Activity getActivity()
    {
        Context context = getContext();
        while (context instanceof ContextWrapper)
        {
            if (context instanceof Activity)
            {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Inflates the layout into this view, in place of the content set before.
     */
    public void setContentView(int layoutId)
    {
        setContentView(LayoutInflater.from(getContext()).inflate(layoutId, this, false));
    }

    public void setContentView(View view)
    {
        if (mContentView != null)
        {
            removeView(mContentView);
        }
        mContentView = view;
        if (view != null)
        {
            addView(view);
        }
    }

    /**
     * The root of the layout given to setContentView.
     */
    public View getContentView()
    {
        return mContentView;
    }

    /**
     * Removes this view from its parent.
     */
    public void detach()
    {
        final ViewParent parent = getParent();
        if (parent instanceof ViewGroup)
        {
            ((ViewGroup) parent).removeView(this);
        }
    }

    public boolean isAttached()
    {
        return isAttachedToWindow();
    }

    /**
     * true keeps touches on this view from reaching the views below it.
     */
    public void setConsumeTouchEvent(boolean consume)
    {
        mConsumeTouchEvent = consume;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        final boolean result = super.onTouchEvent(event);
        return mConsumeTouchEvent || result;
    }

    @Override
    public void onClick(View v)
    {
    }
}
