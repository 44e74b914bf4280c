// Stand-in for the com.sd.libcore custom views: a vertical layout that lays its children out in rows of equal cells.
package com.sd.libcore.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class SDGridLinearLayout extends ViewGroup
{
    private final int mColNumber = 3;

    public SDGridLinearLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        final int width = MeasureSpec.getSize(widthMeasureSpec);
        final int cellWidth = (width - getPaddingLeft() - getPaddingRight()) / mColNumber;
        int height = getPaddingTop() + getPaddingBottom();
        int rowHeight = 0;
        int col = 0;
        for (int i = 0; i < getChildCount(); i++)
        {
            final View child = getChildAt(i);
            if (child.getVisibility() == GONE)
            {
                continue;
            }
            child.measure(MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            if (++col == mColNumber)
            {
                height += rowHeight;
                rowHeight = 0;
                col = 0;
            }
        }
        height += rowHeight;
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b)
    {
        final int cellWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / mColNumber;
        int top = getPaddingTop();
        int rowHeight = 0;
        int col = 0;
        for (int i = 0; i < getChildCount(); i++)
        {
            final View child = getChildAt(i);
            if (child.getVisibility() == GONE)
            {
                continue;
            }
            final int left = getPaddingLeft() + col * cellWidth;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            if (++col == mColNumber)
            {
                top += rowHeight;
                rowHeight = 0;
                col = 0;
            }
        }
    }
}
