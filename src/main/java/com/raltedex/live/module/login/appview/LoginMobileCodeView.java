/*
 * Drives an SMS-code login form: the user enters a mobile number, fills in a picture code when one
 * is asked for, requests a code and then submits it to log in. On construction, and whenever the
 * picture is tapped, the view asks the server whether a picture code is needed and shows or hides
 * that row to match. A successful send stores the number in mStrMobile and starts the countdown.
 * Login then uses that stored number and mCountryCode rather than the field, so a send must
 * succeed first. The area code comes back through an activity-result observer that is registered
 * while the view is attached. A successful login either opens the info-completion screen or hands
 * the user to the login stream handler.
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
import com.raltedex.live.module.login.activity.SupplyInfoActivity;
import com.raltedex.live.module.login.common.LoginInterface;
import com.raltedex.live.module.login.model.CountryDataOptionModel;
import com.raltedex.live.module.login.model.Login_commonResponse;
import com.raltedex.live.module.login.model.Login_is_user_verifyResponse;
import com.raltedex.live.module.login.model.Login_send_mobile_verifyResponse;
import com.raltedex.live.module.login.stream.LoginStreamHandler;
import com.sd.lib.eventact.observer.ActivityResultObserver;
import com.sd.lib.utils.FViewUtil;
import com.sd.lib.utils.context.FToast;
import com.sd.lib.views.FCountDownButton;
import com.sd.libcore.view.FControlView;

/**
 * 短信登陆界面
 */
public class LoginMobileCodeView extends FControlView
{

    /**
     * Row holding the picture-code input and image; clickSendCode requires a picture code only
     * while this row is visible.
     */
    private LinearLayout ll_image_code;
    private EditText et_image_code;
    private ImageView iv_image_code;
    private EditText et_mobile;
    private EditText et_code;
    private FCountDownButton btn_send_code;
    private TextView tv_login;
    private TextView tv_country;

    /**
     * Number that the last successful send went to. It is null until then, cleared when a new send
     * starts or when the field is edited to a different number, and used instead of the field when
     * logging in.
     */
    private String mStrMobile;
    /**
     * Replaced by the area code picked in the nationality screen, and sent with both the send
     * request and the login request.
     */
    private String mCountryCode = "86"; // 地区电话区号,默认中国大陆 86

    private TextWatcher mMobileEtWatcher = new TextWatcher()
    {
        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3)
        {
        }

