/*
 * Registers an account by phone number. The user picks a country, may have to type an image
 * captcha, requests an SMS code, then submits that code with a password pair and an optional
 * reference id. On startup it asks the server whether an image code is needed and shows or hides
 * that row, and the send request carries the typed image text. Text watchers enable the two
 * buttons based on field lengths and clear mStrMobile when the number is edited, so registration
 * uses the number the code was sent to. A successful registration either opens SupplyInfoActivity
 * for missing profile data or hands the user to LoginStreamHandler to finish login.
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
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module.common.stream.ComStreamImageLoader;
import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.live.module.login.R;
import com.raltedex.live.module.login.common.LoginInterface;
import com.raltedex.live.module.login.model.CountryDataOptionModel;
import com.raltedex.live.module.login.model.Login_commonResponse;
import com.raltedex.live.module.login.model.Login_is_user_verifyResponse;
import com.raltedex.live.module.login.model.Login_send_mobile_verifyResponse;
import com.raltedex.live.module.login.stream.LoginStreamHandler;
import com.raltedex.live.module.login.utils.AssetUtils;
import com.sd.lib.systemui.statusbar.FStatusBar;
import com.sd.lib.systemui.statusbar.FStatusBarUtils;
import com.sd.lib.title.FTitle;
import com.sd.lib.utils.FViewUtil;
import com.sd.lib.utils.context.FToast;
import com.sd.lib.views.FCountDownButton;

/**
 * 手机号注册
 */
public class MobileRegisterActivity extends BaseActivity
{
    private LinearLayout ll_image_code;
    private EditText et_image_code;
    private ImageView iv_image_code;
    private EditText et_mobile;
    private EditText et_code;
    private EditText et_password;
    private EditText et_confirm_password;
    private EditText et_reference_id;
    private TextView tv_country;
    private FCountDownButton btn_send_code;
    private TextView tv_login;

    private FTitle mTitleView;

