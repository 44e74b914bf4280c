// Stand-in for the com.sd.lib viewpager library: a ViewPager whose paging can be vetoed and whose height can follow its pages.
package com.sd.lib.viewpager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class FViewPager extends ViewPager
{
    private final List<PullCondition> mPullConditions = new ArrayList<>();
    private HeightMode mHeightMode = HeightMode.match_parent;
    private int mMaxChildHeight;

    public FViewPager(Context context)
    {
        super(context);
    }

    public FViewPager(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public void addPullCondition(PullCondition condition)
    {
        if (condition != null && !mPullConditions.contains(condition))
        {
            mPullConditions.add(condition);
        }
    }

    public void removePullCondition(PullCondition condition)
    {
        mPullConditions.remove(condition);
    }

    public void setHeightMode(HeightMode mode)
    {
        mHeightMode = mode;
        requestLayout();
    }

    private boolean canPull(MotionEvent ev)
    {
        for (PullCondition condition : new ArrayList<>(mPullConditions))
        {
            if (!condition.canPull(ev, this))
            {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev)
    {
        return canPull(ev) && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev)
    {
        return canPull(ev) && super.onTouchEvent(ev);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        if (mHeightMode == HeightMode.max_child_history)
        {
            for (int i = 0; i < getChildCount(); i++)
            {
                final View child = getChildAt(i);
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                mMaxChildHeight = Math.max(mMaxChildHeight, child.getMeasuredHeight());
            }
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(mMaxChildHeight, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public enum HeightMode
    {
        /**
         * As tall as the layout makes it.
         */
        match_parent,
        /**
         * As tall as the tallest page measured so far.
         */
        max_child_history
    }

    public interface PullCondition
    {
        /**
         * false keeps this touch from paging.
         */
        boolean canPull(MotionEvent ev, FViewPager pager);
    }
}
