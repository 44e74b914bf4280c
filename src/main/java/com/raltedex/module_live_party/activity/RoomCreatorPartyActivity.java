package com.raltedex.module_live_party.activity;

import android.app.Activity;
import android.content.Intent;

import com.raltedex.live.module.common.activity.BaseActivity;

/**
 * 主播创建派对直播
 */
public class RoomCreatorPartyActivity extends BaseActivity
{
    public static void startCreate(Activity activity)
    {
        activity.startActivity(new Intent(activity, RoomCreatorPartyActivity.class));
    }
}
