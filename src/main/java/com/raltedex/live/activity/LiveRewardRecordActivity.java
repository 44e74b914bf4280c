package com.raltedex.live.activity;

import com.raltedex.live.module.common.activity.BaseActivity;

/**
 * 主播奖励记录
 */
public class LiveRewardRecordActivity extends BaseActivity
{
}
