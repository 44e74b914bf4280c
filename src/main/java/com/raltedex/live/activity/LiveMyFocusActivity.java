package com.raltedex.live.activity;

import com.raltedex.live.module.common.activity.BaseActivity;

/**
 * 我的粉丝
 */
public class LiveMyFocusActivity extends BaseActivity
{
}
