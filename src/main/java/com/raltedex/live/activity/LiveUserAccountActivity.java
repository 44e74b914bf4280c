package com.raltedex.live.activity;

import com.raltedex.live.module.common.activity.BaseActivity;

/**
 * 充值
 */
public class LiveUserAccountActivity extends BaseActivity
{
}
