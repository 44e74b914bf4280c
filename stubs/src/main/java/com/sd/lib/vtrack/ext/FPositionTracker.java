// Stand-in for the com.sd.lib vtrack library: reports, on each layout, where the source must be to sit on the target.
package com.sd.lib.vtrack.ext;

import android.view.View;
import android.view.ViewTreeObserver;

import com.sd.lib.vtrack.tracker.ViewTracker;

public class FPositionTracker implements ViewTracker
{
    private View mSource;
    private View mTarget;
    private Position mPosition = Position.TopLeft;
    private Callback mCallback;
    private View mObserved;

    @Override
    public void setSource(View source)
    {
        mSource = source;
    }

    @Override
    public void setTarget(View target)
    {
        mTarget = target;
    }

    @Override
    public void setPosition(Position position)
    {
        mPosition = position;
    }

    @Override
    public void setCallback(Callback callback)
    {
        mCallback = callback;
    }

    /**
     * Reports now and after each layout of the target's window.
     */
    public void start()
    {
        stop();
        if (mTarget == null)
        {
            return;
        }
        mObserved = mTarget;
        mObserved.getViewTreeObserver().addOnGlobalLayoutListener(mLayoutListener);
        update();
    }

    public void stop()
    {
        if (mObserved != null)
        {
            mObserved.getViewTreeObserver().removeOnGlobalLayoutListener(mLayoutListener);
            mObserved = null;
        }
    }

    private void update()
    {
        if (mSource == null || mTarget == null || mCallback == null || !(mSource.getParent() instanceof View))
        {
            return;
        }
        final int[] parent = new int[2];
        final int[] target = new int[2];
        ((View) mSource.getParent()).getLocationOnScreen(parent);
        mTarget.getLocationOnScreen(target);
        if (mPosition == Position.TopLeft)
        {
            mCallback.onUpdate(target[0] - parent[0], target[1] - parent[1], mSource, mTarget);
        }
    }

    private final ViewTreeObserver.OnGlobalLayoutListener mLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener()
    {
        @Override
        public void onGlobalLayout()
        {
            update();
        }
    };
}
