// Stand-in for the com.sd.lib utils library: binds text to views.
package com.sd.lib.utils;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

public final class FViewBinder
{
    private FViewBinder()
    {
    }

    /**
     * Shows the content, or the empty text when the content is empty.
     */
    public static void setTextView(TextView textView, CharSequence content, CharSequence emptyText)
    {
        if (textView != null)
            textView.setText(TextUtils.isEmpty(content) ? emptyText : content);
    }

    public static void setTextViewVisibleOrGone(TextView textView, CharSequence content)
    {
        if (textView == null)
            return;
        if (TextUtils.isEmpty(content))
        {
            textView.setVisibility(View.GONE);
        } else
        {
            textView.setText(content);
            textView.setVisibility(View.VISIBLE);
        }
    }
}
