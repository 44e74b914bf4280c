/*
 * Verification-code step that follows the number entry. setTypeAndPhone stores the flow type,
 * number and country, updates title, tips and the next icon, and immediately requests a code. The
 * countdown button re-requests a code and is disabled for the number of seconds the server
 * returns. Next requires at least four characters, then branches by type. Type 3 binds the number.
 * Type 1 sends step 2 and, on ok, opens LiveMobileBindActivity in mode 2 with the number and
 * verified code. Type 2 sends step 4. For types 3 and 2, an ok response finishes
 * LiveMobileBindActivity and this screen.
 */
package com.raltedex.live.appview.mobile;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;

import com.raltedex.live.R;
import com.raltedex.live.activity.LiveMobileBindActivity;
import com.raltedex.live.databinding.ViewVerifyCodeBinding;
import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.live.module.login.common.LoginInterface;
import com.raltedex.live.module.login.model.Login_send_mobile_verifyResponse;
import com.raltedex.live.module.login.model.Settings_mobile_bindingResponse;
import com.sd.lib.utils.context.FToast;
import com.sd.lib.views.FCountDownButton;
import com.sd.libcore.utils.FActivityStack;
import com.sd.libcore.view.FControlView;

/**
 * 验证码输入界面
 */
public class VerifyCodeView extends FControlView{


    private ViewVerifyCodeBinding mBinding;



    private String phoneStr;
    private String oldPhoneStr;
    private String oldPhoneCode;
    private String  mCountryCode;
    /**
     * Uses the same meanings as InputMobileView: 1 current number, 2 new number, 3 first binding.
     */
    private int type;

    public VerifyCodeView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    public void setTypeAndPhone(int type, String phoneStr, String country) {
        this.type = type;
        this.phoneStr = phoneStr;
        this.mCountryCode = country;
        initData();
        // Sends a code as soon as the number is known, so this must be called after construction,
        // once the binding exists.
        clickSendCode();
    }

    /**
     * Only stores the old number and code; it does not change type or trigger a request.
     */
    public void setData(String phoneStr, String phoneCode) {
        this.oldPhoneStr = phoneStr;
        this.oldPhoneCode = phoneCode;
    }

    private void initData(){
        String tips = null;
        if(type ==1){
            mBinding.tvTitle.setText("更换绑定手机号");
            tips = "输入当前绑定手机 "+phoneStr+" 收到的4位验证码";

            mBinding.ivNext.setBackgroundResource(R.drawable.ic_next_step);
        }else if(type==2){
            mBinding.tvTitle.setText("验证新的手机");
            tips = "输入手机 "+ phoneStr +" 收到的4位验证码";

            mBinding.ivNext.setBackgroundResource(R.drawable.ic_submit);
        }else if(type==3){
            mBinding.tvTitle.setText("绑定手机号");
            tips = "输入手机 "+ phoneStr +" 收到的4位验证码";

            mBinding.ivNext.setBackgroundResource(R.drawable.ic_submit);
        }

        // tips stays null for an unknown type, in which case the layout's tip text is kept.
        if(!TextUtils.isEmpty(tips)){
            mBinding.tvTips.setText(tips);
        }
    }

    private void init()
    {
        setContentView(R.layout.view_verify_code);
        mBinding = ViewVerifyCodeBinding.bind(getContentView());
        initView();
    }

    private void initView()
    {
        mBinding.btnCountDown.setCallback(new FCountDownButton.Callback()
        {
            @Override
            public void onClick(FCountDownButton button)
            {
                clickSendCode();
            }

            @Override
            public void onFinish(String text, FCountDownButton button)
            {
                // When the countdown ends, the label switches to the resend string instead of the
                // text passed in.
                super.onFinish(getResources().getString(R.string.login_send_code_again), button);
            }
        });

        mBinding.ivNext.setOnClickListener(this);
        mBinding.etPhone.addTextChangedListener(new TextWatcher()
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
                if (!TextUtils.isEmpty(s.toString()))
                {
                    mBinding.ivNext.setAlpha(1.0f);
                    mBinding.ivNext.setEnabled(true);
                    mBinding.ivNext.setClickable(true);
                } else
                {
                    mBinding.ivNext.setAlpha(0.6f);
                    mBinding.ivNext.setEnabled(false);
                    mBinding.ivNext.setClickable(false);
                }
            }
        });

    }


    /**
     * 获取验证码
     */
    private void clickSendCode() {

        final String mobileStr = phoneStr;
        // Empty when setTypeAndPhone has not been called yet, e.g. if resend is tapped first.
        if (TextUtils.isEmpty(mobileStr)) {
            FToast.show("请输入正确的手机号码");
            return;
        }


        LoginInterface.requestSendMobileVerify(0, mobileStr, null, mCountryCode, new AppRequestCallback<Login_send_mobile_verifyResponse>() {
            @Override
            public void onStart() {
                super.onStart();

            }

            @Override
            public void onSuccess() {
                if (getActModel().isOk()) {
                    if (mBinding.btnCountDown != null) {
                        // The server's time is multiplied by 1000 before starting the timer, e.g.
                        // 60 becomes 60000.
                        mBinding.btnCountDown.startTimer(getActModel().getTime() * 1000);
                        mBinding.btnCountDown.setEnabled(false);
                    }
                }
            }
        });
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == mBinding.ivNext) {
            clickNext();
        }
    }

    private void clickNext() {
        final String verifyCode = mBinding.etPhone.getText().toString();
        // Codes shorter than four characters are rejected, while longer ones pass: "123" fails and
        // "12345" is sent.
        if (TextUtils.isEmpty(verifyCode) || verifyCode.length() < 4) {
            FToast.show("请输入正确的短信验证码");
            return;
        }
        if (type == 3) {
            //为绑定手机
            LoginInterface.requestMobileBind(phoneStr, verifyCode, mCountryCode, new AppRequestCallback<Settings_mobile_bindingResponse>() {
                @Override
                public void onSuccess() {
                    if (getActModel().isOk()) {

                        // Closes the bind activity in the stack first, then the activity hosting
                        // this view.
                        FActivityStack.getInstance().finishActivity(LiveMobileBindActivity.class);
                        VerifyCodeView.this.getActivity().finish();
                    }
                }
            });

        } else if (type == 1) {
            //更换绑定手机
            LoginInterface.requestChangeMobileBind(phoneStr, verifyCode, 2,mCountryCode, new AppRequestCallback<Settings_mobile_bindingResponse>() {
                @Override
                public void onSuccess() {
                    if (getActModel().isOk()) {
                        // Mode 2 is handed the current number and the just-verified code before
                        // this screen closes.
                        LiveMobileBindActivity.show(VerifyCodeView.this.getActivity(), 2, phoneStr, verifyCode);
                        VerifyCodeView.this.getActivity().finish();
                    }
                }
            });

        } else if (type == 2) {
            //更换绑定新手机
            LoginInterface.requestChangeMobileBind(phoneStr, verifyCode, 4,mCountryCode, new AppRequestCallback<Settings_mobile_bindingResponse>() {
                @Override
                public void onSuccess() {
                    if (getActModel().isOk()) {
                        FActivityStack.getInstance().finishActivity(LiveMobileBindActivity.class);
                        VerifyCodeView.this.getActivity().finish();
                    }
                }
            });
        }
    }
}
