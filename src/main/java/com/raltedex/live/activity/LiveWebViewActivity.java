/*
 * Opens the inherited web page screen under this activity's class. It passes the URL, whether to
 * show a title bar, whether to scale the page to fit, and a title, all as extras keyed by the
 * parent class's constants.
 */
package com.raltedex.live.activity;

import android.app.Activity;
import android.content.Intent;

import com.raltedex.module_common.activity.AppWebViewActivity;

/**
 * 打开网页（直播模块的入口）
 */
public class LiveWebViewActivity extends AppWebViewActivity
{
    /**
     * @param isShowTitle      是否显示标题栏
     * @param isScaleToShowAll 网页是否缩小到整个显示在屏幕里
     * @param title            标题，为空时显示网页的标题
     */
    public static void start(Activity activity, String url, boolean isShowTitle, boolean isScaleToShowAll, String title)
    {
        // The intent names this subclass, so the screen that opens is LiveWebViewActivity and not
        // the parent class.
        final Intent intent = new Intent(activity, LiveWebViewActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_IS_SHOW_TITLE, isShowTitle);
        intent.putExtra(EXTRA_IS_SCALE_TO_SHOW_ALL, isScaleToShowAll);
        intent.putExtra(EXTRA_TITLE, title);
        activity.startActivity(intent);
    }

    /**
     * 不显示标题栏
     */
    public static void startNotTitle(Activity activity, String url)
    {
        // The same as start with no title bar, the page scaled to fit, and a null title.
        start(activity, url, false, true, null);
    }
}
