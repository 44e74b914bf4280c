package com.raltedex.live.module.carmall.activity;

import android.app.Activity;
import android.content.Intent;

import com.raltedex.live.module.common.activity.BaseActivity;

/**
 * 我的坐骑
 */
public class CarMyMallListActivity extends BaseActivity
{
    public static void start(Activity activity)
    {
        activity.startActivity(new Intent(activity, CarMyMallListActivity.class));
    }
}
