package com.raltedex.live.module.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * 加载中：居中的圆形进度条
 */
public class LoadingProgressView extends FrameLayout
{
    public LoadingProgressView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        addView(new ProgressBar(context), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
}
