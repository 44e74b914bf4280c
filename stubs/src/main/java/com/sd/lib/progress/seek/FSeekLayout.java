// Stand-in for the com.sd.lib progress library: a horizontal seek layout; a drag sets the progress, the thumb view follows it.
package com.sd.lib.progress.seek;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.sd.lib.progress.core.interceptor.ProgressInterceptor;
import com.sd.lib.progress.pgb.FProgressBar;

public class FSeekLayout extends FrameLayout implements ISeekLayout
{
    private int mMin;
    private int mMax = 100;
    private int mProgress;
    private boolean mTouchable = true;
    private boolean mTouching;
    private boolean mSynchronizeProgress = true;
    private View mThumbView;
    private ProgressInterceptor mProgressInterceptor;
    private OnProgressChangeCallback mOnProgressChangeCallback;
    private OnTrackingTouchCallback mOnTrackingTouchCallback;

    public FSeekLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    public int getMax()
    {
        return mMax;
    }

    @Override
    public int getProgress()
    {
        return mProgress;
    }

    public void setMin(int min)
    {
        mMin = min;
        setProgressInternal(mProgress, false);
    }

    public void setMax(int max)
    {
        mMax = max;
        setProgressInternal(mProgress, false);
    }

    public void setProgress(int progress)
    {
        setProgressInternal(progress, false);
    }

    public void setTouchable(boolean touchable)
    {
        mTouchable = touchable;
    }

    public boolean isTouching()
    {
        return mTouching;
    }

    /**
     * A child that moves along the track with the progress.
     */
    public void setThumbView(View view)
    {
        mThumbView = view;
        updateViews();
    }

    public void setProgressInterceptor(ProgressInterceptor interceptor)
    {
        mProgressInterceptor = interceptor;
    }

    /**
     * Whether the FProgressBar inside shows this layout's range and progress (the default).
     */
    public void setSynchronizeProgress(boolean synchronize)
    {
        mSynchronizeProgress = synchronize;
        updateViews();
    }

    public void setOnProgressChangeCallback(OnProgressChangeCallback callback)
    {
        mOnProgressChangeCallback = callback;
    }

    public void setOnTrackingTouchCallback(OnTrackingTouchCallback callback)
    {
        mOnTrackingTouchCallback = callback;
    }

    private void setProgressInternal(int progress, boolean fromUser)
    {
        if (mProgressInterceptor != null)
        {
            progress = mProgressInterceptor.interceptProgress(progress);
        }
        progress = Math.max(mMin, Math.min(mMax, progress));
        final boolean changed = progress != mProgress;
        mProgress = progress;
        updateViews();
        if (changed && mOnProgressChangeCallback != null)
        {
            mOnProgressChangeCallback.onProgressChanged(this, progress, fromUser);
        }
    }

    private float getFraction()
    {
        final int range = mMax - mMin;
        return range <= 0 ? 0f : (float) (mProgress - mMin) / range;
    }

    private void updateViews()
    {
        if (mSynchronizeProgress)
        {
            synchronizeProgress(this);
        }
        if (mThumbView != null && getWidth() > 0)
        {
            final int track = getWidth() - getPaddingLeft() - getPaddingRight() - mThumbView.getWidth();
            mThumbView.setTranslationX(track * getFraction());
        }
    }

    private void synchronizeProgress(ViewGroup group)
    {
        for (int i = 0; i < group.getChildCount(); i++)
        {
            final View child = group.getChildAt(i);
            if (child instanceof FProgressBar)
            {
                final FProgressBar bar = (FProgressBar) child;
                bar.setMin(mMin);
                bar.setMax(mMax);
                bar.setProgress(mProgress);
            } else if (child instanceof ViewGroup)
            {
                synchronizeProgress((ViewGroup) child);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom)
    {
        super.onLayout(changed, left, top, right, bottom);
        updateViews();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        if (!mTouchable)
        {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked())
        {
            case MotionEvent.ACTION_DOWN:
                mTouching = true;
                getParent().requestDisallowInterceptTouchEvent(true);
                if (mOnTrackingTouchCallback != null)
                {
                    mOnTrackingTouchCallback.onStartTrackingTouch(this);
                }
                updateProgressFromTouch(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                updateProgressFromTouch(event);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mTouching = false;
                if (mOnTrackingTouchCallback != null)
                {
                    mOnTrackingTouchCallback.onStopTrackingTouch(this, true);
                }
                return true;
            default:
                return true;
        }
    }

    private void updateProgressFromTouch(MotionEvent event)
    {
        final int track = getWidth() - getPaddingLeft() - getPaddingRight();
        if (track <= 0)
        {
            return;
        }
        final float fraction = Math.max(0f, Math.min(1f, (event.getX() - getPaddingLeft()) / track));
        setProgressInternal(mMin + Math.round(fraction * (mMax - mMin)), true);
    }
}
