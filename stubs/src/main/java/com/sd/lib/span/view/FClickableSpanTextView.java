// Stand-in for the com.sd.lib span library: a TextView whose clickable spans take taps; a tap elsewhere on the text goes to its parent.
package com.sd.lib.span.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

public class FClickableSpanTextView extends TextView
{
    public FClickableSpanTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setMovementMethod(LinkMovementMethod.getInstance());
        setHighlightColor(Color.TRANSPARENT);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        return isOnClickableSpan(event) && super.onTouchEvent(event);
    }

    private boolean isOnClickableSpan(MotionEvent event)
    {
        final Layout layout = getLayout();
        if (layout == null || !(getText() instanceof Spanned))
        {
            return false;
        }
        final int x = (int) event.getX() - getTotalPaddingLeft() + getScrollX();
        final int y = (int) event.getY() - getTotalPaddingTop() + getScrollY();
        final int line = layout.getLineForVertical(y);
        if (x < layout.getLineLeft(line) || x > layout.getLineRight(line))
        {
            return false;
        }
        final int offset = layout.getOffsetForHorizontal(line, x);
        return ((Spanned) getText()).getSpans(offset, offset, ClickableSpan.class).length > 0;
    }
}
