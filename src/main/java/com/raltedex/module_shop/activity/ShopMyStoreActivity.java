package com.raltedex.module_shop.activity;

import com.raltedex.live.module.common.activity.BaseActivity;

/**
 * 我的小店
 */
public class ShopMyStoreActivity extends BaseActivity
{
}
