// Stand-in for the com.sd.lib gridlayout library: lays out an adapter's views in rows of equal cells.
package com.sd.lib.gridlayout;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;

public class FGridLayout extends ViewGroup
{
    private int mSpanCount = 1;
    private int mHorizontalSpacing;
    private int mVerticalSpacing;
    private Adapter mAdapter;

    public FGridLayout(Context context)
    {
        super(context);
    }

    public FGridLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public void setSpanCount(int spanCount)
    {
        mSpanCount = Math.max(1, spanCount);
        requestLayout();
    }

    /**
     * Space between the columns.
     */
    public void setHorizontalSpacing(int spacing)
    {
        mHorizontalSpacing = spacing;
        requestLayout();
    }

    /**
     * Space between the rows.
     */
    public void setVerticalSpacing(int spacing)
    {
        mVerticalSpacing = spacing;
        requestLayout();
    }

    /**
     * One child per item, made again after each change of the adapter's data.
     */
    public void setAdapter(Adapter adapter)
    {
        if (mAdapter != null)
        {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (adapter != null)
        {
            adapter.registerDataSetObserver(mObserver);
        }
        bindViews();
    }

    private void bindViews()
    {
        removeAllViews();
        if (mAdapter == null)
        {
            return;
        }
        for (int i = 0; i < mAdapter.getCount(); i++)
        {
            addView(mAdapter.getView(i, null, this));
        }
    }

    private final DataSetObserver mObserver = new DataSetObserver()
    {
        @Override
        public void onChanged()
        {
            bindViews();
        }
    };

    private int getCellWidth(int width)
    {
        final int content = width - getPaddingLeft() - getPaddingRight() - (mSpanCount - 1) * mHorizontalSpacing;
        return Math.max(0, content / mSpanCount);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        final int width = MeasureSpec.getSize(widthMeasureSpec);
        final int cellWidth = getCellWidth(width);
        int height = getPaddingTop() + getPaddingBottom();
        int rowHeight = 0;
        int column = 0;
        int rows = 0;
        for (int i = 0; i < getChildCount(); i++)
        {
            final View child = getChildAt(i);
            if (child.getVisibility() == GONE)
            {
                continue;
            }
            final LayoutParams params = child.getLayoutParams();
            final int childHeightSpec = params != null && params.height >= 0
                    ? MeasureSpec.makeMeasureSpec(params.height, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            child.measure(MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY), childHeightSpec);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            if (++column == mSpanCount)
            {
                height += rowHeight + (rows > 0 ? mVerticalSpacing : 0);
                rows++;
                rowHeight = 0;
                column = 0;
            }
        }
        if (column > 0)
        {
            height += rowHeight + (rows > 0 ? mVerticalSpacing : 0);
        }
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b)
    {
        final int cellWidth = getCellWidth(r - l);
        int top = getPaddingTop();
        int rowHeight = 0;
        int column = 0;
        for (int i = 0; i < getChildCount(); i++)
        {
            final View child = getChildAt(i);
            if (child.getVisibility() == GONE)
            {
                continue;
            }
            final int left = getPaddingLeft() + column * (cellWidth + mHorizontalSpacing);
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            if (++column == mSpanCount)
            {
                top += rowHeight + mVerticalSpacing;
                rowHeight = 0;
                column = 0;
            }
        }
    }
}
