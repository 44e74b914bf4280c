// Stand-in for the com.sd.lib utils library: gives a source view the size of a target view, as the target's size changes.
package com.sd.lib.utils.extend;

import android.view.View;

import com.sd.lib.utils.FViewUtil;

public class FViewSizeTracker
{
    private View mSource;
    private View mTarget;

    private final View.OnLayoutChangeListener mListener = (v, l, t, r, b, ol, ot, or, ob) -> sync();

    public void setSource(View source)
    {
        mSource = source;
        sync();
    }

    public void setTarget(View target)
    {
        if (mTarget != null)
            mTarget.removeOnLayoutChangeListener(mListener);
        mTarget = target;
        if (target != null)
            target.addOnLayoutChangeListener(mListener);
        sync();
    }

    private void sync()
    {
        final View source = mSource;
        final View target = mTarget;
        if (source == null || target == null)
            return;
        final int width = target.getWidth();
        final int height = target.getHeight();
        if (width > 0 && height > 0)
            updateSourceSize(source, width, height);
    }

    /**
     * Applies the target's size to the source view.
     */
    protected void updateSourceSize(View view, int width, int height)
    {
        FViewUtil.setSize(view, width, height);
    }
}
