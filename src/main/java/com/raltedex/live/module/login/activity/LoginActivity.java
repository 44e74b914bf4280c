/*
 * Runs the main login screen. Which sign-in entries appear comes from LoginStreamInfo.DEFAULT, and
 * the agreement checkbox is mirrored into AppConfig. Every click passes a 2-second throttle and an
 * agreement check before it is dispatched. WeChat, QQ and Sina first get third-party authorization
 * from their stream objects, then send the returned id and token to the server through
 * LoginInterface. The mobile entry opens LoginMobileTabActivity, and the visitor entry asks the
 * server for a visitor login directly. A good third-party response either opens
 * LoginMobileBindActivity with the login type, id and token, or is finished by handleLoginSuccess,
 * which passes the user to LoginStreamHandler.DEFAULT.
 */
package com.raltedex.live.module.login.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltedex.live.module.common.activity.BaseActivity;
import com.raltedex.live.module.common.config.AppConfig;
import com.raltedex.live.module.common.event.ERetryInitSuccess;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.live.module.login.R;
import com.raltedex.live.module.login.common.LoginInterface;
import com.raltedex.live.module.login.model.Login_commonResponse;
import com.raltedex.live.module.login.stream.LoginStreamHandler;
import com.raltedex.live.module.login.stream.LoginStreamInfo;
import com.raltedex.live.module.login.stream.LoginStreamLoginQQ;
import com.raltedex.live.module.login.stream.LoginStreamLoginSina;
import com.raltedex.live.module.login.stream.LoginStreamLoginWechat;
import com.raltedex.live.module_stream.AppStreamPageLauncher;
import com.sd.lib.blocker.FDurationBlocker;
import com.sd.lib.eventbus.FEventObserver;
import com.sd.lib.span.utils.FSpanUtil;
import com.sd.lib.systemui.statusbar.FStatusBar;
import com.sd.lib.systemui.statusbar.FStatusBarUtils;
import com.sd.lib.utils.context.FToast;
import com.sd.libcore.utils.FCommonCallback;

import java.util.Map;

/**
 * The login entries register this activity as their click listener, and clicks arrive through the
 * inherited onClick overridden below. Agreement checkbox changes arrive through onCheckedChanged.
 */
public class LoginActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener
{
    private LinearLayout ll_wechat;
    private ImageView iv_wechat;
    private LinearLayout ll_qq;
    private ImageView iv_qq;
    private LinearLayout ll_sina;
    private ImageView iv_sina;
    private LinearLayout ll_mobile;
    private ImageView iv_mobile;
    private TextView tv_visitor;
    private CheckBox cb_agreement;
    private TextView tv_agreement;

    /**
     * One blocker is shared by all clicks routed through onClick, so rapid taps on any entry, or
     * on several entries, cannot start overlapping logins.
     */
    private final FDurationBlocker mDurationBlocker = new FDurationBlocker();

