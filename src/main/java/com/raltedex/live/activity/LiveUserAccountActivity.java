/*
 * Recharge screen that shows the diamond balance, a grid of recharge tiers with an optional
 * custom-amount footer, and a row of payment methods. LiveRechargeBusiness loads the data and
 * reports back through the bs* callbacks, while the activity feeds it the chosen payment method,
 * each edit of the custom amount, and either the selected tier or the custom amount when Confirm
 * is pressed. A successful pay request is passed to CommonOpenSDK, and a reported success (or a
 * WeChat pay result event with code 0) leaves custom mode and reloads. The shared flag
 * mCustomSelected decides whether a reload may auto-select the first tier, and every onResume
 * reloads.
 */
package com.raltedex.live.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.raltedex.live.R;
import com.raltedex.live.adapter.LiveUserAccountRechargeAdapter;
import com.raltedex.live.adapter.UserAccountRechargeTypeAdapter;
import com.raltedex.live.appview.UserProfitExchangeFooterView;
import com.raltedex.live.business.LiveRechargeBusiness;
import com.raltedex.live.common.AppRuntimeWorker;
import com.raltedex.live.common.CommonInterface;
import com.raltedex.live.databinding.ActivityUserAccountBinding;
import com.raltedex.live.event.EWxPayResultCodeComplete;
import com.raltedex.live.model.App_payActModel;
import com.raltedex.live.model.App_rechargeActModel;
import com.raltedex.live.model.PayItemModel;
import com.raltedex.live.model.RuleItemModel;
import com.raltedex.live.module.chat.activity.PrivateChatActivity;
import com.raltedex.live.module.common.activity.BaseActivity;
import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.live.module_model.init.InitActModel;
import com.raltedex.module_common.dao.InitActModelDao;
import com.raltedex.module_common.payment.CommonOpenSDK;
import com.raltedex.module_common.payment.PayResultListner;
import com.sd.lib.adapter.callback.ItemClickCallback;
import com.sd.lib.eventbus.FEventObserver;
import com.sd.lib.selectmanager.SelectManager;
import com.sd.lib.systemui.statusbar.FStatusBarUtils;
import com.sd.lib.utils.FCollectionUtil;
import com.sd.lib.utils.FNumberUtil;
import com.sd.lib.utils.FViewBinder;
import com.sd.lib.utils.context.FResUtil;
import com.sd.lib.utils.extend.FDrawable;

import java.util.List;

/**
 * 充值
 */
