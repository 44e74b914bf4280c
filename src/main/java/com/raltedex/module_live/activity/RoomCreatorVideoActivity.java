package com.raltedex.module_live.activity;

import android.app.Activity;
import android.content.Intent;

import com.raltedex.live.module.common.activity.BaseActivity;

/**
 * 主播创建视频直播
 */
public class RoomCreatorVideoActivity extends BaseActivity
{
    public static void startCreate(Activity activity)
    {
        activity.startActivity(new Intent(activity, RoomCreatorVideoActivity.class));
    }
}