    /**
     * The trimmed number that the last successful send went to. It is null before any send, at the
     * start of each send, and after the mobile field is edited to a different value.
     */
    private String mStrMobile;
    /**
     * Filled in register() from the first country in the asset list, with 86 as the fallback; a
     * nationality pick overrides it.
     */
    private String mCountryCode;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_act_mobile_register);

        // The status bar is made transparent here and onInitContentView turns off
        // fitsSystemWindows, so the layout and its transparent title draw under the status bar.
        FStatusBarUtils.setTransparent(this);

        ll_image_code = (LinearLayout) findViewById(R.id.ll_image_code);
        et_image_code = (EditText) findViewById(R.id.et_image_code);
        iv_image_code = (ImageView) findViewById(R.id.iv_image_code);
        tv_country = (TextView) findViewById(R.id.tv_country);
        et_mobile = (EditText) findViewById(R.id.et_mobile);
        et_code = (EditText) findViewById(R.id.et_code);
        et_password = (EditText) findViewById(R.id.et_password);
        et_confirm_password = (EditText) findViewById(R.id.et_confirm_password);
        et_reference_id = (EditText) findViewById(R.id.et_reference_id);
        btn_send_code = (FCountDownButton) findViewById(R.id.btn_send_code);
        tv_login = (TextView) findViewById(R.id.tv_login);

        mTitleView = (FTitle) findViewById(R.id.view_title);
        mTitleView.setBackgroundColor(Color.TRANSPARENT);
        mTitleView.getItemMiddle().textTop().setText("手机注册");
        mTitleView.getItemMiddle().textTop().setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        mTitleView.getItemMiddle().textTop().setTextColor(getResources().getColor(R.color.white));
        mTitleView.getItemLeft().imageLeft().setImageResource(R.drawable.com_ic_arrow_left_white);

        // Both buttons start disabled. The text watchers enable them once the mobile and code
        // fields meet the lengths they check.
        btn_send_code.setEnabled(false);
        tv_login.setEnabled(false);
        register();
        // Asks at once whether an image code is required, so the image row is settled before the
        // user sends an SMS code.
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
        try
        {
            // Any exception while reading the first country, including a null result, falls back
            // to 86, so a failed lookup still leaves a country code to send.
            mCountryCode = String.valueOf(AssetUtils.getFirstCountry().getArea_code());
        } catch (Exception e)
        {
            e.printStackTrace();
            mCountryCode = "86";
        }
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
            public void onFinish(String text, FCountDownButton button)
            {
                // Ignores the text passed in and shows the login_send_code_again string when the
                // countdown ends, so the button reads as a resend.
                super.onFinish(getResources().getString(R.string.login_send_code_again), button);
            }
        });
    }

    @Override
    public void onClick(View v)
    {
        super.onClick(v);
        // Tapping the captcha image reruns the verify check, which loads a new image when one is
        // still required.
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

    private void reqeustIsUserVerify()
    {
        LoginInterface.requestIsUserVerify(new AppRequestCallback<Login_is_user_verifyResponse>()
        {
            @Override
            public void onSuccess()
            {
                if (getActModel().isOk())
                {
                    FViewUtil.setVisibility(ll_image_code, View.VISIBLE);
                    et_image_code.requestFocus();

                    ComStreamImageLoader.Config config = new ComStreamImageLoader.Config();
                    // Caching is off, so each reload fetches the image from verify_url again
                    // instead of showing the previous captcha.
                    config.cache = false;
                    ComStreamImageLoader.DEFAULT.comLoadImage(getActivity(), getActModel().getVerify_url(), iv_image_code, config);
                } else
                {
                    // When isOk is false the row is hidden, and clickSendCode then stops requiring
                    // an image code.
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

        String image_code = et_image_code.getText().toString().trim();
        // The image code is required only while its row is visible; when the row is hidden, the
        // possibly empty text is still passed to the request.
        if (ll_image_code.getVisibility() == View.VISIBLE && TextUtils.isEmpty(image_code))
        {
            FToast.show("请输入图形验证码");
            return;
        }

        // 0: send code for registration
        LoginInterface.requestSendMobileVerify(0, mobile, image_code, mCountryCode, new AppRequestCallback<Login_send_mobile_verifyResponse>()
        {
            @Override
            public void onStart()
            {
                super.onStart();
                // Clearing at the start keeps a failed send from leaving an older number usable
                // for registration.
                mStrMobile = null;
            }

            @Override
            public void onSuccess()
            {
                if (getActModel().isOk())
                {
                    mStrMobile = mobile;
                    // The server time is multiplied by 1000 for the countdown, so 60 becomes
                    // 60000.
                    btn_send_code.startTimer(getActModel().getTime() * 1000);
                }
            }
        });
    }

    private void clickTvLogin()
    {
        // This fails both when no code was ever sent and when the mobile watcher has cleared the
        // number after an edit.
        if (TextUtils.isEmpty(mStrMobile))
        {
            FToast.show("请先发送验证码");
            return;
        }

        String code = et_code.getText().toString();
        if (TextUtils.isEmpty(code))
        {
            FToast.show("请输入验证码");
            return;
        }

        // The passwords are only checked for being non-empty. No match check is done here; both
        // values go to the request.
        String password = et_password.getText().toString();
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

        // The reference id may be empty and is passed without any check.
        String reference_id = et_reference_id.getText().toString();

        // mStrMobile is the trimmed number the code was sent to; the mobile watcher clears it
        // once the field no longer matches it.
        LoginInterface.requestRegisterMobile(mStrMobile, code, password, confirm_password, reference_id, mCountryCode, new AppRequestCallback<Login_commonResponse>()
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
                dismissProgressDialog();
            }

            @Override
            public void onSuccess()
            {
                if (getActModel().isOk())
                {
                    // A first_login value of 1 marks a first login. The tips call runs before
                    // handleLoginSuccess, and new_level is passed along with it.
                    boolean isFirstLogin = getActModel().getFirst_login() == 1;
                    LoginStreamHandler.DEFAULT.loginHandleLoginTips(isFirstLogin, getActModel().getNew_level());
                    handleLoginSuccess(getActModel());
                }
            }
        });
    }

    /**
     * 处理login成功
     *
     * @param commonResponse
     */
    private void handleLoginSuccess(Login_commonResponse commonResponse)
    {
        UserModel userInfo = commonResponse.getUser_info();
        // A success response without user_info shows a toast and stops, leaving the user on this
        // screen.
        if (userInfo == null)
        {
            FToast.show("没有获取到用户信息");
            return;
        }

        // An is_lack value of 1 sends the user to SupplyInfoActivity with the user model under
        // "extra_user_model"; any other value completes login through LoginStreamHandler.
        if (commonResponse.getIs_lack() == 1)
        {
            Intent intent = new Intent(this, SupplyInfoActivity.class);
            intent.putExtra("extra_user_model", userInfo);
            startActivity(intent);
        } else
        {
            LoginStreamHandler.DEFAULT.loginHandleLoginSuccess(getActivity(), userInfo);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK)
        {
            if (requestCode == ChooseNationalityActivity.EXTRA_REQUEST_CHOOSE_NATIONALITY)
            {
                CountryDataOptionModel model = (CountryDataOptionModel) data.getSerializableExtra(ChooseNationalityActivity.EXTRA_MODEL);
                if (model == null)
                {
                    return;
                }
                // The numeric area code becomes both the string sent with requests and the label,
                // so 852 gives "852" and "+852".
                mCountryCode = String.valueOf(model.getArea_code());
                tv_country.setText("+" + mCountryCode);
            }
        }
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
            // The send button is enabled at five or more characters, counting spaces, because s is
            // not trimmed here.
            btn_send_code.setEnabled(!TextUtils.isEmpty(s) && s.length() >= 5);
            // An edit that no longer matches the number the code was sent to clears it, so a new
            // code must be sent.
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
            String mobile = et_mobile.getText().toString().trim();
            // Login needs a trimmed number of at least six characters plus a non-empty code, so
            // "12345" enables sending but not login. This state is recomputed only when the code
            // field changes.
            tv_login.setEnabled(!TextUtils.isEmpty(mobile) && mobile.length() > 5 && !TextUtils.isEmpty(s));
        }
    };
}
