// Stand-in for the com.sd.lib span library: span helpers.
package com.sd.lib.span.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

public class FSpanUtil
{
    private FSpanUtil()
    {
    }

    /**
     * Appends the text with all the given spans over it.
     */
    public static void appendSpan(SpannableStringBuilder builder, String text, Object... spans)
    {
        if (text == null)
        {
            return;
        }
        final int start = builder.length();
        builder.append(text);
        for (Object span : spans)
        {
            if (span != null)
            {
                builder.setSpan(span, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }
}
