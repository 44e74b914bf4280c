// Stand-in for the com.sd.lib progress library: a bar that fills from a start value to the progress, in a colour or an image.
package com.sd.lib.progress.pgb;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

public class FProgressBar extends View
{
    private int mMin;
    private int mMax = 100;
    private int mProgress;
    private Integer mStartProgress;
    private Orientation mOrientation = Orientation.Horizontal;
    private Drawable mProgressDrawable = new ColorDrawable(0xFFFF4081);

    public FProgressBar(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public void setMin(int min)
    {
        mMin = min;
        invalidate();
    }

    public void setMax(int max)
    {
        mMax = max;
        invalidate();
    }

    public int getMax()
    {
        return mMax;
    }

    public void setProgress(int progress)
    {
        mProgress = Math.max(mMin, Math.min(mMax, progress));
        invalidate();
    }

    public int getProgress()
    {
        return mProgress;
    }

    /**
     * The value the fill starts at; null for the minimum.
     */
    public void setStartProgress(Integer startProgress)
    {
        mStartProgress = startProgress;
        invalidate();
    }

    public void setOrientation(Orientation orientation)
    {
        mOrientation = orientation;
        invalidate();
    }

    public void setProgressColor(int color)
    {
        mProgressDrawable = new ColorDrawable(color);
        invalidate();
    }

    public void setProgressImage(int resId)
    {
        mProgressDrawable = getContext().getResources().getDrawable(resId, getContext().getTheme());
        invalidate();
    }

    private float fraction(int value)
    {
        final int range = mMax - mMin;
        return range <= 0 ? 0f : (float) (value - mMin) / range;
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        final float start = fraction(mStartProgress == null ? mMin : mStartProgress);
        final float end = fraction(mProgress);
        final float from = Math.min(start, end);
        final float to = Math.max(start, end);
        final int width = getWidth();
        final int height = getHeight();
        if (mOrientation == Orientation.Horizontal)
        {
            mProgressDrawable.setBounds((int) (width * from), 0, (int) (width * to), height);
        } else
        {
            // a vertical bar fills upwards
            mProgressDrawable.setBounds(0, (int) (height * (1 - to)), width, (int) (height * (1 - from)));
        }
        mProgressDrawable.draw(canvas);
    }

    public enum Orientation
    {
        Horizontal,
        Vertical
    }
}
