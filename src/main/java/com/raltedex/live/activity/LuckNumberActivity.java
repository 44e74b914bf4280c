package com.raltedex.live.activity;

import com.raltedex.live.module.common.activity.BaseActivity;

/**
 * 靓号
 */
public class LuckNumberActivity extends BaseActivity
{
}
