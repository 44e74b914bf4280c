/*
 * Lets the user change an existing password or set a first one, with the mode chosen once in
 * onCreate from LoginStreamInfo.isSetPwd(). In change mode the old-password field and its divider
 * are shown and the field is required. Otherwise both are hidden and validation skips the old
 * field. Submitting sends the old, new and confirm values in one request, shows a loading dialog
 * while it runs, and on success refreshes user info before closing.
 */
package com.raltedex.live.module.login.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.raltedex.live.module.common.activity.BaseActivity;
import com.raltedex.live.module.common.stream.ComStreamUserInfoUpdater;
import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.live.module.login.R;
import com.raltedex.live.module.login.common.LoginInterface;
import com.raltedex.live.module.login.stream.LoginStreamInfo;
import com.raltedex.live.module_model.http.BaseResponse;
import com.sd.lib.systemui.statusbar.FStatusBar;
import com.sd.lib.systemui.statusbar.FStatusBarUtils;
import com.sd.lib.title.FTitle;
import com.sd.lib.utils.context.FToast;

/**
 * 修改密码
 */
public class ModifyPasswordActivity extends BaseActivity
{
    private EditText et_old_password;
    private EditText et_password;
    private EditText et_confirm_password;
    private TextView tv_login;
    private View view_line;

    private FTitle mTitleView;

    /**
     * A value of 1 means a password already exists; any other value is treated as set-password
     * mode.
     */
    private int mIsSetPwd;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_act_modify_password);

        FStatusBarUtils.setTransparent(this);

        et_old_password = (EditText) findViewById(R.id.et_old_password);
        et_password = (EditText) findViewById(R.id.et_password);
        et_confirm_password = (EditText) findViewById(R.id.et_confirm_password);
        tv_login = (TextView) findViewById(R.id.tv_login);
        view_line = (View) findViewById(R.id.view_line);


        mTitleView = (FTitle) findViewById(R.id.view_title);
        mTitleView.setBackgroundColor(Color.TRANSPARENT);
        mTitleView.getItemMiddle().textTop().setText("修改密码");
        mTitleView.getItemMiddle().textTop().setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        mTitleView.getItemMiddle().textTop().setTextColor(getResources().getColor(R.color.white));
        mTitleView.getItemLeft().imageLeft().setImageResource(R.drawable.com_ic_arrow_left_white);

        // The flag is read once here, so a change to the stored value while this screen is open is
        // not picked up.
        mIsSetPwd = LoginStreamInfo.DEFAULT.isSetPwd();

        // The title text set above is replaced in both branches, so the visible title depends only
        // on this flag.
        if (mIsSetPwd == 1) {
            mTitleView.getItemMiddle().textTop().setText("修改密码");
            et_old_password.setVisibility(View.VISIBLE);
            view_line.setVisibility(View.VISIBLE);
        } else {
            mTitleView.getItemMiddle().textTop().setText("设置密码");
            et_old_password.setVisibility(View.GONE);
            view_line.setVisibility(View.GONE);
        }

        register();
    }

    @Override
    protected void onInitContentView(View contentView)
    {
        super.onInitContentView(contentView);
        // Paired with the transparent status bar, so the content and the transparent title extend
        // under it.
        contentView.setFitsSystemWindows(false);
    }

    @Override
    public FStatusBar.Brightness getStatusBarBrightness()
    {
        return FStatusBar.Brightness.dark;
    }

    private void register()
    {
        tv_login.setOnClickListener(this);
    }

    @Override
    public void onClick(View v)
    {
        super.onClick(v);
        if (v == tv_login)
        {
            clickTvLogin();
        }
    }

    private void clickTvLogin()
    {
        String old_password = et_old_password.getText().toString();
        // The old password is required only in change mode. In set mode the hidden field's text is
        // still sent as old_password.
        if (mIsSetPwd == 1 && TextUtils.isEmpty(old_password))
        {
            FToast.show("请输入旧密码");
            return;
        }

        String password = et_password.getText().toString();
        // Only emptiness is checked; no match between the new and confirm passwords is tested
        // before sending.
        if (TextUtils.isEmpty(password))
        {
            FToast.show("请输入密码");
            return;
        }

        String confirm_password = et_confirm_password.getText().toString();
        if (TextUtils.isEmpty(confirm_password))
        {
            FToast.show("请输入重复密码");
            return;
        }

        LoginInterface.requestModifyPassword(old_password, password, confirm_password, new AppRequestCallback<BaseResponse>()
        {
            @Override
            public void onStart()
            {
                super.onStart();
                showLoadingDialog();
            }

            @Override
            public void onFinish()
            {
                super.onFinish();
                // Closes the loading dialog opened in onStart, on both success and failure paths
                // of the request.
                dismissProgressDialog();
            }

            @Override
            public void onSuccess()
            {
                if (getActModel().isOk())
                {
                    // User info is refreshed before the screen closes. A response with isOk false
                    // does neither, leaving the form open for another attempt.
                    ComStreamUserInfoUpdater.DEFAULT.comUpdateUserInfo();
                    finish();
                }
            }
        });
    }
}
