// Stand-in for the com.sd.libcore custom views: an EditText that empties itself when its clear mark is tapped.
package com.sd.libcore.customview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

public class ClearEditText extends EditText
{
    public ClearEditText(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    /**
     * A tap on the right-hand drawable, when one is set, clears the text.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        final Drawable clear = getCompoundDrawables()[2];
        if (clear != null && event.getAction() == MotionEvent.ACTION_UP
                && event.getX() >= getWidth() - getPaddingRight() - clear.getIntrinsicWidth())
        {
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
