/*
 * Phone login screen. After setting up a transparent title with a register button, it reads
 * LoginStreamInfo.DEFAULT.openPwdLogin(). A value of 0 shows only the code login view in
 * fl_content. A value of 1 shows two tabs, whose selection manager swaps fl_content between the
 * code view and the password view. Both views are created lazily and reused across tab switches.
 */
package com.raltedex.live.module.login.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.raltedex.live.module.common.activity.BaseActivity;
import com.raltedex.live.module.login.R;
import com.raltedex.live.module.login.appview.LoginMobileCodeView;
import com.raltedex.live.module.login.appview.LoginMobilePasswordView;
import com.raltedex.live.module.login.stream.LoginStreamInfo;
import com.sd.lib.selection.config.FViewSelection;
import com.sd.lib.selection.config.PropertiesConfig;
import com.sd.lib.selection.properties.ViewProperties;
import com.sd.lib.selection.views.FTabUnderline;
import com.sd.lib.selectmanager.FSelectViewManager;
import com.sd.lib.selectmanager.SelectManager;
import com.sd.lib.systemui.statusbar.FStatusBar;
import com.sd.lib.systemui.statusbar.FStatusBarUtils;
import com.sd.lib.title.FTitle;
import com.sd.lib.utils.FViewUtil;
import com.sd.lib.utils.context.FResUtil;

/**
 * 手机登录Activity
 */
public class LoginMobileTabActivity extends BaseActivity
{
    /**
     * Holds the two tabs. Its callback decides which view fills fl_content.
     */
    private FSelectViewManager<FTabUnderline> mSelectManager = new FSelectViewManager<>();

    private FrameLayout fl_content;
    private LinearLayout ll_tab;
    private FTabUnderline tab_code;
    private FTabUnderline tab_password;

    private FTitle mTitleView;
    private LoginMobileCodeView mCodeView;
    private LoginMobilePasswordView mPasswordView;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_act_mobile_login_tab);
        FStatusBarUtils.setTransparent(this);

        tab_code = (FTabUnderline) findViewById(R.id.tab_code);
        tab_password = (FTabUnderline) findViewById(R.id.tab_password);
        fl_content = (FrameLayout) findViewById(R.id.fl_content);
        ll_tab = (LinearLayout) findViewById(R.id.ll_tab);
        mTitleView = (FTitle) findViewById(R.id.view_title);

        // The title keeps the white text and arrow of this dark, transparent header.
        mTitleView.getItemMiddle().textTop()
                .setText("手机登录");
        mTitleView.setBackgroundColor(Color.TRANSPARENT);
        mTitleView.getItemMiddle().textTop()
                .setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        mTitleView.getItemMiddle().textTop()
                .setTextColor(getResources().getColor(R.color.white));
        mTitleView.getItemLeft().imageLeft().setImageResource(R.drawable.com_ic_arrow_left_white);
        mTitleView.getItemRight().textTop()
                .setTextColor(getResources().getColor(R.color.white))
                .setPaddingRight(FResUtil.dp2px(10))
                .setTextSize(TypedValue.COMPLEX_UNIT_SP, 14)
                .setText("注册");
        // The right title item opens registration on top of this screen.
        mTitleView.getItemRight().setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                startActivity(new Intent(LoginMobileTabActivity.this, MobileRegisterActivity.class));
            }
        });

        // Only 0 and 1 are handled. Any other value matches neither branch, so fl_content gets no
        // view and ll_tab keeps its layout visibility.
        final int open_pwd_login_way = LoginStreamInfo.DEFAULT.openPwdLogin();
        if (open_pwd_login_way == 0)
        {
            // 仅验证码登录
            ll_tab.setVisibility(View.GONE);
            // Code-only mode puts the code view into fl_content directly, with no selection
            // manager involved.
            FViewUtil.toggleView(fl_content, getCodeView());
        } else if (open_pwd_login_way == 1)
        {
            // 验证码登录和密码登录
            ll_tab.setVisibility(View.VISIBLE);

            tab_code.tv_text.setText("验证码登录");
            tab_password.tv_text.setText("密码登录");

            tab_code.tv_text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab_password.tv_text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

            tab_code.tv_text.setTextColor(getResources().getColor(R.color.white));
            tab_password.tv_text.setTextColor(getResources().getColor(R.color.white));

            // Both underlines get the same config and start unselected. The selection manager's
            // first selection below marks which tab is active.
            FViewSelection.ofView(tab_code.view_underline)
                    .setConfig(configUnderline)
                    .setSelected(false);

            FViewSelection.ofView(tab_password.view_underline)
                    .setConfig(configUnderline)
                    .setSelected(false);

            // Only selection events are acted on. A deselection needs no handling, because the
            // newly selected tab's toggleView replaces the content.
            mSelectManager.addCallback(new SelectManager.Callback<FTabUnderline>()
            {
                @Override
                public void onSelectedChanged(boolean selected, FTabUnderline model)
                {
                    if (selected)
                    {
                        if (model == tab_code)
                        {
                            FViewUtil.toggleView(fl_content, getCodeView());
                        } else if (model == tab_password)
                        {
                            FViewUtil.toggleView(fl_content, getPasswordView());
                        }
                    }
                }
            });
            // The callback is added before setItems and performClick(0). The initial selection of
            // tab_code therefore fires it and shows the code view first.
            mSelectManager.setItems(tab_code, tab_password);
            mSelectManager.performClick(0);
        }
    }

    /**
     * A field initializer, so it is assigned during construction, before onCreate uses it.
     * getResources is called only later, when config runs. The first argument gets a 30 dp width
     * and transparent background, and the second a 3 dp height and the res_layer_white_corner
     * drawable.
     */
    final PropertiesConfig<ViewProperties> configUnderline = new PropertiesConfig<ViewProperties>()
    {
        @Override
        public void config(ViewProperties itemProp, ViewProperties clickView)
        {
            itemProp.setWidth(FResUtil.dp2px(30));
            itemProp.setBackgroundColor(Color.TRANSPARENT);
            clickView.setHeight(FResUtil.dp2px(3));
            clickView.setBackgroundDrawable(getResources().getDrawable(R.drawable.res_layer_white_corner));
        }
    };

    @Override
    protected void onInitContentView(View contentView)
    {
        super.onInitContentView(contentView);
        // Pairs with setTransparent in onCreate so the content draws under the status bar.
        contentView.setFitsSystemWindows(false);
    }

    @Override
    public FStatusBar.Brightness getStatusBarBrightness()
    {
        return FStatusBar.Brightness.dark;
    }

    /**
     * Created on first use and then reused. Switching back to this tab shows the same instance
     * with whatever it still holds.
     */
    public LoginMobileCodeView getCodeView()
    {
        if (mCodeView == null)
        {
            mCodeView = new LoginMobileCodeView(getActivity(), null);
        }
        return mCodeView;
    }

    public LoginMobilePasswordView getPasswordView()
    {
        if (mPasswordView == null)
        {
            // Built only if the password tab is ever selected, so code-only mode never creates it.
            mPasswordView = new LoginMobilePasswordView(getActivity(), null);
        }
        return mPasswordView;
    }
}
