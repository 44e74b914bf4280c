// Stand-in for the com.sd.lib span library: an image span that can be given a width or a height, keeping the image's ratio.
package com.sd.lib.span;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class FImageSpan extends ImageSpan
{
    private int mWidth;
    private int mHeight;

    public FImageSpan(Context context, int resId)
    {
        super(context, resId);
    }

    public void setWidth(int width)
    {
        mWidth = width;
    }

    public void setHeight(int height)
    {
        mHeight = height;
    }

    @Override
    public Drawable getDrawable()
    {
        final Drawable drawable = super.getDrawable();
        final int w = drawable.getIntrinsicWidth();
        final int h = drawable.getIntrinsicHeight();
        if (w > 0 && h > 0)
        {
            if (mWidth > 0)
            {
                drawable.setBounds(0, 0, mWidth, mHeight > 0 ? mHeight : mWidth * h / w);
            } else if (mHeight > 0)
            {
                drawable.setBounds(0, 0, mHeight * w / h, mHeight);
            }
        }
        return drawable;
    }
}
