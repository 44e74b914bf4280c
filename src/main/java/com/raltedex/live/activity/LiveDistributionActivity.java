package com.raltedex.live.activity;

import com.raltedex.live.module.common.activity.BaseActivity;

/**
 * 分享收益
 */
public class LiveDistributionActivity extends BaseActivity
{
}
