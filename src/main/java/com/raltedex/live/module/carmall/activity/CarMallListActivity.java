package com.raltedex.live.module.carmall.activity;

import android.app.Activity;
import android.content.Intent;

import com.raltedex.live.module.common.activity.BaseActivity;

/**
 * 坐骑商城
 */
public class CarMallListActivity extends BaseActivity
{
    public static void start(Activity activity)
    {
        activity.startActivity(new Intent(activity, CarMallListActivity.class));
    }
}
