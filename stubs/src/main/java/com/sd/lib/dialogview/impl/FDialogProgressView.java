// Stand-in for the com.sd.lib dialogview library: a progress dialog content built in code, a spinner beside a message.
package com.sd.lib.dialogview.impl;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sd.lib.dialogview.DialogProgressView;

public class FDialogProgressView extends FDialogView implements DialogProgressView
{
    private final TextView mTextMsg;

    public FDialogProgressView(Context context)
    {
        this(context, null);
    }

    public FDialogProgressView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        final LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(dp(15), dp(10), dp(15), dp(10));
        layout.setBackground(roundRect(0xB3000000, dp(6)));

        layout.addView(new ProgressBar(context, null, android.R.attr.progressBarStyleSmall));
        mTextMsg = newText(14, 0xFFFFFFFF);
        mTextMsg.setPadding(dp(8), 0, 0, 0);
        layout.addView(mTextMsg);

        addView(layout, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Empty text shows the spinner alone.
     */
    @Override
    public FDialogProgressView setTextMsg(String text)
    {
        mTextMsg.setText(text);
        mTextMsg.setVisibility(text == null || text.isEmpty() ? GONE : VISIBLE);
        return this;
    }
}
