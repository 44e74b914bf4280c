// Stand-in for the com.sd.lib selection library: view properties of one selection state; only the ones set are applied.
package com.sd.lib.selection.properties;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

public class ViewProperties
{
    private Drawable mBackground;
    private Integer mWidth;
    private Integer mHeight;
    private Integer mPaddingBottom;

    public ViewProperties setBackgroundColor(int color)
    {
        mBackground = new ColorDrawable(color);
        return this;
    }

    public ViewProperties setBackgroundDrawable(Drawable drawable)
    {
        mBackground = drawable;
        return this;
    }

    public ViewProperties setWidth(int width)
    {
        mWidth = width;
        return this;
    }

    public ViewProperties setHeight(int height)
    {
        mHeight = height;
        return this;
    }

    public ViewProperties setPaddingBottom(int padding)
    {
        mPaddingBottom = padding;
        return this;
    }

    public void applyTo(View view)
    {
        if (mBackground != null)
        {
            view.setBackground(mBackground);
        }
        if (mPaddingBottom != null)
        {
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), mPaddingBottom);
        }
        if (mWidth != null || mHeight != null)
        {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            if (params == null)
            {
                params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            if (mWidth != null)
            {
                params.width = mWidth;
            }
            if (mHeight != null)
            {
                params.height = mHeight;
            }
            view.setLayoutParams(params);
        }
    }
}
