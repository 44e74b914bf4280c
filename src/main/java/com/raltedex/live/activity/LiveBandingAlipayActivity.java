/*
 * Binds an Alipay account. The submit button reads the account and real-name fields and rejects
 * empty input with a toast. It then sends both values to the server behind a progress dialog, and
 * closes the screen once the server accepts them.
 */
package com.raltedex.live.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.raltedex.live.R;
import com.raltedex.live.common.CommonInterface;
import com.raltedex.live.databinding.ActLiveBandingAlipayBinding;
import com.raltedex.live.module.common.activity.BaseActivity;
import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.live.module_model.http.BaseResponse;
import com.sd.lib.title.FTitle;
import com.sd.lib.utils.context.FToast;

/**
 * 绑定支付宝
 */
public class LiveBandingAlipayActivity extends BaseActivity
{
    private ActLiveBandingAlipayBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_live_banding_alipay);
        mBinding = ActLiveBandingAlipayBinding.bind(getContentView());
        // The activity itself is the listener, so taps arrive in onClick below, which checks
        // whether the view is tvDoSubmit.
        mBinding.tvDoSubmit.setOnClickListener(this);
    }

    @Override
    protected View onCreateTitleView()
    {
        FTitle title = new FTitle(this);
        title.getItemMiddle().textTop().setText("绑定支付宝");
        return title;
    }

    @Override
    public void onClick(View v)
    {
        super.onClick(v);
        if (v == mBinding.tvDoSubmit)
        {
            // Both values are trimmed first, so input made only of spaces counts as empty and is
            // rejected below.
            final String account = mBinding.etAlipayAccount.getText().toString().trim();
            final String name = mBinding.etAlipayNickname.getText().toString().trim();
            if (TextUtils.isEmpty(account))
            {
                FToast.show("请输入支付宝账号");
                return;
            }
            if (TextUtils.isEmpty(name))
            {
                FToast.show("请输入支付宝姓名");
                return;
            }
            showProgressDialog("");
            CommonInterface.requestBindingAlipay(account, name, new AppRequestCallback<BaseResponse>()
            {
                @Override
                public void onSuccess()
                {
                    // Only a successful response closes the screen; on failure the user stays on
                    // the form with the input kept.
                    if (getActModel().isOk())
                    {
                        finish();
                    }
                }

                @Override
                public void onFinish()
                {
                    // Dismissing here rather than in onSuccess closes the progress dialog on the
                    // failure path too.
                    super.onFinish();
                    dismissProgressDialog();
                }
            });
        }
    }
}
