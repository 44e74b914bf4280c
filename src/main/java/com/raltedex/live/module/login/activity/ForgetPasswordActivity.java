/*
 * Resets a password by phone number. The user enters a number and, if the server asks for it, an
 * image code, then requests an SMS code and submits it with the new password typed twice. onCreate
 * asks the server whether an image code is needed, which shows that row and loads its picture;
 * tapping the picture asks again. A successful send stores the number in mStrMobile and starts the
 * send button's countdown. Submitting is refused until that number is set, and the request sends
 * that stored number with mCountryCode, not the current field text. tv_country opens
 * ChooseNationalityActivity, whose result replaces mCountryCode.
 */
package com.raltedex.live.module.login.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltedex.live.module.common.activity.BaseActivity;
import com.raltedex.live.module.common.stream.ComStreamImageLoader;
import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.live.module.login.R;
import com.raltedex.live.module.login.common.LoginInterface;
import com.raltedex.live.module.login.model.CountryDataOptionModel;
import com.raltedex.live.module.login.model.Login_is_user_verifyResponse;
import com.raltedex.live.module.login.model.Login_send_mobile_verifyResponse;
import com.raltedex.live.module_model.http.BaseResponse;
import com.sd.lib.systemui.statusbar.FStatusBar;
import com.sd.lib.systemui.statusbar.FStatusBarUtils;
import com.sd.lib.title.FTitle;
import com.sd.lib.utils.FViewUtil;
import com.sd.lib.utils.context.FToast;
import com.sd.lib.views.FCountDownButton;

/**
 * 忘记密码
 */
public class ForgetPasswordActivity extends BaseActivity
{
    private LinearLayout ll_image_code;
    private EditText et_image_code;
    private ImageView iv_image_code;

    private EditText et_mobile;
    private EditText et_code;
    private EditText et_password;
    private EditText et_confirm_password;
    private FCountDownButton btn_send_code;

    private TextView tv_login;
    private TextView tv_country;

    private FTitle mTitleView;


    /**
     * Dial code without a leading "+", sent with both the send-code and the reset requests and
     * replaced in onActivityResult.
     */
    private String mCountryCode = "86";//默认中国区号

