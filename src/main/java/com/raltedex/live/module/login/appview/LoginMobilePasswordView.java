/*
 * Mobile-number-and-password login form: the constructor inflates the layout, binds its views,
 * disables the login button, wires listeners and asks the server whether an image captcha is
 * needed. Edits to the password field decide whether the login button is enabled. A login tap
 * checks the fields, posts them through LoginInterface.requestLoginPassword together with
 * mCountryCode, and then sends the user either to SupplyInfoActivity or to LoginStreamHandler. The
 * country picker returns its choice through mActivityResultObserver, which listens only while the
 * view is attached and rewrites mCountryCode for the next login request.
 */
package com.raltedex.live.module.login.appview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module.common.stream.ComStreamImageLoader;
import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.live.module.login.R;
import com.raltedex.live.module.login.activity.ChooseNationalityActivity;
import com.raltedex.live.module.login.activity.ForgetPasswordActivity;
import com.raltedex.live.module.login.activity.SupplyInfoActivity;
import com.raltedex.live.module.login.common.LoginInterface;
import com.raltedex.live.module.login.model.CountryDataOptionModel;
import com.raltedex.live.module.login.model.Login_commonResponse;
import com.raltedex.live.module.login.model.Login_is_user_verifyResponse;
import com.raltedex.live.module.login.stream.LoginStreamHandler;
import com.sd.lib.eventact.observer.ActivityResultObserver;
import com.sd.lib.utils.FViewUtil;
import com.sd.lib.utils.context.FToast;
import com.sd.libcore.view.FControlView;

/**
 * 手机号密码登录
 */
public class LoginMobilePasswordView extends FControlView
{
    private LinearLayout ll_image_code;
    private EditText et_image_code;
    private ImageView iv_image_code;

    private EditText et_mobile;
    private EditText et_password;
    private TextView tv_login;
    private TextView tv_forget_password;
    private TextView tv_country;

    /**
     * Area code sent with every password login; it keeps this default until a nationality result
     * replaces it in mActivityResultObserver.
     */
    private String mCountryCode = "86";

    public LoginMobilePasswordView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setContentView(R.layout.login_view_mobile_password);
        ll_image_code = (LinearLayout) findViewById(R.id.ll_image_code);
        et_image_code = (EditText) findViewById(R.id.et_image_code);
        iv_image_code = (ImageView) findViewById(R.id.iv_image_code);
        et_mobile = (EditText) findViewById(R.id.et_mobile);
        et_password = (EditText) findViewById(R.id.et_password);
        tv_login = (TextView) findViewById(R.id.tv_login);
        tv_forget_password = (TextView) findViewById(R.id.tv_forget_password);
        tv_country = (TextView) findViewById(R.id.tv_country);

        // Starts disabled; only mPasswordEtWatcher turns it back on, so the button stays off until
        // the password field is edited.
        tv_login.setEnabled(false);

        register();

