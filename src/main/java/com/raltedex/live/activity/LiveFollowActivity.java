package com.raltedex.live.activity;

import com.raltedex.live.module.common.activity.BaseActivity;

/**
 * 我的关注（extra_user_id：用户id）
 */
public class LiveFollowActivity extends BaseActivity
{
}
