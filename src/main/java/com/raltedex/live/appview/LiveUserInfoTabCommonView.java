/*
 * Only the BaseAppView constructor runs; the class adds no content or behavior and exists as a
 * distinct type that a layout can place.
 */
package com.raltedex.live.appview;

import android.content.Context;
import android.util.AttributeSet;

import com.raltedex.module_common.appview.BaseAppView;

/**
 * 我的页（flag_live_tab_me_three）的用户信息页卡，布局只给它一个位置
 */
public class LiveUserInfoTabCommonView extends BaseAppView
{
    public LiveUserInfoTabCommonView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
}
