package com.raltedex.live.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.View;
import android.widget.TextView;

import com.raltedex.live.R;
import com.raltedex.live.module.common.activity.BaseActivity;
import com.raltedex.live.module_storage.AppCacheUseful;
import com.raltedex.live.module_storage.event.EUsefulCacheDeleted;
import com.sd.lib.eventbus.FEventObserver;
import com.sd.lib.title.FTitle;

/**
 * 设置
 */
public class LiveUserSettingActivity extends BaseActivity
{
    private FTitle mTitleView;
    private View ll_common_setting;
    private View ll_clear_cache;
    private TextView tv_cache_size;

    @Override
    protected View onCreateTitleView()
    {
        mTitleView = new FTitle(this);
        return mTitleView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_live_user_setting);
        mTitleView.getItemMiddle().textTop().setText(getString(R.string.user_setting_title));

        ll_common_setting = findViewById(R.id.ll_common_setting);
        ll_clear_cache = findViewById(R.id.ll_clear_cache);
        tv_cache_size = findViewById(R.id.tv_cache_size);
        ll_common_setting.setOnClickListener(this);
        ll_clear_cache.setOnClickListener(this);

        mCacheDeletedObserver.setLifecycle(this);
        updateCacheSize();
    }

    @Override
    public void onClick(View v)
    {
        super.onClick(v);
        if (v == ll_common_setting)
        {
            startActivity(new Intent(this, LiveCommonSettingActivity.class));
        } else if (v == ll_clear_cache)
        {
            AppCacheUseful.delete();
        }
    }

    private void updateCacheSize()
    {
        tv_cache_size.setText(Formatter.formatShortFileSize(this, AppCacheUseful.getCacheSize()));
    }

    /**
     * 缓存删除后刷新大小
     */
    private final FEventObserver<EUsefulCacheDeleted> mCacheDeletedObserver = new FEventObserver<EUsefulCacheDeleted>()
    {
        @Override
        public void onEvent(EUsefulCacheDeleted event)
        {
            updateCacheSize();
        }
    };
}
