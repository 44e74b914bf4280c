package com.raltedex.live.activity;

import com.raltedex.live.module.common.activity.BaseActivity;

/**
 * 编辑资料
 */
public class LiveUserEditActivity extends BaseActivity
{
}
