// Stand-in for the com.sd.lib selection library: TextView properties of one selection state.
package com.sd.lib.selection.properties;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

public class TextViewProperties extends ViewProperties
{
    private Integer mTextColor;
    private Float mTextSizePx;
    private Typeface mTypeface;

    public TextViewProperties setTextColor(int color)
    {
        mTextColor = color;
        return this;
    }

    /**
     * @param size in pixels
     */
    public TextViewProperties setTextSize(float size)
    {
        mTextSizePx = size;
        return this;
    }

    public TextViewProperties setTypeface(Typeface typeface)
    {
        mTypeface = typeface;
        return this;
    }

    @Override
    public void applyTo(View view)
    {
        super.applyTo(view);
        final TextView textView = (TextView) view;
        if (mTextColor != null)
        {
            textView.setTextColor(mTextColor);
        }
        if (mTextSizePx != null)
        {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSizePx);
        }
        if (mTypeface != null)
        {
            textView.setTypeface(mTypeface);
        }
    }
}
