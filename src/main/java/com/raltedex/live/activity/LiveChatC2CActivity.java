package com.raltedex.live.activity;

import com.raltedex.live.module.common.activity.BaseActivity;

/**
 * 消息中心
 */
public class LiveChatC2CActivity extends BaseActivity
{
}
