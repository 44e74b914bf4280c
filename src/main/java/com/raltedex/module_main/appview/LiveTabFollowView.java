/*
 * A placeholder view that only passes its context and attributes to BaseAppView and adds no
 * content of its own.
 */
package com.raltedex.module_main.appview;

import android.content.Context;
import android.util.AttributeSet;

import com.raltedex.module_common.appview.BaseAppView;

/**
 * 直播关注页（view_live_main_follow）的内容，布局只给它一个位置
 */
public class LiveTabFollowView extends BaseAppView
{
    public LiveTabFollowView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
}
