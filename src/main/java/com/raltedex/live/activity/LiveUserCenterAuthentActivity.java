package com.raltedex.live.activity;

import com.raltedex.live.module.common.activity.BaseActivity;

/**
 * 主播认证
 */
public class LiveUserCenterAuthentActivity extends BaseActivity
{
}
