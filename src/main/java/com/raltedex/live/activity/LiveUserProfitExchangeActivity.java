/*
 * Exchanges profit for diamonds. It loads the exchange rules and the usable balance, shows the
 * rules in a grid with the first one preselected, and sends the selected rule's id when Exchange
 * is pressed. An OK exchange triggers another load, which refreshes the balance.
 */
package com.raltedex.live.activity;

import android.os.Bundle;
import android.view.View;

import com.raltedex.live.R;
import com.raltedex.live.adapter.LiveUserProfitExchangeAdapter;
import com.raltedex.live.common.AppRuntimeWorker;
import com.raltedex.live.common.CommonInterface;
import com.raltedex.live.databinding.ActLiveProfitExchangeBinding;
import com.raltedex.live.model.App_exchangeRuleActModel;
import com.raltedex.live.model.RuleItemModel;
import com.raltedex.live.module.common.activity.BaseActivity;
import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.live.module_model.http.BaseResponse;
import com.sd.lib.title.FTitle;
import com.sd.lib.utils.FCollectionUtil;
import com.sd.lib.utils.context.FToast;

/**
 * 收益兑换钻石
 */
public class LiveUserProfitExchangeActivity extends BaseActivity
{
    private ActLiveProfitExchangeBinding mBinding;
    private final LiveUserProfitExchangeAdapter mAdapter = new LiveUserProfitExchangeAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_live_profit_exchange);
        mBinding = ActLiveProfitExchangeBinding.bind(getContentView());

        mBinding.tvUseableTicketText.setText("可兑换" + AppRuntimeWorker.getTicketName());
        mBinding.rvExchangeView.setGridLayoutManager(1, 3);
        mBinding.rvExchangeView.setAdapter(mAdapter);
        mBinding.btnExchange.setOnClickListener(this);

        requestData();
    }

    @Override
    protected View onCreateTitleView()
    {
        FTitle title = new FTitle(this);
        title.getItemMiddle().textTop().setText("兑换钻石");
        return title;
    }

    private void requestData()
    {
        CommonInterface.requestExchangeRule(new AppRequestCallback<App_exchangeRuleActModel>()
        {
            @Override
            public void onSuccess()
            {
                if (getActModel().isOk())
                {
                    mBinding.tvUseableTicket.setText(String.valueOf(getActModel().getUseable_ticket()));
                    // The rule list is filled only on the first load, so the reload after an
                    // exchange updates the balance while keeping the list and the user's
                    // selection.
                    if (mAdapter.getItemCount() == 0)
                    {
                        mAdapter.getDataHolder().setData(getActModel().getList());
                        // The first rule is preselected only when the list is not empty.
                        if (!FCollectionUtil.isEmpty(getActModel().getList()))
                        {
                            mAdapter.getSelectManager().setSelected(0, true);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v)
    {
        super.onClick(v);
        if (v == mBinding.btnExchange)
        {
            final RuleItemModel rule = mAdapter.getSelectManager().getSelectedItem();
            // Null when no rule is selected, for example because the list came back empty.
            if (rule == null)
            {
                FToast.show("请选择兑换数量");
                return;
            }
            // The dialog is closed in onFinish rather than in onSuccess, so it also closes when
            // the exchange is refused.
            showProgressDialog("");
            // 服务端扣除收益并增加钻石，收益不足时拒绝
            CommonInterface.requestDoExchange(rule.getId(), new AppRequestCallback<BaseResponse>()
            {
                @Override
                public void onSuccess()
                {
                    if (getActModel().isOk())
                    {
                        // The reload only changes the usable balance, because the adapter already
                        // holds items.
                        requestData();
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
}
