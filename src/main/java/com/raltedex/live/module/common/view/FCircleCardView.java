package com.raltedex.live.module.common.view;

import android.content.Context;
import android.util.AttributeSet;

import com.sd.lib.views.FCircularCardView;

/**
 * 圆形裁剪的容器
 */
public class FCircleCardView extends FCircularCardView
{
    public FCircleCardView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
}
