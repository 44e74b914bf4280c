package com.raltedex.module_live_pay.activity;

import com.raltedex.live.module.common.activity.BaseActivity;

/**
 * 付费直播记录
 */
public class PayBalanceActivity extends BaseActivity
{
}
