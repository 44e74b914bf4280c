package com.raltedex.live.activity;

import com.raltedex.live.module.common.activity.BaseActivity;

/**
 * 收益
 */
public class LiveUserProfitActivity extends BaseActivity
{
}
