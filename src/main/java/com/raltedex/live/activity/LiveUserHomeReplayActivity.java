package com.raltedex.live.activity;

import com.raltedex.live.module.common.activity.BaseActivity;

/**
 * 我的回放
 */
public class LiveUserHomeReplayActivity extends BaseActivity
{
}
