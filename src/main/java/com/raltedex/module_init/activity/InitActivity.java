/*
 * Serves as the startup screen. Unless it is a repeat launcher entry into an existing task, it
 * shows the init layout, logs the app version, clears the dirty cache and starts the InitBusiness
 * startup chain. The InitBusiness is created with this activity's stream tag and destroyed
 * together with the activity, which cancels any chain work still pending.
 */
package com.raltedex.module_init.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.View;

import com.raltedex.live.R;
import com.raltedex.live.module.common.activity.BaseActivity;
import com.raltedex.live.module.log.AppLogger;
import com.raltedex.live.module_storage.AppCacheDirty;
import com.raltedex.module_init.business.InitBusiness;
import com.sd.lib.log.FLogger;
import com.sd.lib.log.ext.FLogBuilder;
import com.sd.lib.systemui.statusbar.FStatusBar;
import com.sd.lib.systemui.statusbar.FStatusBarUtils;
import com.sd.lib.utils.context.FPackageUtil;

public class InitActivity extends BaseActivity
{
    private InitBusiness mInitBusiness;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Checked before setContentView so a repeat launch does no work. mInitBusiness stays null
        // in that case, which is why onDestroy tests it.
        if (checkFinish())
        {
            this.finish();
            return;
        }
        setContentView(R.layout.act_init);
        mInitBusiness = new InitBusiness(getStreamTag());
        FStatusBarUtils.setTransparent(this);
        printVersionLog();
        AppCacheDirty.delete();
        mInitBusiness.init();
    }

    private void printVersionLog()
    {
        // Any failure while reading package info or building the log line is printed and
        // swallowed, so startup continues.
        try
        {
            PackageInfo packageInfo = FPackageUtil.getPackageInfo();
            FLogger.get(AppLogger.class).info(new FLogBuilder()
                    .add("app version")
                    .pair("versionCode", packageInfo.versionCode)
                    .pair("versionName", packageInfo.versionName)
                    .instance(this)
                    .toString());
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    protected void onInitContentView(View contentView)
    {
        super.onInitContentView(contentView);
        contentView.setFitsSystemWindows(false);
    }

    @Override
    public FStatusBar.Brightness getStatusBarBrightness()
    {
        return FStatusBar.Brightness.dark;
    }

    /**
     * Returns true only when this activity is not the root of its task and was started by a
     * MAIN/LAUNCHER intent. That happens when the launcher icon is used while the app's task
     * already exists. Finishing then leaves the existing task on screen instead of running
     * initialization again.
     */
    private boolean checkFinish()
    {
        if (!isTaskRoot())
        {
            final Intent intent = getIntent();
            if (intent != null && intent.hasCategory(Intent.CATEGORY_LAUNCHER) &&
                    Intent.ACTION_MAIN.equals(intent.getAction()))
            {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Cancelling through InitBusiness stops the remaining chain nodes from routing after this
        // screen is gone.
        if (mInitBusiness != null)
        {
            mInitBusiness.onDestroy();
            mInitBusiness = null;
        }
    }
}
