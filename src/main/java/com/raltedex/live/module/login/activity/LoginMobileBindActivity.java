/*
 * Finishes a third-party login that the server flagged as needing a phone number. It reads the
 * login type, id and token that LoginActivity put into the intent, and closes with a toast if any
 * of them is null or empty. When binding is submitted, it sends these with the code, the mobile
 * number and the parent's mCountryCode through LoginInterface.requestLoginMobileBind. A good
 * response passes the returned user to LoginStreamHandler.DEFAULT.
 */
package com.raltedex.live.module.login.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.live.module.login.common.LoginInterface;
import com.raltedex.live.module.login.model.Settings_mobile_bindingResponse;
import com.raltedex.live.module.login.stream.LoginStreamHandler;
import com.sd.lib.utils.context.FToast;

public class LoginMobileBindActivity extends MobileBindActivity
{
    public static final String EXTRA_LOGIN_TYPE = "extra_login_type";
    public static final String EXTRA_OPEN_ID = "extra_open_id";
    public static final String EXTRA_ACCESS_TOKEN = "extra_access_token";

    private String mLoginType;
    private String mOpenid;
    private String mAccessToken;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        mLoginType = getIntent().getStringExtra(EXTRA_LOGIN_TYPE);
        mOpenid = getIntent().getStringExtra(EXTRA_OPEN_ID);
        mAccessToken = getIntent().getStringExtra(EXTRA_ACCESS_TOKEN);
        // Runs after super.onCreate, so the parent's setup has already happened. finish() then
        // closes the screen before any bind request can be made without credentials.
        if (TextUtils.isEmpty(mLoginType) || TextUtils.isEmpty(mOpenid) || TextUtils.isEmpty(mAccessToken))
        {
            FToast.show("参数为空");
            finish();
        }
    }

    @Override
    protected void requestMobileBind(String code, String mobile)
    {
        // Argument order matters: code and mobile first, then login type, id, token and country
        // code.
        LoginInterface.requestLoginMobileBind(code, mobile,
                mLoginType,
                mOpenid,
                mAccessToken,
                mCountryCode,
                new AppRequestCallback<Settings_mobile_bindingResponse>()
                {
                    @Override
                    public void onSuccess()
                    {
                        // A response that is not ok does nothing here, and the user stays on the
                        // bind screen.
                        if (getActModel().isOk())
                        {
                            final UserModel user = getActModel().getUser_info();
                            LoginStreamHandler.DEFAULT.loginHandleLoginSuccess(getActivity(), user);
                        }
                    }
                }
        );
    }
}
