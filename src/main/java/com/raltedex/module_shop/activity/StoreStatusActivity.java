package com.raltedex.module_shop.activity;

import android.app.Activity;
import android.content.Intent;

import com.raltedex.live.module.common.activity.BaseActivity;
import com.raltedex.live.module_model.init.InitH5Model;

/**
 * 我的店铺（extra_h5_url：InitH5Model）
 */
public class StoreStatusActivity extends BaseActivity
{
    public static void start(Activity activity, InitH5Model h5Url)
    {
        final Intent intent = new Intent(activity, StoreStatusActivity.class);
        intent.putExtra("extra_h5_url", h5Url);
        activity.startActivity(intent);
    }
}
