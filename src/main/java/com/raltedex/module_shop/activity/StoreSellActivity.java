package com.raltedex.module_shop.activity;

import android.app.Activity;
import android.content.Intent;

import com.raltedex.live.module.common.activity.BaseActivity;

/**
 * 用户的店铺（extra_user_id，extra_head_image）
 */
public class StoreSellActivity extends BaseActivity
{
    public static void start(Activity activity, String userId, String headImage)
    {
        final Intent intent = new Intent(activity, StoreSellActivity.class);
        intent.putExtra("extra_user_id", userId);
        intent.putExtra("extra_head_image", headImage);
        activity.startActivity(intent);
    }
}