        @Override
        public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3)
        {
        }

        @Override
        public void afterTextChanged(Editable editable)
        {
            // Sending is enabled only when the mobile field holds at least 6 characters. An edit
            // that no longer matches the number the code was sent to clears the stored number.
            btn_send_code.setEnabled(!TextUtils.isEmpty(editable) && editable.length() > 5);
            if (mStrMobile != null && !mStrMobile.equals(editable.toString().trim()))
            {
                mStrMobile = null;
            }
        }
    };

    private TextWatcher mCodeEtWatcher = new TextWatcher()
    {
        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3)
        {
        }

        @Override
        public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3)
        {
        }

        @Override
        public void afterTextChanged(Editable editable)
        {
            final String mobile = et_mobile.getText().toString().trim();
            // Login is enabled only when the trimmed mobile field has at least 6 characters and
            // the code field is not empty; for example "12345" keeps the button disabled whatever
            // code is typed.
            final boolean canLogin = !TextUtils.isEmpty(mobile) && mobile.length() > 5 && !TextUtils.isEmpty(editable);
            tv_login.setEnabled(canLogin);
        }
    };

    private ActivityResultObserver mActivityResultObserver = new ActivityResultObserver()
    {
        @Override
        public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data)
        {
            // Cancelled or failed results are ignored; only an OK result with the nationality
            // request code changes the area code.
            if (resultCode != Activity.RESULT_OK) {
                return;
            }
            switch (requestCode) {
                case ChooseNationalityActivity.EXTRA_REQUEST_CHOOSE_NATIONALITY:
                    // The chosen country arrives as a serializable extra, and if it is missing the
                    // current code stays. A model with area code 852 sets mCountryCode to "852"
                    // and shows "+852".
                    CountryDataOptionModel model = (CountryDataOptionModel) data.getSerializableExtra(ChooseNationalityActivity.EXTRA_MODEL);
                    if (model == null) {
                        return;
                    }
                    mCountryCode = String.valueOf(model.getArea_code());
                    tv_country.setText("+" + mCountryCode);
                    break;
                default:
                    break;
            }
        }
    };

    public LoginMobileCodeView(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        setContentView(R.layout.login_view_mobile_code);

        ll_image_code = (LinearLayout) findViewById(R.id.ll_image_code);
        et_image_code = (EditText) findViewById(R.id.et_image_code);
        iv_image_code = (ImageView) findViewById(R.id.iv_image_code);
        et_mobile = (EditText) findViewById(R.id.et_mobile);
        et_code = (EditText) findViewById(R.id.et_code);
        btn_send_code = (FCountDownButton) findViewById(R.id.btn_send_code);
        tv_login = (TextView) findViewById(R.id.tv_login);
        tv_country = (TextView) findViewById(R.id.tv_country);

        // Both actions start disabled; the text watchers enable them once the input is long
        // enough.
        btn_send_code.setEnabled(false);
        tv_login.setEnabled(false);

        register();

        // Asks right away whether a picture code is needed, so the row's visibility is settled
        // before the first send.
        reqeustIsUserVerify();
    }

    private void register()
    {
        tv_login.setOnClickListener(this);
        tv_country.setOnClickListener(this);
        iv_image_code.setOnClickListener(this);
        et_mobile.addTextChangedListener(mMobileEtWatcher);
        et_code.addTextChangedListener(mCodeEtWatcher);

        // Sending goes through the countdown button's own callback rather than this view's click
        // listener. When the countdown ends, its label is swapped for the "send again" string
        // before the default finish handling runs.
        btn_send_code.setCallback(new FCountDownButton.Callback()
        {
            @Override
            public void onClick(FCountDownButton view)
            {
                clickSendCode();
            }

            @Override
            public void onFinish(String text, FCountDownButton view)
            {
                final String text2 = getResources().getString(R.string.login_send_code_again);
                super.onFinish(text2, view);
            }
        });
    }

    @Override
    public void onClick(View v)
    {
        // The base handling runs first, then the view that was clicked picks the action. The
        // picture image re-runs the verify request to fetch a fresh image, the login label
        // submits, and the country label opens the picker, whose result returns through
        // mActivityResultObserver.
        super.onClick(v);
        if (v == iv_image_code)
        {
            reqeustIsUserVerify();
        } else if (v == tv_login)
        {
            clickTvLogin();
        } else if (v == tv_country)
        {
            ChooseNationalityActivity.start(getActivity());
        }
    }

    /**
     * 是否显示图形验证码
     */
    private void reqeustIsUserVerify()
    {
        LoginInterface.requestIsUserVerify(new AppRequestCallback<Login_is_user_verifyResponse>()
        {
            @Override
            public void onSuccess()
            {
                // Here isOk means a picture code is required: the row is shown and focused, and
                // the image is loaded from verify_url with caching turned off.
                if (getActModel().isOk())
                {
                    FViewUtil.setVisibility(ll_image_code, View.VISIBLE);
                    et_image_code.requestFocus();

                    ComStreamImageLoader.Config config = new ComStreamImageLoader.Config();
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
        // An empty picture code is accepted while the row is hidden, and is then sent as the empty
        // value.
        if (ll_image_code.getVisibility() == View.VISIBLE && TextUtils.isEmpty(image_code))
        {
            FToast.show("请输入图形验证码");
            return;
        }

        LoginInterface.requestSendMobileVerify(0, mobile, image_code, mCountryCode, new AppRequestCallback<Login_send_mobile_verifyResponse>()
        {
            @Override
            public void onStart()
            {
                super.onStart();
                // The stored number is cleared as each send begins, so a failed or rejected send
                // leaves login blocked until a later send succeeds.
                mStrMobile = null;
            }

            @Override
            public void onSuccess()
            {
                if (getActModel().isOk())
                {
                    mStrMobile = mobile;
                    // The response time is multiplied by 1000 before the timer starts, so a value
                    // of 60 gives 60000.
                    btn_send_code.startTimer(getActModel().getTime() * 1000);
                }
            }
        });
    }

    private void clickTvLogin()
    {
        // Login needs a prior successful send; this is empty if no send succeeded or if the mobile
        // field has changed since.
        if (TextUtils.isEmpty(mStrMobile))
        {
            FToast.show("请先发送验证码");
            return;
        }

        // The code is read untrimmed, unlike the mobile number.
        final String code = et_code.getText().toString();
        if (TextUtils.isEmpty(code))
        {
            FToast.show("请输入验证码");
            return;
        }
        LoginInterface.requestLoginMobile(mStrMobile, code, mCountryCode, new AppRequestCallback<Login_commonResponse>()
        {
            @Override
            public void onStart()
            {
                super.onStart();
                // The progress dialog opened here is closed in onFinish.
                showProgressDialog("");
            }

            @Override
            public void onSuccess()
            {
                if (getActModel().isOk())
                {
                    // Whether first_login equals 1, together with new_level, goes to the login
                    // tips before the user is handled.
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

    private void handleLoginSuccess(Login_commonResponse response)
    {
        UserModel model = response.getUser_info();
        // Without user info the flow stops at a toast and nothing further happens.
        if (model == null)
        {
            FToast.show("没有获取到用户信息");
            return;
        }
        // An is_lack value of 1 passes the user model to SupplyInfoActivity under
        // "extra_user_model"; any other value finishes login through the stream handler.
        if (response.getIs_lack() == 1)
        {
            Intent intent = new Intent(getActivity(), SupplyInfoActivity.class);
            intent.putExtra("extra_user_model", model);
            getActivity().startActivity(intent);
        } else
        {
            LoginStreamHandler.DEFAULT.loginHandleLoginSuccess(getActivity(), model);
        }
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // The observer is tied to the attached period: it is registered here against the host
        // activity and unregistered on detach.
        mActivityResultObserver.register(getActivity());
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        mActivityResultObserver.unregister();
    }
}
