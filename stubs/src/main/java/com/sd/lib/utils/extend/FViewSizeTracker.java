// Stand-in for the com.sd.lib utils library: gives a target view the size of a source view.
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
        if (mSource != null)
            mSource.removeOnLayoutChangeListener(mListener);
        mSource = source;
        if (source != null)
            source.addOnLayoutChangeListener(mListener);
        sync();
    }

    public void setTarget(View target)
    {
        mTarget = target;
        sync();
    }

    private void sync()
    {
        final View source = mSource;
        final View target = mTarget;
        if (source == null || target == null)
            return;
        final int width = source.getWidth();
        final int height = source.getHeight();
        if (width > 0 && height > 0)
            updateSourceSize(target, width, height);
    }

    /**
     * Applies the source's size to the target view.
     */
    protected void updateSourceSize(View view, int width, int height)
    {
        FViewUtil.setSize(view, width, height);
    }
}
