package com.raltedex.module_main.activity;

import com.raltedex.live.module.common.activity.BaseActivity;

/**
 * 主页（MAIN 补全：底部导航与各页）
 */
public class LiveMainActivity extends BaseActivity
{
}
