// Stand-in for the com.sd.lib selection library: a tab of a text over an underline, restyled when selected.
package com.sd.lib.selection.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sd.lib.selection.config.FViewSelection;

public class FTabUnderline extends FrameLayout
{
    public TextView tv_text;
    public View view_underline;

    public FTabUnderline(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        final float density = getResources().getDisplayMetrics().density;

        final LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);

        tv_text = new TextView(context);
        tv_text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tv_text.setGravity(Gravity.CENTER);
        layout.addView(tv_text, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        view_underline = new View(context);
        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) (18 * density), (int) (3 * density));
        params.topMargin = (int) (3 * density);
        layout.addView(view_underline, params);

        addView(layout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    @Override
    public void setSelected(boolean selected)
    {
        super.setSelected(selected);
        // the text and the underline take the look configured for this state
        FViewSelection.ofTextView(tv_text).setSelected(selected);
        FViewSelection.ofView(view_underline).setSelected(selected);
    }
}
