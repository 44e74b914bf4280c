/*
 * Adds start and stop on top of the inherited loading view; both simply show or hide its first
 * child.
 */
package com.raltedex.live.appview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 网页加载中的进度：start显示，stop隐藏
 */
public class LoadingProgressView extends com.raltedex.live.module.common.view.LoadingProgressView
{
    public LoadingProgressView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public void start()
    {
        // Requires the inherited view to already hold at least one child.
        getChildAt(0).setVisibility(VISIBLE);
    }

    public void stop()
    {
        getChildAt(0).setVisibility(GONE);
    }
}
