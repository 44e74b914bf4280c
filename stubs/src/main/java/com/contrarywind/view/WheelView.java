// Stand-in for the picker-view library's WheelView (not served): a vertical wheel of text rows,
// the current one centred in its own colour; a drag scrolls it and it settles on the nearest row.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.contrarywind.adapter.WheelAdapter;

/**
 * A release snaps straight to the nearest row, with no momentum. The library's WheelView keeps
 * scrolling after a fling and slows to a stop.
 */
public class WheelView extends View
{
    private static final int VISIBLE_ROWS = 5;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private WheelAdapter mAdapter;
    private boolean mCyclic = true;
    private float mLineSpacingMultiplier = 1.6f;
    private int mTextColorCenter = Color.BLACK;
    private int mTextColorOut = Color.GRAY;
    private int mCurrentItem;
    /** Drag distance since the touch went down, in pixels. */
    private float mDragOffset;
    private float mDownY;

    public WheelView(Context context)
    {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
        setTextSize(16f);
    }

    public void setAdapter(WheelAdapter adapter)
    {
        mAdapter = adapter;
        mCurrentItem = 0;
        mDragOffset = 0;
        invalidate();
    }

    public WheelAdapter getAdapter()
    {
        return mAdapter;
    }

    public int getCurrentItem()
    {
        return mCurrentItem;
    }

    public void setCyclic(boolean cyclic)
    {
        mCyclic = cyclic;
    }

    /** Text size in sp. */
    public void setTextSize(float size)
    {
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics()));
        requestLayout();
    }

    public void setTextColorCenter(int color)
    {
        mTextColorCenter = color;
        invalidate();
    }

    public void setLineSpacingMultiplier(float multiplier)
    {
        mLineSpacingMultiplier = multiplier;
        requestLayout();
    }

    private float getRowHeight()
    {
        return mPaint.getFontSpacing() * mLineSpacingMultiplier;
    }

    private int getCount()
    {
        return mAdapter == null ? 0 : mAdapter.getItemsCount();
    }

    /** The item index a row position maps to, or -1 past the ends of a non-cyclic wheel. */
    private int indexAt(int position)
    {
        final int count = getCount();
        if (mCyclic)
        {
            return ((position % count) + count) % count;
        }
        return position >= 0 && position < count ? position : -1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        final int height = (int) Math.ceil(getRowHeight() * VISIBLE_ROWS) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        final int count = getCount();
        if (count == 0)
        {
            return;
        }
        final float rowHeight = getRowHeight();
        final float centerY = getHeight() / 2f;
        final float textOffset = -(mPaint.descent() + mPaint.ascent()) / 2;
        final int shift = Math.round(mDragOffset / rowHeight);
        final float rest = mDragOffset - shift * rowHeight;
        for (int row = -VISIBLE_ROWS / 2 - 1; row <= VISIBLE_ROWS / 2 + 1; row++)
        {
            final int index = indexAt(mCurrentItem - shift + row);
            if (index < 0)
            {
                continue;
            }
            final float y = centerY + row * rowHeight + rest;
            mPaint.setColor(Math.abs(y - centerY) < rowHeight / 2 ? mTextColorCenter : mTextColorOut);
            canvas.drawText(String.valueOf(mAdapter.getItem(index)), getWidth() / 2f, y + textOffset, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        if (getCount() == 0)
        {
            return false;
        }
        switch (event.getActionMasked())
        {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                mDragOffset = event.getY() - mDownY;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int target = mCurrentItem - Math.round(mDragOffset / getRowHeight());
                if (mCyclic)
                {
                    target = indexAt(target);
                } else
                {
                    target = Math.max(0, Math.min(getCount() - 1, target));
                }
                // The settled row is stored and nobody is told. The library's WheelView reports
                // each settled selection to its OnItemSelectedListener.
                mCurrentItem = target;
                mDragOffset = 0;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