        // Checks at construction so the captcha row is already shown or hidden before the user can
        // press login.
        reqeustIsUserVerify();
    }

    private void register()
    {
        tv_login.setOnClickListener(this);
        tv_country.setOnClickListener(this);
        iv_image_code.setOnClickListener(this);
        tv_forget_password.setOnClickListener(this);
        et_password.addTextChangedListener(mPasswordEtWatcher);
    }

    @Override
    public void onClick(View v)
    {
        super.onClick(v);
        if (v == iv_image_code)
        {
            // Tapping the captcha image repeats the server check, which reloads the image while a
            // captcha is still required.
            reqeustIsUserVerify();
        } else if (v == tv_login)
        {
            clickTvLogin();
        } else if (v == tv_forget_password)
        {
            getActivity().startActivity(new Intent(getActivity(), ForgetPasswordActivity.class));
        } else if (v == tv_country)
        {
            // The chosen country does not come back here; it arrives in mActivityResultObserver,
            // and only while this view is attached to a window.
            ChooseNationalityActivity.start(getActivity());
        }
    }

    /**
     * 请求是否需要图形验证码，需要则显示，否则隐藏
     */
    private void reqeustIsUserVerify()
    {
        LoginInterface.requestIsUserVerify(new AppRequestCallback<Login_is_user_verifyResponse>()
        {
            @Override
            public void onSuccess()
            {
                // isOk() here means a captcha is required: the row is shown, focus moves to its
                // input and the image is loaded. Otherwise the row is hidden, which turns off the
                // captcha check in clickTvLogin.
                if (getActModel().isOk())
                {
                    FViewUtil.setVisibility(ll_image_code, View.VISIBLE);
                    et_image_code.requestFocus();

                    ComStreamImageLoader.Config config = new ComStreamImageLoader.Config();
                    // Cache is off so each reload fetches the image again instead of showing a
                    // stored copy.
                    config.cache = false;
                    ComStreamImageLoader.DEFAULT.comLoadImage(getActivity(),getActModel().getVerify_url(), iv_image_code, config);
                } else
                {
                    FViewUtil.setVisibility(ll_image_code, View.GONE);
                }
            }
        });
    }

    private TextWatcher mPasswordEtWatcher = new TextWatcher()
    {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count)
        {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after)
        {
        }

        // Runs only on password edits. The trimmed mobile must be longer than 5 characters
        // ("123456" passes, "12345" fails) and the password must be non-empty.
        @Override
        public void afterTextChanged(Editable s)
        {
            String mobile = et_mobile.getText().toString().trim();

            boolean enableLogin = false;
            if (!TextUtils.isEmpty(mobile) && mobile.length() > 5)
            {
                if (!TextUtils.isEmpty(s))
                {
                    enableLogin = true;
                }
            }

            tv_login.setEnabled(enableLogin);
        }
    };

    private void clickTvLogin()
    {
        // Unlike the watcher, the mobile is not trimmed here, and the fields are re-checked before
        // any request is sent.
        String mobile = et_mobile.getText().toString();
        if (TextUtils.isEmpty(mobile))
        {
            FToast.show("请输入您的手机号码");
            return;
        }

        String password = et_password.getText().toString();
        if (TextUtils.isEmpty(password))
        {
            FToast.show("请输入您的密码");
            return;
        }

        String imgCode = et_image_code.getText().toString();
        // The captcha is required only while its row is visible; a hidden row skips this check.
        if (ll_image_code.getVisibility() == View.VISIBLE && TextUtils.isEmpty(imgCode))
        {
            FToast.show("请输入图形验证码");
            return;
        }

        LoginInterface.requestLoginPassword(mobile, password, mCountryCode, imgCode, new AppRequestCallback<Login_commonResponse>()
        {
            @Override
            public void onStart()
            {
                super.onStart();
                // The empty message is passed as is; onFinish dismisses the dialog after both
                // success and failure.
                showProgressDialog("");
            }

            @Override
            public void onSuccess()
            {
                // When the response is not ok, nothing further happens here beyond the callback's
                // own handling.
                if (getActModel().isOk())
                {
                    // first_login equal to 1 becomes true; any other value becomes false.
                    LoginStreamHandler.DEFAULT.loginHandleLoginTips(getActModel().getFirst_login() == 1, getActModel().getNew_level());
                    handleLoginSuccess(getActModel());
                }
            }

            @Override
            public void onFinish()
            {
                super.onFinish();
                dismissProgressDialog();
            }
        });
    }

    private void handleLoginSuccess(Login_commonResponse resp)
    {
        // A null user_info stops the flow after a toast, so neither the supply-info screen nor the
        // success handler runs.
        final UserModel data = resp.getUser_info();
        if (data == null)
        {
            FToast.show("没有获取到用户信息");
            return;
        }

        int isLack = resp.getIs_lack();
        // is_lack equal to 1 opens SupplyInfoActivity with the user model under
        // "extra_user_model"; any other value finishes login through LoginStreamHandler.
        if (isLack == 1) //完善用户信息
        {
            Intent intent = new Intent(getActivity(), SupplyInfoActivity.class);
            intent.putExtra("extra_user_model", data);
            getActivity().startActivity(intent);
        } else
        {
            LoginStreamHandler.DEFAULT.loginHandleLoginSuccess(getActivity(), data);
        }
    }

    private ActivityResultObserver mActivityResultObserver = new ActivityResultObserver()
    {
        @Override
        public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data)
        {
            // Both the OK result and the matching request code are needed; a missing model leaves
            // the current code unchanged.
            if (resultCode == Activity.RESULT_OK && requestCode == ChooseNationalityActivity.EXTRA_REQUEST_CHOOSE_NATIONALITY)
            {
                CountryDataOptionModel model = (CountryDataOptionModel) data.getSerializableExtra(ChooseNationalityActivity.EXTRA_MODEL);
                if (model == null)
                {
                    return;
                }

                // For example, area code 44 gives mCountryCode "44" and the label "+44".
                mCountryCode = String.valueOf(model.getArea_code());
                tv_country.setText("+" + mCountryCode);
            }
        }
    };

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // Registered on attach and removed on detach, so results are heard only while the view is
        // on screen.
        mActivityResultObserver.register(getActivity());
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        mActivityResultObserver.unregister();
    }
}