    /**
     * Number used by the reset request. A send clears it when it starts and sets it on success,
     * and an edit of the mobile field that no longer matches it clears it again.
     */
    private String mStrMobile;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_act_forget_password);

        FStatusBarUtils.setTransparent(this);


        ll_image_code = (LinearLayout) findViewById(R.id.ll_image_code);
        et_image_code = (EditText) findViewById(R.id.et_image_code);
        iv_image_code = (ImageView) findViewById(R.id.iv_image_code);

        et_mobile = (EditText) findViewById(R.id.et_mobile);
        et_code = (EditText) findViewById(R.id.et_code);
        et_password = (EditText) findViewById(R.id.et_password);
        et_confirm_password = (EditText) findViewById(R.id.et_confirm_password);
        btn_send_code = (FCountDownButton) findViewById(R.id.btn_send_code);
        tv_login = (TextView) findViewById(R.id.tv_login);
        tv_country = (TextView) findViewById(R.id.tv_country);
        mTitleView = (FTitle) findViewById(R.id.view_title);

        mTitleView.setBackgroundColor(Color.TRANSPARENT);

        mTitleView.getItemMiddle().textTop().setText("忘记密码");
        mTitleView.getItemMiddle().textTop().setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        mTitleView.getItemMiddle().textTop().setTextColor(getResources().getColor(R.color.white));
        mTitleView.getItemLeft().imageLeft().setImageResource(R.drawable.com_ic_arrow_left_white);

        // Both stay disabled until the text watchers see enough input.
        btn_send_code.setEnabled(false);
        tv_login.setEnabled(false);


        register();
        // Asked once at start so the image row is visible before the first send.
        reqeustIsUserVerify();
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

    private void register()
    {
        // These views route to onClick(View); the send button instead reports through its own
        // callback below.
        tv_login.setOnClickListener(this);
        tv_country.setOnClickListener(this);
        iv_image_code.setOnClickListener(this);
        et_mobile.addTextChangedListener(mMobileEtWatcher);
        et_code.addTextChangedListener(mCodeEtWatcher);
        btn_send_code.setCallback(new FCountDownButton.Callback()
        {
            @Override
            public void onClick(FCountDownButton button)
            {
                clickSendCode();
            }

            @Override
            public void onFinish(String defaultText, FCountDownButton button)
            {
                // Replaces the countdown button's default finish text with the "send again" string
                // resource.
                String text = getResources().getString(R.string.login_send_code_again);
                super.onFinish(text, button);
            }
        });
    }

    private TextWatcher mMobileEtWatcher = new TextWatcher()
    {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after)
        {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count)
        {

        }

        @Override
        public void afterTextChanged(Editable s)
        {
            // Needs at least six characters: "12345" keeps the button disabled, "123456" enables
            // it.
            boolean enable = !TextUtils.isEmpty(s) && s.length() > 5;
            btn_send_code.setEnabled(enable);

            // Compares against the trimmed text, so adding only surrounding spaces keeps the
            // stored number.
            if (mStrMobile != null && !mStrMobile.equals(s.toString().trim()))
            {
                mStrMobile = null;
            }
        }
    };

    private TextWatcher mCodeEtWatcher = new TextWatcher()
    {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after)
        {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count)
        {

        }

        @Override
        public void afterTextChanged(Editable s)
        {
            // Runs only on edits of the code field, so tv_login is re-evaluated against the mobile
            // field only when the code changes.
            String mobile = et_mobile.getText().toString().trim();

            boolean enable = !TextUtils.isEmpty(mobile)
                    && mobile.length() > 5
                    && !TextUtils.isEmpty(s);

            tv_login.setEnabled(enable);
        }
    };

    @Override
    public void onClick(View v)
    {
        super.onClick(v);
        if (v == iv_image_code)
        {
            reqeustIsUserVerify();
        } else if (v == tv_login)
        {
            clickTvLogin();
        } else if (v == tv_country)
        {
            ChooseNationalityActivity.start(this);
        }
    }

    /**
     * 判断是否显示图形验证码
     */
    private void reqeustIsUserVerify()
    {
        LoginInterface.requestIsUserVerify(new AppRequestCallback<Login_is_user_verifyResponse>()
        {
            @Override
            public void onSuccess()
            {
                // isOk here means an image code is required; otherwise the row is hidden and its
                // text is ignored.
                if (getActModel().isOk())
                {
                    FViewUtil.setVisibility(ll_image_code, View.VISIBLE);
                    et_image_code.requestFocus();

                    ComStreamImageLoader.Config config = new ComStreamImageLoader.Config();
                    // Caching is turned off for this load, and each tap on the image calls
                    // reqeustIsUserVerify again for a new one.
                    config.cache = false;
                    ComStreamImageLoader.DEFAULT.comLoadImage(getActivity(), getActModel().getVerify_url(), iv_image_code, config);
                } else
                {
                    FViewUtil.setVisibility(ll_image_code, View.GONE);
                }
            }
        });
    }


    private void clickSendCode()
    {
        final String mobile = et_mobile.getText().toString().trim();
        if (TextUtils.isEmpty(mobile))
        {
            FToast.show("请输入手机号码");
            return;
        }

        final String image_code = et_image_code.getText().toString().trim();
        // The image code is required only while its row is visible; otherwise it is sent as typed,
        // possibly empty.
        if (ll_image_code.getVisibility() == View.VISIBLE && TextUtils.isEmpty(image_code))
        {
            FToast.show("请输入图形验证码");
            return;
        }


        LoginInterface.requestSendMobileVerify(0,
                mobile,
                image_code,
                mCountryCode,
                new AppRequestCallback<Login_send_mobile_verifyResponse>()
        {
            @Override
            public void onStart()
            {
                super.onStart();
                // Cleared first, so a failed send leaves clickTvLogin blocked until a send
                // succeeds.
                mStrMobile = null;
            }

            @Override
            public void onSuccess()
            {
                if (getActModel().isOk())
                {
                    mStrMobile = mobile;
                    // getTime() is scaled by 1000 before startTimer, so a value of 60 becomes
                    // 60000.
                    btn_send_code.startTimer(getActModel().getTime() * 1000);
                }
            }
        });
    }

    private void clickTvLogin()
    {
        // Empty means no successful send for the number now in the field.
        if (TextUtils.isEmpty(mStrMobile))
        {
            FToast.show("请先发送验证码");
            return;
        }

        // Code and passwords are not trimmed, and only emptiness is checked before the request.
        final String code = et_code.getText().toString();
        if (TextUtils.isEmpty(code))
        {
            FToast.show("请输入验证码");
            return;
        }

        final String password = et_password.getText().toString();
        if (TextUtils.isEmpty(password))
        {
            FToast.show("请输入密码");
            return;
        }

        final String confirmPassword = et_confirm_password.getText().toString();
        if (TextUtils.isEmpty(confirmPassword))
        {
            FToast.show("请输入重复密码");
            return;
        }

        // Sends mStrMobile, the number the code was sent to, rather than re-reading et_mobile.
        LoginInterface.requestForgetPassword(mStrMobile, code, password, confirmPassword,mCountryCode, new AppRequestCallback<BaseResponse>()
        {
            @Override
            public void onStart()
            {
                super.onStart();
                // The dialog stays up from start until onFinish dismisses it.
                showLoadingDialog();
            }

            @Override
            public void onSuccess()
            {
                // The screen closes only on an ok response; otherwise the form stays filled for
                // another try.
                if (getActModel().isOk())
                {
                    finish();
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks are needed: a back press from the chooser returns a non-OK result and leaves
        // mCountryCode unchanged.
        if (resultCode == RESULT_OK && requestCode == ChooseNationalityActivity.EXTRA_REQUEST_CHOOSE_NATIONALITY)
        {
            CountryDataOptionModel model = (CountryDataOptionModel) data.getSerializableExtra(ChooseNationalityActivity.EXTRA_MODEL);
            if (model == null)
            {
                return;
            }
            // Stored without a sign and shown with one, e.g. area code 852 becomes "852" and the
            // label "+852".
            mCountryCode = String.valueOf(model.getArea_code());
            tv_country.setText("+" + mCountryCode);
        }
    }
}
