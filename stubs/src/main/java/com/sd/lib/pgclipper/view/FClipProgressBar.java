// Stand-in for the com.sd.lib pgclipper library: a progress bar cut into segments (bounds) with marks at target values.
package com.sd.lib.pgclipper.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FClipProgressBar extends View
{
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Integer> mBounds = new ArrayList<>();
    private final Map<Integer, Integer> mTargets = new LinkedHashMap<>();
    private int mMax = 100;
    private int mProgress;
    private boolean mLastBoundsSelected;
    private final int mProgressColor = 0xFFE8457C;
    private final int mSelectedColor = 0xFFFFC107;

    public FClipProgressBar(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setMinimumHeight((int) (4 * getResources().getDisplayMetrics().density));
    }

    public void setMax(int max)
    {
        mMax = Math.max(1, max);
        invalidate();
    }

    public void setProgress(int progress)
    {
        mProgress = Math.max(0, Math.min(mMax, progress));
        invalidate();
    }

    public int getProgress()
    {
        return mProgress;
    }

    /**
     * Ends the current segment at the current progress; nothing when it would be empty.
     */
    public void clipBounds()
    {
        final int last = mBounds.isEmpty() ? 0 : mBounds.get(mBounds.size() - 1);
        if (mProgress > last)
        {
            mBounds.add(mProgress);
            invalidate();
        }
    }

    /**
     * Removes the last segment: the progress goes back to the end of the one before.
     */
    public void removeLastBounds()
    {
        if (!mBounds.isEmpty())
        {
            mBounds.remove(mBounds.size() - 1);
        }
        mLastBoundsSelected = false;
        setProgress(mBounds.isEmpty() ? 0 : mBounds.get(mBounds.size() - 1));
    }

    public void setLastBoundsSelected(boolean selected)
    {
        mLastBoundsSelected = selected;
        invalidate();
    }

    public void clearBounds()
    {
        mBounds.clear();
        mLastBoundsSelected = false;
        invalidate();
    }

    /**
     * A mark at value, drawn in color.
     */
    public void addTarget(int value, int color)
    {
        mTargets.put(value, color);
        invalidate();
    }

    public void removeTarget(int value)
    {
        mTargets.remove(value);
        invalidate();
    }

    public void clearTargets()
    {
        mTargets.clear();
        invalidate();
    }

    private float x(int value)
    {
        return getWidth() * (float) value / mMax;
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        final int height = getHeight();
        mPaint.setColor(0x66FFFFFF);
        canvas.drawRect(0, 0, getWidth(), height, mPaint);
        mPaint.setColor(mProgressColor);
        canvas.drawRect(0, 0, x(mProgress), height, mPaint);
        if (mLastBoundsSelected && !mBounds.isEmpty())
        {
            final int start = mBounds.size() > 1 ? mBounds.get(mBounds.size() - 2) : 0;
            mPaint.setColor(mSelectedColor);
            canvas.drawRect(x(start), 0, x(mBounds.get(mBounds.size() - 1)), height, mPaint);
        }
        final float gap = Math.max(2, height / 2f);
        mPaint.setColor(Color.WHITE);
        for (int bound : mBounds)
        {
            canvas.drawRect(x(bound) - gap, 0, x(bound), height, mPaint);
        }
        for (Map.Entry<Integer, Integer> item : mTargets.entrySet())
        {
            mPaint.setColor(item.getValue());
            canvas.drawRect(x(item.getKey()) - gap, 0, x(item.getKey()), height, mPaint);
        }
    }
}
