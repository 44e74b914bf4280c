/*
 * Beauty settings panel: a row of equal-width text tabs along the bottom and a content frame that
 * shows the selected tab's page. Callers build TabViewHandler pairs with the static tab factories,
 * each tying a tab name string to a page view, and pass them to setTabHandler. setTabHandler
 * rebuilds the tab row and selects the first tab, and clicking any tab recolors every tab and
 * moves that tab's page into the content frame.
 */
package com.raltedex.live.module.bty.appview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltedex.live.module.bty.R;
import com.sd.lib.utils.FViewUtil;
import com.sd.libcore.view.FViewGroup;

/**
 * 美颜设置：底部一排tab，上面显示选中tab的页面
 */
public class BeautySettingsView extends FViewGroup
{
    private final FrameLayout fl_content;
    private final LinearLayout ll_tab;

    public BeautySettingsView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setContentView(R.layout.bty_view_beauty_settings);
        fl_content = findViewById(R.id.fl_content);
        ll_tab = findViewById(R.id.ll_tab);
    }

    /**
     * 设置tab，按顺序排列，默认选中第一个
     */
    public void setTabHandler(TabViewHandler... handlers)
    {
        // Clearing first lets setTabHandler be called again to replace the tabs instead of
        // appending to them.
        ll_tab.removeAllViews();
        for (final TabViewHandler handler : handlers)
        {
            final TextView tab = new TextView(getContext());
            tab.setText(handler.mNameResId);
            tab.setGravity(Gravity.CENTER);
            tab.setOnClickListener(new OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    selectTab(tab, handler);
                }
            });
            // A width of 0 with weight 1 splits the row equally among the tabs, so three tabs each
            // take a third.
            ll_tab.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // With no handlers, no tab is selected and the content frame is left as it was.
        if (handlers.length > 0)
        {
            selectTab(ll_tab.getChildAt(0), handlers[0]);
        }
    }

    private void selectTab(View tab, TabViewHandler handler)
    {
        for (int i = 0; i < ll_tab.getChildCount(); i++)
        {
            final TextView item = (TextView) ll_tab.getChildAt(i);
            item.setSelected(item == tab);
            item.setTextColor(getResources().getColor(item == tab ? R.color.res_main_color : R.color.res_text_gray_s));
        }
        // The page view is detached from any current parent before it is added, since a view that
        // has a parent can't be added elsewhere; reselecting the same tab just re-adds the same
        // page.
        FViewUtil.removeView(handler.mView);
        fl_content.removeAllViews();
        fl_content.addView(handler.mView);
    }

    public static TabViewHandler tabBeautyFilter(View view)
    {
        return new TabViewHandler(R.string.bty_tab_filter, view);
    }

    public static TabViewHandler tabBeautyType(View view)
    {
        return new TabViewHandler(R.string.bty_tab_type, view);
    }

    public static TabViewHandler tabBeautyShape(View view)
    {
        return new TabViewHandler(R.string.bty_tab_shape, view);
    }

    public static TabViewHandler tabBeautySticker(View view)
    {
        return new TabViewHandler(R.string.bty_tab_sticker, view);
    }

    public static TabViewHandler tabBeautyGreen(View view)
    {
        return new TabViewHandler(R.string.bty_tab_green, view);
    }

    /**
     * 一个tab：名称和页面
     */
    public static final class TabViewHandler
    {
        private final int mNameResId;
        private final View mView;

        private TabViewHandler(int nameResId, View view)
        {
            mNameResId = nameResId;
            mView = view;
        }
    }
}
