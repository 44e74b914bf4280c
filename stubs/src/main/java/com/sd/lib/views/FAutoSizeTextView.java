// Stand-in for the com.sd.lib views library: a one-line TextView whose text shrinks to fit its width.
package com.sd.lib.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

public class FAutoSizeTextView extends TextView
{
    private final float mMaxTextSize;

    public FAutoSizeTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        mMaxTextSize = getTextSize();
        setSingleLine(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int available = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        if (available <= 0)
        {
            return;
        }
        float size = mMaxTextSize;
        getPaint().setTextSize(size);
        final float minSize = mMaxTextSize / 3;
        while (size > minSize && getPaint().measureText(getText().toString()) > available)
        {
            size -= 1;
            getPaint().setTextSize(size);
        }
        if (size != getTextSize())
        {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
