/*
 * Hosts the user settings screen: a list of rows that each open another screen or run an action,
 * plus a label with the current cache size. onCreate looks up every row, routes all clicks to this
 * activity's onClick, picks the password row's text, and shows the first cache size. Clearing the
 * cache does not redraw the label itself. The label is refreshed only when an EUsefulCacheDeleted
 * event reaches the observer field.
 */
package com.raltedex.live.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.View;
import android.widget.TextView;

import com.raltedex.live.R;
import com.raltedex.live.module.common.activity.BaseActivity;
import com.raltedex.live.module.login.activity.ModifyPasswordActivity;
import com.raltedex.live.module.login.stream.LoginStreamInfo;
import com.raltedex.live.module.underage.common.ModuleUnderage;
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
    private View ll_password;
    private View ll_bind_mobile;
    private View ll_change_mobile;
    private View ll_teen_mode;
    private View ll_permissions_setting;
    private View ll_clear_cache;
    private TextView tv_cache_size;

    @Override
    protected View onCreateTitleView()
    {
        // onCreate uses mTitleView right after setContentView, so this method must already have
        // run by then or the title call would throw.
        mTitleView = new FTitle(this);
        return mTitleView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_live_user_setting);
        // The middle title item is the only part of the bar set up here.
        mTitleView.getItemMiddle().textTop().setText(getString(R.string.user_setting_title));

        ll_common_setting = findViewById(R.id.ll_common_setting);
        ll_password = findViewById(R.id.ll_password);
        ll_bind_mobile = findViewById(R.id.ll_bind_mobile);
        ll_change_mobile = findViewById(R.id.ll_change_mobile);
        ll_teen_mode = findViewById(R.id.ll_teen_mode);
        ll_permissions_setting = findViewById(R.id.ll_permissions_setting);
        ll_clear_cache = findViewById(R.id.ll_clear_cache);
        tv_cache_size = findViewById(R.id.tv_cache_size);
        // Every row reports to the same onClick, which tells them apart by comparing the view
        // reference with each field.
        ll_common_setting.setOnClickListener(this);
        ll_password.setOnClickListener(this);
        ll_bind_mobile.setOnClickListener(this);
        ll_change_mobile.setOnClickListener(this);
        ll_teen_mode.setOnClickListener(this);
        ll_permissions_setting.setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_password)).setText(LoginStreamInfo.DEFAULT.isSetPwd() == 1
                ? R.string.user_setting_modify_password : R.string.user_setting_set_password);
        ll_clear_cache.setOnClickListener(this);

        // Clearing the cache only changes the size label through this observer, so it must be tied
        // to the activity before any click can reach the clear-cache row.
        mCacheDeletedObserver.setLifecycle(this);
        // The first fill of the label; later updates come only from the observer.
        updateCacheSize();
    }

    @Override
    public void onClick(View v)
    {
        // The base handler runs first for every click, including clicks from rows that no branch
        // below matches.
        super.onClick(v);
        if (v == ll_common_setting)
        {
            startActivity(new Intent(this, LiveCommonSettingActivity.class));
        } else if (v == ll_password)
        {
            startActivity(new Intent(this, ModifyPasswordActivity.class));
        } else if (v == ll_bind_mobile)
        {
            // Binding and changing a mobile number open the same activity and differ only in the
            // mode constant passed.
            LiveMobileBindActivity.show(this, LiveMobileBindActivity.BIND_MOBILE);
        } else if (v == ll_change_mobile)
        {
            LiveMobileBindActivity.show(this, LiveMobileBindActivity.UPDATE_MOBILE_OLD);
        } else if (v == ll_teen_mode)
        {
            ModuleUnderage.openUnderageState(this);
        } else if (v == ll_permissions_setting)
        {
            LivePermissionsSettingActivity.start(this);
        } else if (v == ll_clear_cache)
        {
            // Nothing is redrawn here; the new size appears when the deletion event arrives at
            // mCacheDeletedObserver.
            AppCacheUseful.delete();
        }
    }

    private void updateCacheSize()
    {
        // Formatter turns the raw byte count into a short localized string with a unit such as KB
        // or MB.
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
