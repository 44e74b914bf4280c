// Stand-in for the com.sd.lib views library: a FrameLayout no taller than its maximum height.
package com.sd.lib.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class FMaxSizeLayout extends FrameLayout
{
    private int mMaxHeight = -1;

    public FMaxSizeLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    /**
     * @param maxHeight in pixels, negative for no limit
     */
    public void setMaxHeight(int maxHeight)
    {
        if (mMaxHeight != maxHeight)
        {
            mMaxHeight = maxHeight;
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        if (mMaxHeight >= 0)
        {
            final int mode = View.MeasureSpec.getMode(heightMeasureSpec);
            final int size = View.MeasureSpec.getSize(heightMeasureSpec);
            final int limit = mode == View.MeasureSpec.UNSPECIFIED ? mMaxHeight : Math.min(size, mMaxHeight);
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(limit, mode == View.MeasureSpec.EXACTLY ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
