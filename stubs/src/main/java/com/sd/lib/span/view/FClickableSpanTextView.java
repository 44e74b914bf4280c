// Stand-in for the com.sd.lib span library: a TextView whose clickable spans take taps.
package com.sd.lib.span.view;

import android.content.Context;
import android.graphics.Color;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.widget.TextView;

public class FClickableSpanTextView extends TextView
{
    public FClickableSpanTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setMovementMethod(LinkMovementMethod.getInstance());
        setHighlightColor(Color.TRANSPARENT);
    }
}
