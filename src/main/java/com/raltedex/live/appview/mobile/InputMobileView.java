/*
 * Phone number entry step shared by three flows chosen with setType: 1 confirms the currently
 * bound number, 2 enters a new number, and 3 binds a number. The next button is usable only while
 * the field holds text. For type 3, next opens the verify-code screen directly. For types 1 and 2,
 * requestChangeMobileBind is sent first with step value 1 or 3, and the verify screen opens only
 * on an ok response. The country label opens ChooseNationalityActivity, and setCountryCode updates
 * the code passed along in every branch. Type 2 also forwards the old number and code stored by
 * setType(String, String), so those must be set before next is tapped.
 */
package com.raltedex.live.appview.mobile;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;

import com.raltedex.live.R;
import com.raltedex.live.activity.LiveVerifyCodeActivity;
import com.raltedex.live.databinding.ViewInputMobileBinding;
import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.live.module.login.activity.ChooseNationalityActivity;
import com.raltedex.live.module.login.common.LoginInterface;
import com.raltedex.live.module.login.model.Settings_mobile_bindingResponse;
import com.sd.lib.utils.context.FToast;
import com.sd.libcore.view.FControlView;

/**
 * 输入手机号
 */
public class InputMobileView extends FControlView {


    private ViewInputMobileBinding mBinding;
    private int type; //1 更换绑定手机号 2 更换绑定新手机号 3绑定手机号
    // 原手机号
    private String oldMobileStr;
    /**
     * Paired with oldMobileStr and read only by the type 2 branch when opening the verify screen.
     */
    private String oldCode;
    /**
     * Kept without a plus sign; the "+" is added only to the label text.
     */
    private String country = "86";

    public InputMobileView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    /**
     * 设置类型
     *
     * @param type
     */
    public void setType(int type) {
        this.type = type;

        // Title and tips are refreshed on every call; a type other than 1 to 3 leaves the layout's
        // text.
        initData();
    }

    /**
     * Despite its name, this overload only stores the old number and code and leaves type
     * unchanged.
     */
    public void setType(String phoneStr,String phoneCode) {
        this.oldMobileStr = phoneStr;
        this.oldCode = phoneCode;
    }

    /**
     * 设置区号
     *
     * @param code
     */
    public void setCountryCode(String code) {
        this.country = code;
        mBinding.tvCountry.setText("+" + code);
    }

    private void initData() {
        if (type == 1) {
            mBinding.tvTitle.setText("更换绑定手机号");
            mBinding.tvTips.setText("输入当前绑定手机");
        } else if (type == 2) {
            mBinding.tvTitle.setText("输入新的手机号");
            mBinding.tvTips.setText("换绑新手机号之后，可以用新的手机号登录");
        } else if (type == 3) {
            mBinding.tvTitle.setText("绑定手机号");
            mBinding.tvTips.setText("输入绑定手机号");
        }


    }


    private void init() {
        setContentView(R.layout.view_input_mobile);
        // The binding must exist before initView and before setType or setCountryCode, which all
        // go through mBinding.
        mBinding = ViewInputMobileBinding.bind(getContentView());
        initView();
    }

    private void initView()
    {
        mBinding.ivNext.setOnClickListener(this);
        mBinding.tvCountry.setOnClickListener(this);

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
                // Any non-empty text enables next, with no format check. Until the first edit, the
                // button keeps the state set by the layout.
                if (!TextUtils.isEmpty(s.toString())) {
                    mBinding.ivNext.setAlpha(1.0f);
                    mBinding.ivNext.setEnabled(true);
                    mBinding.ivNext.setClickable(true);
                } else {
                    mBinding.ivNext.setAlpha(0.6f);
                    mBinding.ivNext.setEnabled(false);
                    mBinding.ivNext.setClickable(false);
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        if (v == mBinding.ivNext) {
            clickNext();
        } else if (v == mBinding.tvCountry) {
            ChooseNationalityActivity.start(getActivity());
        }
    }

    private void clickNext() {
        final String phoneStr = mBinding.etPhone.getText().toString();
        if (TextUtils.isEmpty(phoneStr)) {
            FToast.show("请输入正确的手机号码");
            return;
        }
        // An unknown type falls through every branch, so a non-empty number does nothing.
        if (type == 3) {
            //为绑定手机
            LiveVerifyCodeActivity.show(getActivity(), type, phoneStr, country);

        } else if (type == 1) {
            //更换绑定手机
            LoginInterface.requestChangeMobileBind(phoneStr, null, 1, country, new AppRequestCallback<Settings_mobile_bindingResponse>() {
                @Override
                public void onSuccess() {
                    // If the response is not ok, the screen stays as it is and the verify screen
                    // is not opened.
                    if (getActModel().isOk()) {
                        LiveVerifyCodeActivity.show(InputMobileView.this.getActivity(), type, phoneStr, country);
                    }
                }
            });

        } else if (type == 2) {
            //更换绑定新手机
            LoginInterface.requestChangeMobileBind(phoneStr, null, 3, country, new AppRequestCallback<Settings_mobile_bindingResponse>() {
                @Override
                public void onSuccess() {
                    if (getActModel().isOk()) {
                        LiveVerifyCodeActivity.show(InputMobileView.this.getActivity(), type, oldMobileStr, oldCode, phoneStr, country);
                    }
                }
            });
        }

    }


}
