// Stand-in for the com.sd.lib utils library: keeps a view at a width:height ratio.
package com.sd.lib.utils.extend;

import android.view.View;

import com.sd.lib.utils.FViewUtil;

public class FViewScaleLock
{
    public enum ScaleSide
    {
        /**
         * The width is computed from the height.
         */
        Height,
        /**
         * The height is computed from the width.
         */
        Width
    }

    private final ScaleSide mScaleSide;
    private int mWScale;
    private int mHScale;
    private View mView;

    private final View.OnLayoutChangeListener mListener = (v, l, t, r, b, ol, ot, or, ob) -> update();

    public FViewScaleLock(ScaleSide scaleSide)
    {
        mScaleSide = scaleSide;
    }

    public void setWHScale(int wScale, int hScale)
    {
        mWScale = wScale;
        mHScale = hScale;
        update();
    }

    public void setView(View view)
    {
        if (mView != null)
            mView.removeOnLayoutChangeListener(mListener);
        mView = view;
        if (view != null)
        {
            view.addOnLayoutChangeListener(mListener);
            update();
        }
    }

    private void update()
    {
        final View view = mView;
        if (view == null || mWScale <= 0 || mHScale <= 0)
            return;
        if (mScaleSide == ScaleSide.Height)
        {
            final int height = view.getHeight();
            if (height > 0)
                FViewUtil.setWidth(view, height * mWScale / mHScale);
        } else
        {
            final int width = view.getWidth();
            if (width > 0)
                FViewUtil.setHeight(view, width * mHScale / mWScale);
        }
    }
}
