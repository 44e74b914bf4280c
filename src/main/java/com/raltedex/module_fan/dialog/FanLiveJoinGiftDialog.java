/*
 * Join prompt with the gift-specific tip instead of the fan-name tip; everything else comes from
 * FanLiveJoinPluginDialog.
 */
package com.raltedex.module_fan.dialog;

import android.app.Activity;

import com.raltedex.live.R;

/**
 * 粉丝团礼物，加入粉丝团后才能赠送
 */
public class FanLiveJoinGiftDialog extends FanLiveJoinPluginDialog
{
    public FanLiveJoinGiftDialog(Activity activity)
    {
        super(activity, activity.getString(R.string.fans_join_gift_tips));
    }
}
