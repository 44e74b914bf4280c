/*
 * Base class for the app's custom views; it adds nothing to FAppView beyond the (Context,
 * AttributeSet) constructor.
 */
package com.raltedex.module_common.appview;

import android.content.Context;
import android.util.AttributeSet;

import com.sd.libcore.view.FAppView;

/**
 * App 里自定义 View 的基类
 */
public class BaseAppView extends FAppView
{
    public BaseAppView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
}
