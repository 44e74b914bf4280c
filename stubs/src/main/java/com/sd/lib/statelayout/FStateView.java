// Stand-in for the com.sd.lib statelayout library: the view of one state (e.g. empty), with replaceable content.
package com.sd.lib.statelayout;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class FStateView extends FrameLayout
{
    public FStateView(Context context, String defaultText)
    {
        super(context);
        final TextView textView = new TextView(context);
        textView.setText(defaultText);
        textView.setTextColor(0xFF999999);
        setContentView(textView);
    }

    public void setContentView(int layoutId)
    {
        setContentView(LayoutInflater.from(getContext()).inflate(layoutId, this, false));
    }

    public void setContentView(View view)
    {
        removeAllViews();
        if (view.getLayoutParams() == null)
        {
            view.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        addView(view);
    }
}
