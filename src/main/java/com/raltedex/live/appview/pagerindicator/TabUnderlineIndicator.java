/*
 * Builds a tab item entirely in code: a vertical LinearLayout with a TextView label above a small
 * fixed-size underline bar. Both are restyled when the indicator library reports a selection
 * change. tv_text is public so the owner can set the label text.
 */
package com.raltedex.live.appview.pagerindicator;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sd.lib.indicator.item.IndicatorItem;
import com.sd.lib.utils.context.FResUtil;

/**
 * 导航标签：文字，选中时加粗并显示下划线
 */
public class TabUnderlineIndicator extends LinearLayout implements IndicatorItem
{
    public final TextView tv_text;
    private final View view_underline;

    public TabUnderlineIndicator(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // 10dp of horizontal padding on each side widens the touch area beyond the text.
        setPadding(FResUtil.dp2px(10), 0, FResUtil.dp2px(10), 0);

        tv_text = new TextView(context);
        tv_text.setTextSize(14);
        // wrap_content, so that a text set later lays the tab out again (a match_parent text keeps the tab's width)
        addView(tv_text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        view_underline = new View(context);
        view_underline.setBackgroundColor(0xFFE8457C);
        // The underline is 16dp wide and 2dp tall, placed 3dp below the text.
        final LayoutParams params = new LayoutParams(FResUtil.dp2px(16), FResUtil.dp2px(2));
        params.topMargin = FResUtil.dp2px(3);
        addView(view_underline, params);
    }

    @Override
    public void onSelectChanged(boolean selected)
    {
        tv_text.setTextColor(selected ? 0xFFFFFFFF : 0xFF999999);
        tv_text.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        // INVISIBLE rather than GONE keeps the underline's space, so the tab height and text
        // position stay the same when selection changes.
        view_underline.setVisibility(selected ? VISIBLE : INVISIBLE);
    }
}
