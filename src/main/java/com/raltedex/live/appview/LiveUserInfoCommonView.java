/*
 * Only the BaseAppView constructor runs; the class adds no content or behavior of its own and
 * serves as a type a layout can place.
 */
package com.raltedex.live.appview;

import android.content.Context;
import android.util.AttributeSet;

import com.raltedex.module_common.appview.BaseAppView;

/**
 * 我的页（flag_live_tab_me_three）的用户信息，布局只给它一个位置
 */
public class LiveUserInfoCommonView extends BaseAppView
{
    public LiveUserInfoCommonView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
}