    /**
     * 重试初始化成功
     */
    private final FEventObserver<ERetryInitSuccess> mERetryInitSuccessObserver = new FEventObserver<ERetryInitSuccess>()
    {
        @Override
        public void onEvent(ERetryInitSuccess event)
        {
            // Runs bindData again so that entry visibility, the checkbox and the agreement text
            // follow the config loaded by the retried initialization.
            bindData();
        }
    }.setLifecycle(this);

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_act_login);
        // Together with setFitsSystemWindows(false) in onInitContentView, this lets the layout
        // extend under a transparent status bar.
        FStatusBarUtils.setTransparent(this);
        ll_wechat = (LinearLayout) findViewById(R.id.ll_wechat);
        iv_wechat = (ImageView) findViewById(R.id.iv_wechat);
        ll_qq = (LinearLayout) findViewById(R.id.ll_qq);
        iv_qq = (ImageView) findViewById(R.id.iv_qq);
        ll_sina = (LinearLayout) findViewById(R.id.ll_sina);
        iv_sina = (ImageView) findViewById(R.id.iv_sina);
        ll_mobile = (LinearLayout) findViewById(R.id.ll_mobile);
        iv_mobile = (ImageView) findViewById(R.id.iv_mobile);
        tv_visitor = (TextView) findViewById(R.id.tv_visitor);
        cb_agreement = (CheckBox) findViewById(R.id.cb_agreement);
        tv_agreement = (TextView) findViewById(R.id.tv_agreement);

        iv_qq.setOnClickListener(this);
        iv_sina.setOnClickListener(this);
        iv_wechat.setOnClickListener(this);
        iv_mobile.setOnClickListener(this);
        tv_visitor.setOnClickListener(this);

        // Replaces the paint flags with underline only, so the visitor entry reads as a text link.
        tv_visitor.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        bindData();
        // The listener is attached after the first bindData. Restoring the saved agreement state
        // into the checkbox therefore does not write that same value back to AppConfig.
        cb_agreement.setOnCheckedChangeListener(this);
    }

    /**
     * Each container is shown or removed (GONE, not INVISIBLE) by its own flag, so a disabled
     * method takes no space. Visitor login toggles the TextView itself because it has no
     * container.
     */
    private void bindData()
    {
        final LoginStreamInfo streamInfo = LoginStreamInfo.DEFAULT;

        ll_wechat.setVisibility(streamInfo.loginIsWechatEnable() ? View.VISIBLE : View.GONE);
        ll_qq.setVisibility(streamInfo.loginIsQQEnable() ? View.VISIBLE : View.GONE);
        ll_sina.setVisibility(streamInfo.loginIsSinaEnable() ? View.VISIBLE : View.GONE);
        ll_mobile.setVisibility(streamInfo.loginIsMobileEnable() ? View.VISIBLE : View.GONE);
        tv_visitor.setVisibility(streamInfo.loginIsVisitorEnable() ? View.VISIBLE : View.GONE);

        // Reads from AppConfig, the same value that onClick later checks, so the checkbox and the
        // gate cannot disagree.
        cb_agreement.setChecked(AppConfig.get().isCheckedAgreement());
        setAgreementText(streamInfo);
    }

    @Override
    protected void onInitContentView(View contentView)
    {
        super.onInitContentView(contentView);
        contentView.setFitsSystemWindows(false);
    }

    @Override
    public FStatusBar.Brightness getStatusBarBrightness()
    {
        return FStatusBar.Brightness.dark;
    }

    /**
     * Builds the text as the login_privacy_title resource, then a clickable user agreement title,
     * then a connecting character, then a clickable privacy title. An empty title from the stream
     * info falls back to a fixed bracketed default. For example, if both titles are empty, both
     * defaults are used after the resource prefix.
     */
    private void setAgreementText(final LoginStreamInfo streamInfo)
    {
        final SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(getResources().getString(R.string.login_privacy_title));

        {
            String userTitle = streamInfo.loginGetAgreementTitle();
            if (TextUtils.isEmpty(userTitle))
                userTitle = "《用户协议》";

            FSpanUtil.appendSpan(builder, userTitle, new ClickableSpan()
            {
                @Override
                public void updateDrawState(TextPaint ds)
                {
                    // Copies the TextView's own paint color, so a link differs from the
                    // surrounding text only by its underline.
                    ds.setColor(tv_agreement.getPaint().getColor());
                    ds.setUnderlineText(true);
                }

                @Override
                public void onClick(View widget)
                {
                    // Opening the agreement goes through the shared page launcher with this
                    // activity as context.
                    AppStreamPageLauncher.getDefault().openUserAgreement(LoginActivity.this);
                }
            });
            builder.append("和");
        }

        {
            String privacyTitle = streamInfo.loginGetPrivacyTitle();
            if (TextUtils.isEmpty(privacyTitle))
                privacyTitle = "《隐私政策》";

            FSpanUtil.appendSpan(builder, privacyTitle, new ClickableSpan()
            {
                @Override
                public void updateDrawState(TextPaint ds)
                {
                    ds.setColor(tv_agreement.getPaint().getColor());
                    ds.setUnderlineText(true);
                }

                @Override
                public void onClick(View widget)
                {
                    AppStreamPageLauncher.getDefault().openPrivacyPolicy(LoginActivity.this);
                }
            });
        }

        // Replaces the whole text, so calling bindData again does not append duplicate spans.
        tv_agreement.setText(builder);
    }

    @Override
    public void onCheckedChanged(CompoundButton view, boolean isChecked)
    {
        // Saves at once on every toggle, because onClick reads the agreement state from AppConfig
        // rather than from the checkbox.
        AppConfig.get()
                .setCheckedAgreement(isChecked)
                .save();
    }

    @Override
    public void onClick(View v)
    {
        super.onClick(v);

        // This check comes first. A click that arrives within 2000 ms, as reported by the blocker,
        // is dropped before the agreement check or any dispatch.
        if (mDurationBlocker.blockDuration(2000))
            return;

        // All five entries, visitor and mobile included, require the agreement. Other views skip
        // this check and match no branch below.
        if (isLoginBtn(v) && !AppConfig.get().isCheckedAgreement())
        {
            FToast.show("请先勾选协议");
            return;
        }

        // Views are matched by identity against the fields bound in onCreate.
        if (v == iv_wechat)
        {
            clickLoginWechat();
        } else if (v == iv_qq)
        {
            clickLoginQQ();
        } else if (v == iv_sina)
        {
            clickLoginSina();
        } else if (v == iv_mobile)
        {
            clickLoginMobile();
        } else if (v == tv_visitor)
        {
            clickLoginVisitor();
        }
    }

    /**
     * Lists the same five views as the dispatch chain in onClick. A new entry must be added to
     * both, or it will bypass the agreement check.
     */
    private boolean isLoginBtn(View view)
    {
        return view == iv_wechat
                || view == iv_qq
                || view == iv_sina
                || view == iv_mobile
                || view == tv_visitor;
    }

    /**
     * Toggles clickability on the same five views. It is used while a third-party login request is
     * in flight, so no second login can start.
     */
    private void enableClickLogin(boolean enable)
    {
        iv_wechat.setClickable(enable);
        iv_qq.setClickable(enable);
        iv_sina.setClickable(enable);
        iv_mobile.setClickable(enable);
        tv_visitor.setClickable(enable);
    }

    //-------------------------- 微信 --------------------------

    private void clickLoginWechat()
    {
        // Authorization happens in the stream object. Its result map is read for the "openid" and
        // "access_token" keys, and a missing key gives null, which is passed on as is.
        LoginStreamLoginWechat.DEFAULT.loginStartLoginWechat(LoginActivity.this, new FCommonCallback<Map<String, String>>()
        {
            @Override
            public void onSuccess(Map<String, String> result)
            {
                // This toast reports only the third-party authorization. Server login has not
                // happened yet.
                FToast.show("授权成功");
                final String openId = result.get("openid");
                final String accessToken = result.get("access_token");
                requestLoginWechat(openId, accessToken);
            }

            @Override
            public void onError(int code, String desc)
            {
                // Authorization failures show only the description text. The code is ignored and
                // the entries stay enabled.
                FToast.show(desc);
            }
        });
    }

    private void requestLoginWechat(final String openId, final String accessToken)
    {
        // onStart disables all entries and onFinish enables them again, which brackets the
        // request.
        LoginInterface.requestLoginWechat(openId, accessToken, new AppRequestCallback<Login_commonResponse>()
        {
            @Override
            public void onStart()
            {
                super.onStart();
                enableClickLogin(false);
            }

            @Override
            public void onSuccess()
            {
                // A response that is not ok ends the flow here without any further action in this
                // callback.
                if (getActModel().isOk())
                {
                    // The open id and token are passed along so the bind screen can repeat this
                    // same login together with the phone number.
                    handleThirdPartyLoginSuccess(getActModel(), LoginType.WX_LOGIN, openId, accessToken);
                }
            }

            @Override
            public void onFinish()
            {
                super.onFinish();
                enableClickLogin(true);
            }
        });
    }

    //-------------------------- QQ --------------------------

    private void clickLoginQQ()
    {
        // Follows the same flow as WeChat: authorize, read the "openid" and "access_token" keys,
        // then request the server login.
        LoginStreamLoginQQ.DEFAULT.loginStartLoginQQ(LoginActivity.this, new FCommonCallback<Map<String, String>>()
        {
            @Override
            public void onSuccess(Map<String, String> result)
            {
                FToast.show("授权成功");
                final String openId = result.get("openid");
                final String accessToken = result.get("access_token");
                requestLoginQQ(openId, accessToken);
            }

            @Override
            public void onError(int code, String desc)
            {
                FToast.show(desc);
            }
        });
    }

    private void requestLoginQQ(final String openId, final String accessToken)
    {
        // Request handling matches WeChat, except that the login type given for binding is
        // QQ_LOGIN.
        LoginInterface.requestLoginQQ(openId, accessToken, new AppRequestCallback<Login_commonResponse>()
        {
            @Override
            public void onStart()
            {
                super.onStart();
                enableClickLogin(false);
            }

            @Override
            public void onSuccess()
            {
                if (getActModel().isOk())
                {
                    handleThirdPartyLoginSuccess(getActModel(), LoginType.QQ_LOGIN, openId, accessToken);
                }
            }

            @Override
            public void onFinish()
            {
                super.onFinish();
                enableClickLogin(true);
            }
        });
    }

    //-------------------------- 新浪 --------------------------

    private void clickLoginSina()
    {
        // The authorization result is read under "uid" instead of "openid". That uid is then used
        // wherever the other flows use the open id, including the bind intent.
        LoginStreamLoginSina.DEFAULT.loginStartLoginSina(LoginActivity.this, new FCommonCallback<Map<String, String>>()
        {
            @Override
            public void onSuccess(Map<String, String> result)
            {
                FToast.show("授权成功");
                final String uid = result.get("uid");
                final String accessToken = result.get("access_token");
                requestLoginSina(uid, accessToken);
            }

            @Override
            public void onError(int code, String desc)
            {
                FToast.show(desc);
            }
        });
    }

    private void requestLoginSina(final String uid, final String accessToken)
    {
        // Entries are disabled for the request's duration, as in the other third-party flows. A
        // good result is passed on with SINA_LOGIN.
        LoginInterface.requestLoginSina(uid, accessToken, new AppRequestCallback<Login_commonResponse>()
        {
            @Override
            public void onStart()
            {
                super.onStart();
                enableClickLogin(false);
            }

            @Override
            public void onSuccess()
            {
                if (getActModel().isOk())
                {
                    handleThirdPartyLoginSuccess(getActModel(), LoginType.SINA_LOGIN, uid, accessToken);
                }
            }

            @Override
            public void onFinish()
            {
                super.onFinish();
                enableClickLogin(true);
            }
        });
    }

    //-------------------------- 手机 --------------------------

    private void clickLoginMobile()
    {
        // Starts the phone login screen without finishing this one, so back returns here.
        final Intent intent = new Intent(LoginActivity.this, LoginMobileTabActivity.class);
        startActivity(intent);
    }

    //-------------------------- 游客 --------------------------

    private void clickLoginVisitor()
    {
        loginVisitor();
    }

    private void loginVisitor()
    {
        // Visitor login shows a loading dialog instead of disabling entries. The dialog is
        // dismissed in onSuccess, onError and onCancel.
        LoginInterface.requestLoginVisitor(new AppRequestCallback<Login_commonResponse>()
        {
            @Override
            public void onStart()
            {
                super.onStart();
                showLoadingDialog();
            }

            @Override
            public void onSuccess()
            {
                // Dismissed before the result is checked, so a response that is not ok still
                // closes the dialog.
                dismissProgressDialog();
                if (getActModel().isOk())
                {
                    // Goes straight to handleLoginSuccess, since visitor login never goes through
                    // phone binding.
                    handleLoginSuccess(getActModel());
                }
            }

            @Override
            public void onError(Exception e)
            {
                super.onError(e);
                dismissProgressDialog();
            }

            @Override
            public void onCancel()
            {
                super.onCancel();
                dismissProgressDialog();
            }
        });
    }

    //-------------------------- 登录类型 --------------------------

    public static final class LoginType
    {
        /**
         * These values are private and used only by this activity. Each one becomes the login type
         * extra that LoginMobileBindActivity forwards to the bind request.
         */
        private static final String WX_LOGIN = "wx_login";
        private static final String QQ_LOGIN = "qq_login";
        private static final String SINA_LOGIN = "sina_login";
    }

    //-------------------------- 处理登录返回的结果 --------------------------

    private void handleThirdPartyLoginSuccess(Login_commonResponse response, String loginType, String openId, String accessToken)
    {
        // Only the value 1 sends the user to phone binding. Any other value completes the login
        // immediately.
        if (response.getNeed_bind_mobile() == 1)
        {
            final Intent intent = new Intent(getActivity(), LoginMobileBindActivity.class);
            intent.putExtra(LoginMobileBindActivity.EXTRA_LOGIN_TYPE, loginType);
            intent.putExtra(LoginMobileBindActivity.EXTRA_OPEN_ID, openId);
            intent.putExtra(LoginMobileBindActivity.EXTRA_ACCESS_TOKEN, accessToken);
            startActivity(intent);

            // Login tips are handled here, before binding completes. LoginMobileBindActivity later
            // calls only loginHandleLoginSuccess, so tips are not repeated.
            LoginStreamHandler.DEFAULT.loginHandleLoginTips(response.getFirst_login() == 1, response.getNew_level());
        } else
        {
            handleLoginSuccess(response);
        }
    }

    private void handleLoginSuccess(final Login_commonResponse response)
    {
        // A response with no user info stops here with a toast, and login tips are not shown
        // either.
        final UserModel user = response.getUser_info();
        if (user == null)
        {
            FToast.show("没有获取到用户信息");
            return;
        }

        // Tips come before the success handler. first_login equal to 1 is passed as true, and any
        // other value as false.
        LoginStreamHandler.DEFAULT.loginHandleLoginTips(response.getFirst_login() == 1, response.getNew_level());
        LoginStreamHandler.DEFAULT.loginHandleLoginSuccess(getActivity(), user);
    }

    //-------------------------- 处理登录返回的结果 end --------------------------

    @Override
    public void onBackPressed()
    {
        // Back is sent to pressBackExitApp instead of the default finish, since this is the screen
        // the login flow starts from.
        pressBackExitApp();
    }
}
