// Stand-in for the com.sd.lib viewlistener library: reports changes of one property of a view, checked before each draw.
package com.sd.lib.viewlistener;

import android.view.View;
import android.view.ViewTreeObserver;

public abstract class FViewPropertyListener<V extends View, T>
{
    private V mView;
    private T mValue;
    private boolean mStarted = true;

    /**
     * Listens to this view (null to none); its current value counts as unchanged.
     */
    public void setView(V view)
    {
        final V old = mView;
        if (old == view)
        {
            return;
        }
        if (old != null)
        {
            old.removeOnAttachStateChangeListener(mAttachListener);
            old.getViewTreeObserver().removeOnPreDrawListener(mPreDrawListener);
        }
        mView = view;
        if (view != null)
        {
            mValue = getPropertyValue(view);
            view.addOnAttachStateChangeListener(mAttachListener);
            if (view.isAttachedToWindow())
            {
                view.getViewTreeObserver().addOnPreDrawListener(mPreDrawListener);
            }
        }
    }

    public V getView()
    {
        return mView;
    }

    /**
     * Resumes reporting.
     */
    public void start()
    {
        mStarted = true;
        check();
    }

    /**
     * Pauses reporting.
     */
    public void stop()
    {
        mStarted = false;
    }

    /**
     * Reports the current value now, changed or not.
     */
    public void update()
    {
        final V view = mView;
        if (view != null)
        {
            final T value = getPropertyValue(view);
            final T old = mValue;
            mValue = value;
            onPropertyValueChanged(view, old, value);
        }
    }

    private void check()
    {
        final V view = mView;
        if (view == null || !mStarted)
        {
            return;
        }
        final T value = getPropertyValue(view);
        if (value == null ? mValue != null : !value.equals(mValue))
        {
            final T old = mValue;
            mValue = value;
            onPropertyValueChanged(view, old, value);
        }
    }

    private final ViewTreeObserver.OnPreDrawListener mPreDrawListener = new ViewTreeObserver.OnPreDrawListener()
    {
        @Override
        public boolean onPreDraw()
        {
            check();
            return true;
        }
    };

    private final View.OnAttachStateChangeListener mAttachListener = new View.OnAttachStateChangeListener()
    {
        @Override
        public void onViewAttachedToWindow(View v)
        {
            v.getViewTreeObserver().addOnPreDrawListener(mPreDrawListener);
            check();
        }

        @Override
        public void onViewDetachedFromWindow(View v)
        {
            v.getViewTreeObserver().removeOnPreDrawListener(mPreDrawListener);
        }
    };

    protected abstract T getPropertyValue(V view);

    protected abstract void onPropertyValueChanged(V view, T oldValue, T newValue);
}
