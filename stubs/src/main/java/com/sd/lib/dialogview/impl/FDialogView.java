// Stand-in for the com.sd.lib dialogview library: the base of the dialog views; each creates the dialog that shows it.
package com.sd.lib.dialogview.impl;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sd.lib.dialoger.impl.FDialoger;

public class FDialogView extends FrameLayout
{
    private FDialoger mDialoger;

    public FDialogView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    /**
     * The dialog that shows this view, created on first use with this view as its content.
     */
    public FDialoger getDialoger()
    {
        if (mDialoger == null)
        {
            Context context = getContext();
            while (!(context instanceof Activity) && context instanceof ContextWrapper)
            {
                context = ((ContextWrapper) context).getBaseContext();
            }
            mDialoger = new FDialoger((Activity) context);
            mDialoger.setContentView(this);
        }
        return mDialoger;
    }

    public void dismiss()
    {
        if (mDialoger != null)
        {
            mDialoger.dismiss();
        }
    }

    protected int dp(float value)
    {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    protected static GradientDrawable roundRect(int color, float radius)
    {
        final GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(radius);
        return drawable;
    }

    protected TextView newText(int sizeSp, int color)
    {
        final TextView textView = new TextView(getContext());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        textView.setTextColor(color);
        textView.setGravity(Gravity.CENTER);
        return textView;
    }
}
