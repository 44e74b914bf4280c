/*
 * A NestedScrollView subclass with only the inflation constructor; any coordination with the title
 * bar comes from NestedScrollView itself.
 */
package com.raltedex.live.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * 用户主页的滚动容器，与标题栏（AppBarLayout）联动
 */
public class SlideToBottomScrollView extends NestedScrollView
{
    public SlideToBottomScrollView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
}
