package com.raltedex.live.activity;

import android.app.Activity;
import android.content.Intent;

import com.raltedex.live.module.common.activity.BaseActivity;

/**
 * 开播协议（extra_live_in：0视频直播，1派对直播）
 */
public class LiveCreateAgreementActivity extends BaseActivity
{
    public static void start(Activity activity, int liveIn)
    {
        final Intent intent = new Intent(activity, LiveCreateAgreementActivity.class);
        intent.putExtra("extra_live_in", liveIn);
        activity.startActivity(intent);
    }

    public static void startLive(Activity activity)
    {
        start(activity, 0);
    }

    public static void startParty(Activity activity)
    {
        start(activity, 1);
    }
}
