/*
 * Profit hub that shows the ticket balance and routes to exchange, WeChat withdrawal, Alipay
 * binding and profit detail. The balance is fetched from the server on every resume, so returning
 * from any of those screens shows the current value.
 */
package com.raltedex.live.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.raltedex.live.R;
import com.raltedex.live.common.AppRuntimeWorker;
import com.raltedex.live.common.CommonInterface;
import com.raltedex.live.module.common.activity.BaseActivity;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.live.module_model.common.response.UserInfoResponse;
import com.raltedex.live.module_stream.AppStreamWithdrawWX;
import com.sd.lib.title.FTitle;

/**
 * 我的收益：兑换、提现、绑定支付宝、收益明细
 */
public class LiveUserProfitActivity extends BaseActivity
{
    private TextView mTvTicket;
    private View mTvExchange;
    private View mTvWithdraw;
    private View mTvBindingAlipay;
    private View mTvDetail;

    public static void start(Activity activity)
    {
        activity.startActivity(new Intent(activity, LiveUserProfitActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_live_user_profit);

        FTitle title = findViewById(R.id.view_title);
        // The title uses the configured ticket name.
        title.getItemMiddle().textTop().setText("我的" + AppRuntimeWorker.getTicketName());
        mTvTicket = findViewById(R.id.tv_ticket);
        mTvExchange = findViewById(R.id.tv_exchange);
        mTvWithdraw = findViewById(R.id.tv_withdraw);
        mTvBindingAlipay = findViewById(R.id.tv_binding_alipay);
        mTvDetail = findViewById(R.id.tv_detail);

        mTvExchange.setOnClickListener(this);
        mTvWithdraw.setOnClickListener(this);
        mTvBindingAlipay.setOnClickListener(this);
        mTvDetail.setOnClickListener(this);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // 兑换、提现后回来刷新收益
        CommonInterface.requestMyUserInfo(new AppRequestCallback<UserInfoResponse>()
        {
            @Override
            public void onSuccess()
            {
                // The user is read before the OK check, and the balance changes only when the
                // response is OK and carries a user; otherwise the previous text stays.
                final UserModel user = getActModel().getUser();
                if (getActModel().isOk() && user != null)
                {
                    mTvTicket.setText(String.valueOf(user.getTicket()));
                }
            }
        });
    }

    @Override
    public void onClick(View v)
    {
        super.onClick(v);
        if (v == mTvExchange)
        {
            startActivity(new Intent(this, LiveUserProfitExchangeActivity.class));
        } else if (v == mTvWithdraw)
        {
            // Withdrawal is handed to the shared WeChat withdraw stream with this activity instead
            // of opening a screen directly.
            AppStreamWithdrawWX.getDefault().apWithdrawWX(this);
        } else if (v == mTvBindingAlipay)
        {
            startActivity(new Intent(this, LiveBandingAlipayActivity.class));
        } else if (v == mTvDetail)
        {
            startActivity(new Intent(this, LiveUserProfitDetailActivity.class));
        }
    }
}
