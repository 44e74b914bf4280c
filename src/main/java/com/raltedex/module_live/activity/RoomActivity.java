/*
 * Base for live room pages: adds portrait and landscape helpers and, when the page is destroyed,
 * drops the LiveInfo entry stored under its stream tag.
 */
package com.raltedex.module_live.activity;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;

import com.raltedex.live.module.common.activity.BaseActivity;
import com.raltedex.module_live.common.LiveInfo;

/**
 * 直播间页面的基类，直播间的流tag就是本页面的流tag
 */
public abstract class RoomActivity extends BaseActivity
{
    /**
     * 当前是否竖屏
     */
    public boolean isOrientationPortrait()
    {
        // Any orientation other than landscape, including undefined, counts as portrait.
        return getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * 设置竖屏
     */
    public void setOrientationPortrait()
    {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * 设置横屏
     */
    public void setOrientationLandscape()
    {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // LiveInfo keeps its entries in a static map, so without this the room's info would
        // outlive the page.
        LiveInfo.remove(getStreamTag());
    }
}
