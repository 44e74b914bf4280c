/*
 * Lets a user bind a phone number in two steps. A tap on the countdown button sends a verification
 * code to the typed number under the current country code. A tap on the bind label then submits
 * that number with the entered code, and the screen closes when the server reports success.
 * mStrMobile links the steps: it is cleared when a send starts and set only when a send succeeds,
 * so binding is refused until a code has gone out. A nationality pick returned to onActivityResult
 * updates mCountryCode, which both requests read.
 */
package com.raltedex.live.module.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.raltedex.live.module.common.activity.BaseActivity;
import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.live.module.login.R;
import com.raltedex.live.module.login.common.LoginInterface;
import com.raltedex.live.module.login.model.CountryDataOptionModel;
import com.raltedex.live.module.login.model.Login_send_mobile_verifyResponse;
import com.raltedex.live.module.login.model.Settings_mobile_bindingResponse;
import com.sd.lib.title.FTitle;
import com.sd.lib.utils.context.FToast;
import com.sd.lib.views.FCountDownButton;

/**
 * 手机绑定
 */
public class MobileBindActivity extends BaseActivity
{
    private EditText et_mobile;
    private EditText et_code;
    private FCountDownButton btn_send_code;
    private TextView tv_mobile_bind;
    private TextView tv_country;

    /**
     * Sent with both the send and bind requests; it is replaced only when onActivityResult
     * receives a nationality pick with a non-null model.
     */
    protected String mCountryCode = "86"; // 国家码
    /**
     * Holds the trimmed number that the last successful send went to, and stays null until a send
     * succeeds.
     */
    protected String mStrMobile; // 手机号

    private FTitle mTitleView;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_act_mobile_bind);
        et_mobile = (EditText) findViewById(R.id.et_mobile);
        et_code = (EditText) findViewById(R.id.et_code);
        tv_country = (TextView) findViewById(R.id.tv_country);
        btn_send_code = (FCountDownButton) findViewById(R.id.btn_send_code);
        tv_mobile_bind = (TextView) findViewById(R.id.tv_mobile_bind);
        // mTitleView is assigned only in onCreateTitleView, so this line depends on that override
        // having already run; otherwise it throws a NullPointerException.
        mTitleView.getItemMiddle().textTop().setText("手机绑定");
        register();
    }

    @Override
    protected View onCreateTitleView()
    {
        // The returned FTitle is kept in mTitleView so that onCreate can set its middle text.
        mTitleView = new FTitle(this);
        return mTitleView;
    }

    private void register()
    {
        btn_send_code.setCallback(new FCountDownButton.Callback()
        {
            @Override
            public void onClick(FCountDownButton button)
            {
                clickSendCode();
            }
        });
        tv_mobile_bind.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                clickMobileBind();
            }
        });
        tv_country.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                ChooseNationalityActivity.start(getActivity());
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

        // 1: send code for binding
        LoginInterface.requestSendMobileVerify(1, mobile, null, mCountryCode, new AppRequestCallback<Login_send_mobile_verifyResponse>()
        {
            @Override
            public void onStart()
            {
                super.onStart();
                // Clearing at the start means a rejected or failed resend leaves no number to
                // bind, so an earlier successful send cannot be reused after a later one fails.
                mStrMobile = null;
            }

            @Override
            public void onSuccess()
            {
                if (getActModel().isOk())
                {
                    mStrMobile = mobile;
                    // The server's time value is scaled by 1000 before the countdown starts, so a
                    // response time of 60 gives startTimer 60000.
                    btn_send_code.startTimer(getActModel().getTime() * 1000);
                }
            }
        });
    }

    private void clickMobileBind()
    {
        // Binding uses the number stored at send time, not the field's current text, so edits made
        // after sending do not change the number that is bound.
        if (TextUtils.isEmpty(mStrMobile))
        {
            FToast.show("请先发送验证码");
            return;
        }

        // The code is sent untrimmed, and only an empty field is rejected here.
        String code = et_code.getText().toString();
        if (TextUtils.isEmpty(code))
        {
            FToast.show("请输入验证码");
            return;
        }

        requestMobileBind(mStrMobile, code);
    }

    protected void requestMobileBind(String mobile, String code)
    {
        LoginInterface.requestMobileBind(mobile, code, mCountryCode, new AppRequestCallback<Settings_mobile_bindingResponse>()
        {
            @Override
            public void onSuccess()
            {
                if (getActModel().isOk())
                {
                    // The screen closes only when isOk is true; on a rejected bind it stays open
                    // with its inputs intact.
                    finish();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK)
        {
            if (requestCode == ChooseNationalityActivity.EXTRA_REQUEST_CHOOSE_NATIONALITY)
            {
                // A null model leaves both the current country code and its label unchanged.
                CountryDataOptionModel model = (CountryDataOptionModel) data.getSerializableExtra(ChooseNationalityActivity.EXTRA_MODEL);
                if (model == null)
                {
                    return;
                }
                // The numeric area code becomes the string sent with requests and the label text,
                // so 852 gives "852" and "+852".
                mCountryCode = String.valueOf(model.getArea_code());
                tv_country.setText("+" + mCountryCode);
            }
        }
    }
}
