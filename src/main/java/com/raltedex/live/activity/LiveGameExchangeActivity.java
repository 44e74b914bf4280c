/*
 * Exchanges diamonds for game currency. The rate and starting balances come from intent extras.
 * The input view previews the currency to be received as the user types. The exchange button sends
 * the diamond amount, and on success clears the input and reloads both balances from the user info
 * request.
 */
package com.raltedex.live.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.raltedex.live.R;
import com.raltedex.live.common.AppRuntimeWorker;
import com.raltedex.live.common.CommonInterface;
import com.raltedex.live.databinding.ActivityGameExchangeBinding;
import com.raltedex.live.module.common.activity.BaseActivity;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.live.module_model.common.response.UserInfoResponse;
import com.raltedex.live.module_model.http.BaseResponse;
import com.sd.lib.title.FTitle;
import com.sd.lib.utils.context.FToast;

/**
 * 钻石兑换游戏币
 */
public class LiveGameExchangeActivity extends BaseActivity implements TextWatcher
{
    private ActivityGameExchangeBinding mBinding;
    /**
     * 1钻石可兑换的游戏币
     */
    private int mRate;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_exchange);
        mBinding = ActivityGameExchangeBinding.bind(getContentView());

        // A missing extra gives a rate of 0, so the preview shows 0 for any input.
        mRate = getIntent().getIntExtra("key_exchange_rate", 0);
        // The starting balances come from the caller; they are refreshed from the server only
        // after a successful exchange.
        bindBalance(getIntent().getLongExtra("key_user_diamonds", 0), getIntent().getLongExtra("key_user_coins", 0));
        mBinding.tvGameDiamondsText.setText("我的" + AppRuntimeWorker.getDiamondName());
        mBinding.tvGameCurrencyText.setText("我的" + AppRuntimeWorker.getGameCurrencyUnit());

        mBinding.viewExchangeInput.setInputHint("请输入兑换的" + AppRuntimeWorker.getDiamondName());
        mBinding.viewExchangeInput.setFormatStr("可得%s");
        mBinding.viewExchangeInput.setCurrencyName(AppRuntimeWorker.getGameCurrencyUnit());
        mBinding.viewExchangeInput.setInputDrawable(R.drawable.live_user_account_recharge_custom);
        mBinding.viewExchangeInput.initData();
        // The activity's TextWatcher methods keep the preview in step with the input.
        mBinding.viewExchangeInput.setTextWatcher(this);
        mBinding.btnExchange.setOnClickListener(this);
    }

    @Override
    protected View onCreateTitleView()
    {
        FTitle title = new FTitle(this);
        title.getItemMiddle().textTop().setText("兑换" + AppRuntimeWorker.getGameCurrencyUnit());
        return title;
    }

    private void bindBalance(long diamonds, long coins)
    {
        mBinding.tvGameDiamonds.setText(String.valueOf(diamonds));
        mBinding.tvGameCurrency.setText(String.valueOf(coins));
    }

    @Override
    public void onClick(View v)
    {
        super.onClick(v);
        if (v == mBinding.btnExchange)
        {
            // The input count is cut to int for the request; empty input and zero are rejected.
            final int diamonds = (int) mBinding.viewExchangeInput.getInputCount();
            if (diamonds <= 0)
            {
                FToast.show("请输入兑换的" + AppRuntimeWorker.getDiamondName());
                return;
            }
            showProgressDialog("");
            // 服务端扣除钻石并增加游戏币，余额不足时拒绝
            CommonInterface.requestGameExchange(diamonds, new AppRequestCallback<BaseResponse>()
            {
                @Override
                public void onSuccess()
                {
                    if (getActModel().isOk())
                    {
                        mBinding.viewExchangeInput.clearInput();
                        // Balances are read back from the server rather than computed locally from
                        // the rate.
                        requestBalance();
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
    }

    private void requestBalance()
    {
        CommonInterface.requestMyUserInfo(new AppRequestCallback<UserInfoResponse>()
        {
            @Override
            public void onSuccess()
            {
                final UserModel user = getActModel().getUser();
                // Balances change only when the response is ok and carries a user.
                if (getActModel().isOk() && user != null)
                {
                    bindBalance(user.getDiamonds(), user.getCoin());
                }
            }
        });
    }

    /**
     * Only afterTextChanged does work; the other two callbacks are required by TextWatcher.
     */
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
        // The preview is the input times mRate. The cast makes the multiplication run in long, so
        // large amounts do not overflow int. For example, 50 diamonds at a rate of 10 shows 500.
        mBinding.viewExchangeInput.setCountText((long) mBinding.viewExchangeInput.getInputCount() * mRate);
    }
}
