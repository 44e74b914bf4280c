/*
 * Shows an ad web page, copying the extra_show_title extra into EXTRA_TITLE so the inherited web
 * view screen uses it as its title.
 */
package com.raltedex.live.activity;

import android.os.Bundle;

import com.raltedex.module_common.activity.AppWebViewActivity;

/**
 * 广告的网页（extra_url），标题为 extra_show_title
 */
public class AdImgWebViewActivity extends AppWebViewActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        getIntent().putExtra(EXTRA_TITLE, getIntent().getStringExtra("extra_show_title"));
        super.onCreate(savedInstanceState);
    }
}
