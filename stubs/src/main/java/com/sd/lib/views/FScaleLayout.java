// Stand-in for the com.sd.lib views library: a FrameLayout whose height keeps a width:height ratio.
package com.sd.lib.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class FScaleLayout extends FrameLayout
{
    private float mScaleWidth;
    private float mScaleHeight;

    public FScaleLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public void setWHScale(float width, float height)
    {
        mScaleWidth = width;
        mScaleHeight = height;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        if (mScaleWidth > 0 && mScaleHeight > 0)
        {
            final int width = MeasureSpec.getSize(widthMeasureSpec);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (width * mScaleHeight / mScaleWidth), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