public class LiveUserAccountActivity extends BaseActivity implements LiveRechargeBusiness.Callback,
        UserProfitExchangeFooterView.EditTextOnClickCallback, ItemClickCallback<RuleItemModel>, TextWatcher
{
    private ActivityUserAccountBinding mBinding;
    private UserProfitExchangeFooterView mFooterView;

    /**
     * Built at field initialisation with this activity's stream tag; every bs* method below is its
     * callback, and requestData, selectPayment, setRechargeMoney and the pay requests are all
     * routed through it.
     */
    private final LiveRechargeBusiness mBusiness = new LiveRechargeBusiness(getStreamTag());
    private LiveUserAccountRechargeAdapter mRechargeItemAdapter;
    private UserAccountRechargeTypeAdapter mRechargeTypeAdapter;

    /**
     * Customer-service chat id from the cached init model; null or empty hides the waiter
     * entrance, so the click handler only runs with a non-empty id.
     */
    private String mWaiterId;
    /**
     * True once the user taps the custom input and false after a tier click, a pay success or a
     * WeChat result code 0; while true, bsShowPaymentRule does not re-select the first tier, so a
     * reload does not override a custom amount being typed.
     */
    private boolean mCustomSelected;

    public static void start(Activity activity)
    {
        activity.startActivity(new Intent(activity, LiveUserAccountActivity.class));
    }

    /**
     * Bound to this activity's lifecycle via setLifecycle(this); only result code 0 resets custom
     * mode and reloads, and any other code is ignored.
     */
    private final FEventObserver<EWxPayResultCodeComplete> mEWxPayResultCodeCompleteObserver = new FEventObserver<EWxPayResultCodeComplete>()
    {
        @Override
        public void onEvent(EWxPayResultCodeComplete event)
        {
            if (event.WxPayResultCode == 0)
            {
                mCustomSelected = false;
                requestData();
            }
        }
    }.setLifecycle(this);

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        FStatusBarUtils.setTransparent(this);
        setContentView(R.layout.activity_user_account);
        mBinding = ActivityUserAccountBinding.bind(getContentView());

        mBinding.tvTitle.setText("充值");
        // The diamond label comes from a format resource with the configured diamond name
        // substituted in.
        String text = String.format(getResources().getString(R.string.live_user_account_my_diamond_text), AppRuntimeWorker.getDiamondName());
        FViewBinder.setTextView(mBinding.tvUserDiamondText, text, text);

        // One footer instance is created here and reused; it only appears in the grid while
        // bsShowOtherRecharge passes true.
        mFooterView = new UserProfitExchangeFooterView(getActivity(), null);
        mFooterView.setCallback(this);
        mFooterView.setInputHint(getResources().getString(R.string.live_user_account_recharge_custom_hint));
        mFooterView.setFormatStr(getResources().getString(R.string.live_user_account_recharge_custom_text));
        mFooterView.setCurrencyName(AppRuntimeWorker.getDiamondName());
        mFooterView.setInputDrawable(R.drawable.live_user_account_recharge_custom);
        mFooterView.initData();
        // Every edit goes to afterTextChanged, which pushes the typed amount into the business.
        mFooterView.setTextWatcher(this);

        // A single transparent 10dp drawable serves as the gap in both lists.
        FDrawable drawable = new FDrawable().color(Color.TRANSPARENT).size(FResUtil.dp2px(10));
        mBinding.rvRechargeItem.setGridLayoutManager(1, 3);
        mBinding.rvRechargeItem.addDividerHorizontal(drawable);
        mBinding.rvRechargeItem.addDividerVertical(drawable);
        mRechargeItemAdapter = new LiveUserAccountRechargeAdapter();
        // SINGLE mode allows no tier to be selected, and that empty selection is what marks a
        // custom amount: Confirm falls back to the footer input when getSelectedItem returns null.
        mRechargeItemAdapter.getSelectManager().setMode(SelectManager.Mode.SINGLE);
        mRechargeItemAdapter.setItemClickCallback(this);
        mBinding.rvRechargeItem.setAdapter(mRechargeItemAdapter);

        mBinding.rvRechargeType.setLinearLayoutManager(0);
        mBinding.rvRechargeType.addDividerVertical(drawable);
        mRechargeTypeAdapter = new UserAccountRechargeTypeAdapter();
        // Payment methods always keep one selection; the callback acts only on the newly selected
        // method and ignores deselection events.
        mRechargeTypeAdapter.getSelectManager().setMode(SelectManager.Mode.SINGLE_MUST_ONE_SELECTED);
        mRechargeTypeAdapter.getSelectManager().addCallback(new SelectManager.Callback<PayItemModel>()
        {
            @Override
            public void onSelectedChanged(boolean isSelected, PayItemModel model)
            {
                if (isSelected)
                {
                    mBusiness.selectPayment(model);
                }
            }
        });
        mBinding.rvRechargeType.setAdapter(mRechargeTypeAdapter);

        // The cached init model may be missing, in which case there is no waiter id.
        InitActModel model = InitActModelDao.query();
        mWaiterId = model == null ? null : model.getKf_id();
        mBinding.tvWaiter.setVisibility(TextUtils.isEmpty(mWaiterId) ? View.GONE : View.VISIBLE);

        mBinding.ivClose.setOnClickListener(this);
        mBinding.btnConfirm.setOnClickListener(this);
        mBinding.tvWaiter.setOnClickListener(this);
        // The first-recharge entrance is looked up by id rather than through the binding, which is
        // why onClick matches it by id.
        findViewById(R.id.tv_first_recharge).setOnClickListener(this);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // 从支付或客服页回来时刷新余额
        requestData();
    }

    private void requestData()
    {
        // Starts two independent requests: the business reload, which answers through the bs*
        // callbacks, and the first-recharge eligibility check.
        mBusiness.requestData();
        // 没有充值过的用户可以买首充礼包
        CommonInterface.requestFirstRecharge(new AppRequestCallback<App_rechargeActModel>()
        {
            @Override
            public void onStart()
            {
                super.onStart();
                // a user who has recharged is answered 已完成首充: the entrance hides without a toast
                getConfig().showResponseMsg = false;
            }

            @Override
            public void onSuccess()
            {
                // The entrance stays visible only while the server answers OK, meaning the user is
                // still eligible.
                findViewById(R.id.tv_first_recharge).setVisibility(getActModel().isOk() ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public void onClick(View v)
    {
        super.onClick(v);
        if (v == mBinding.ivClose)
        {
            finish();
        } else if (v == mBinding.btnConfirm)
        {
            // A selected tier takes precedence; the footer amount is used only when no tier is
            // selected.
            RuleItemModel itemModel = mRechargeItemAdapter.getSelectManager().getSelectedItem();
            if (itemModel != null)
            {
                mBusiness.requestPaymentRule(itemModel);
            } else
            {
                // The footer count is cast to int before sending, so any fractional part is
                // dropped.
                mBusiness.setRechargeMoney((int) mFooterView.getInputCount());
                mBusiness.requestPayOtherMoney();
            }
        } else if (v == mBinding.tvWaiter)
        {
            PrivateChatActivity.start(mWaiterId, getActivity());
        } else if (v.getId() == R.id.tv_first_recharge)
        {
            LiveUserAccountFirstRechargeActivity.start(this);
        }
    }

    @Override
    public void bsBsShowPayment(List<PayItemModel> list)
    {
        mRechargeTypeAdapter.getDataHolder().setData(list);
        // An existing payment selection is left alone on reload; the first method is selected only
        // when none is selected and the list is not empty.
        if (mRechargeTypeAdapter.getSelectManager().getSelectedIndex() == -1 && !FCollectionUtil.isEmpty(list))
        {
            mRechargeTypeAdapter.getSelectManager().setSelected(0, true);
        }
    }

    @Override
    public void bsUpdateUserDiamonds(long userDiamonds)
    {
        FViewBinder.setTextView(mBinding.tvUserDiamond, String.valueOf(userDiamonds), "0");
    }

    @Override
    public void bsShowPaymentRule(List<RuleItemModel> list)
    {
        mRechargeItemAdapter.getDataHolder().setData(list);
        // 没有选中的档位时选中第一个
        if (mRechargeItemAdapter.getSelectManager().getSelectedIndex() == -1 && !FCollectionUtil.isEmpty(list) && !mCustomSelected)
        {
            // Choosing the first tier also resets the footer to its unselected drawable and clears
            // any typed amount, so only one of the two can be active.
            mRechargeItemAdapter.getSelectManager().setSelected(0, true);
            mFooterView.setInputDrawable(R.drawable.live_user_account_recharge_custom);
            mFooterView.clearInput();
        }
    }

    @Override
    public void bsShowOtherRecharge(boolean showOtherRecharge)
    {
        // Attaches or detaches the shared footer, then notifies the whole adapter so the grid
        // redraws with or without it.
        mRechargeItemAdapter.setFooterView(showOtherRecharge ? mFooterView : null);
        mRechargeItemAdapter.notifyDataSetChanged();
    }

    @Override
    public void bsSelectPaymentIndex(int index)
    {
    }

    @Override
    public void bsRateRechargeMoneyToDiamonds(long diamonds)
    {
        // Shows the diamond equivalent that the business computed for the entered money inside the
        // footer.
        mFooterView.setCountText(diamonds);
    }

    @Override
    public void bsRequestDataComplete(App_rechargeActModel actModel)
    {
    }

    @Override
    public void bsRequestPayComplete(App_payActModel actModel)
    {
        // Only an OK response is handed to the payment SDK; a failed or null response does nothing
        // here.
        if (actModel != null && actModel.isOk())
        {
            CommonOpenSDK.dealPayRequestSuccess(actModel, getActivity(), mPayResultListner, null);
        }
    }

    /**
     * Only success changes state; the other outcomes keep the current selection and input so the
     * user can try again.
     */
    private final PayResultListner mPayResultListner = new PayResultListner()
    {
        @Override
        public void onSuccess()
        {
            mFooterView.clearInput();
            // Clearing the flag lets the reload auto-select the first tier again.
            mCustomSelected = false;
            requestData();
        }

        @Override
        public void onDealing()
        {
        }

        @Override
        public void onFail()
        {
        }

        @Override
        public void onCancel()
        {
        }

        @Override
        public void onNetWork()
        {
        }

        @Override
        public void onOther()
        {
        }
    };

    @Override
    public void onEditTextOnClick()
    {
        // 输入其他金额时取消选中的档位
        mRechargeItemAdapter.getSelectManager().clearSelected();
        // Set after clearing the tier selection so that a reload arriving now keeps the grid
        // unselected.
        mCustomSelected = true;
        mFooterView.doRequestFocus();
        mFooterView.setInputDrawable(R.drawable.live_user_account_recharge_custom_selected);
    }

    @Override
    public void onItemClick(int position, RuleItemModel item, View view)
    {
        // A tier click leaves custom mode: focus and the selected drawable move away from the
        // footer.
        mCustomSelected = false;
        mFooterView.doClearFocus();
        mFooterView.setInputDrawable(R.drawable.live_user_account_recharge_custom);
    }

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
        // Text that is empty or not a number counts as 0, for example "" gives 0 and "50" gives
        // 50.
        mBusiness.setRechargeMoney(FNumberUtil.getInt(s.toString(), 0));
    }
}
