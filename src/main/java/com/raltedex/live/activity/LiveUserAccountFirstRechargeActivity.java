/*
 * Runs a first-recharge purchase screen: it shows the user's diamond balance, a grid of preset
 * recharge amounts with an optional custom-amount footer, and a horizontal list of payment
 * methods. Data is requested from LiveRechargeBusiness on every onResume and comes back through
 * the bs* callbacks, which fill both adapters and pick default selections. Confirm sends either
 * the selected preset or the typed custom amount to the business. A successful pay response is
 * handed to CommonOpenSDK. Success reported by its listeners, or an EWxPayResultCodeComplete event
 * with code 0, refreshes user info and resets the custom input.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltedex.live.R;
import com.raltedex.live.adapter.LiveUserAccountRechargeAdapter;
import com.raltedex.live.adapter.UserAccountRechargeTypeAdapter;
import com.raltedex.live.appview.UserProfitExchangeFooterView;
import com.raltedex.live.business.LiveRechargeBusiness;
import com.raltedex.live.common.AppRuntimeWorker;
import com.raltedex.live.event.EWxPayResultCodeComplete;
import com.raltedex.live.model.App_payActModel;
import com.raltedex.live.model.App_rechargeActModel;
import com.raltedex.live.model.PayItemModel;
import com.raltedex.live.model.RuleItemModel;
import com.raltedex.live.module.chat.activity.PrivateChatActivity;
import com.raltedex.live.module.common.activity.BaseActivity;
import com.raltedex.live.module_model.init.InitActModel;
import com.raltedex.module_common.dao.InitActModelDao;
import com.raltedex.module_common.payment.CommonOpenSDK;
import com.raltedex.module_common.payment.OnPayResultListener;
import com.raltedex.module_common.payment.PayResultListner;
import com.raltedex.module_live.utils.UserInfoUpdater;
import com.sd.lib.adapter.callback.ItemClickCallback;
import com.sd.lib.eventbus.FEventObserver;
import com.sd.lib.selectmanager.SelectManager;
import com.sd.lib.systemui.statusbar.FStatusBar;
import com.sd.lib.systemui.statusbar.FStatusBarUtils;
import com.sd.lib.utils.FCollectionUtil;
import com.sd.lib.utils.FNumberUtil;
import com.sd.lib.utils.FViewBinder;
import com.sd.lib.utils.FViewUtil;
import com.sd.lib.utils.context.FResUtil;
import com.sd.lib.utils.extend.FDrawable;
import com.sd.lib.views.FRecyclerView;

import java.util.List;

/**
 * The activity is its own listener for views, business results, footer clicks, preset item clicks
 * and footer text edits, so all screen state lives in the fields below.
 */
public class LiveUserAccountFirstRechargeActivity extends BaseActivity implements View.OnClickListener,
        LiveRechargeBusiness.Callback, UserProfitExchangeFooterView.EditTextOnClickCallback, ItemClickCallback<RuleItemModel>, TextWatcher
{
    private View mIvClose;
    private TextView mTvTitle;
    private TextView mTvUserDiamondText;
    private TextView mTvUserDiamond;
    private FRecyclerView mRvRechargeItem;
    private FRecyclerView mRvRechargeType;
    private Button mBtnConfirm;
    private TextView mTvWaiter;

    private UserProfitExchangeFooterView mFooterView;

    /**
     * Built in the field initializer, so it exists before onCreate; its results arrive through the
     * LiveRechargeBusiness.Callback methods implemented here.
     */
    private final LiveRechargeBusiness mBusiness = new LiveRechargeBusiness(getStreamTag());
    private LiveUserAccountRechargeAdapter mRechargeItemAdapter;
    private UserAccountRechargeTypeAdapter mRechargeTypeAdapter;

    /**
     * Taken from the init model's kf_id; when it is null or empty the waiter link is hidden and
     * onClickWaiter returns without doing anything.
     */
    private String mWaiterId;

    /**
     * True while the custom-amount footer is the chosen amount. onEditTextOnClick sets it, and a
     * preset click or a paid order clears it. It stops bsShowPaymentRule from auto-selecting a
     * preset over the user's custom choice.
     */
    private boolean mCustomSelected;

    public static void start(Activity activity)
    {
        Intent intent = new Intent(activity, LiveUserAccountFirstRechargeActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Bound to the activity lifecycle through setLifecycle(this); only result code 0 is treated as
     * success, and any other code is ignored.
     */
    private final FEventObserver<EWxPayResultCodeComplete> mEWxPayResultCodeCompleteObserver = new FEventObserver<EWxPayResultCodeComplete>()
    {
        @Override
        public void onEvent(EWxPayResultCodeComplete event)
        {
            if (event.WxPayResultCode == 0)
            {
                processPaySuccess();
            }
        }
    }.setLifecycle(this);

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        FStatusBarUtils.setTransparent(this);

        setContentView(R.layout.activity_user_account);

        initView();
        initListener();
        initData();
    }

    @Override
    public FStatusBar.Brightness getStatusBarBrightness()
    {
        return FStatusBar.Brightness.dark;
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Runs on every resume, not only the first, so returning from payment or chat reloads the
        // balance and both lists.
        requestData();
    }

    private void initView()
    {
        mIvClose = findViewById(R.id.iv_close);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mTvUserDiamondText = (TextView) findViewById(R.id.tv_user_diamond_text);
        mTvUserDiamond = (TextView) findViewById(R.id.tv_user_diamond);
        mRvRechargeItem = (FRecyclerView) findViewById(R.id.rv_recharge_item);
        mRvRechargeType = (FRecyclerView) findViewById(R.id.rv_recharge_type);
        mBtnConfirm = (Button) findViewById(R.id.btn_confirm);
        mTvWaiter = (TextView) findViewById(R.id.tv_waiter);

        mTvTitle.setText("首充礼包");

        final ImageView ivMask = (ImageView) findViewById(R.id.iv_mask);
        // Pulls the mask up by its own height through a negative top margin.
        FViewUtil.setMarginTop(ivMask, -FViewUtil.getHeight(ivMask));

        // The footer must exist before initRecyclerView, because the item adapter attaches it as
        // its footer there; its text watcher feeds afterTextChanged.
        mFooterView = new UserProfitExchangeFooterView(getActivity(), null);
        mFooterView.setCallback(this);
        mFooterView.setInputHint(getResources().getString(R.string.live_user_account_recharge_custom_hint));
        mFooterView.setFormatStr(getResources().getString(R.string.live_user_account_recharge_custom_text));
        mFooterView.setCurrencyName(AppRuntimeWorker.getDiamondName());
        mFooterView.setInputDrawable(R.drawable.live_user_account_recharge_custom);
        mFooterView.initData();
        mFooterView.doClearFocus();
        mFooterView.setTextWatcher(this);

        initRecyclerView();

        InitActModel model = InitActModelDao.query();
        // If no init model is stored, mWaiterId stays null and the waiter view keeps its layout
        // visibility; clicks still do nothing because of the empty check in onClickWaiter.
        if (model != null)
        {
            mWaiterId = model.getKf_id();
            if (TextUtils.isEmpty(mWaiterId))
            {
                mTvWaiter.setVisibility(View.GONE);
            } else
            {
                mTvWaiter.setVisibility(View.VISIBLE);
            }
        }

    }

    private void initRecyclerView()
    {
        //充值项目数据
        mRvRechargeItem.setGridLayoutManager(1, 3);
        // One transparent 10dp drawable serves as spacing between grid cells in both directions
        // and between payment methods.
        FDrawable drawable = new FDrawable().color(Color.TRANSPARENT).size(FResUtil.dp2px(10));
        mRvRechargeItem.addDividerHorizontal(drawable);
        mRvRechargeItem.addDividerVertical(drawable);

        mRechargeItemAdapter = new LiveUserAccountRechargeAdapter();
        mRechargeItemAdapter.setIsFirstRecharge(true);
        // Single mode allows at most one preset; onConfirmBtnClick reads "nothing selected" as a
        // request to pay the custom amount.
        mRechargeItemAdapter.getSelectManager().setMode(SelectManager.Mode.SINGLE);

        mRechargeItemAdapter.setFooterView(mFooterView);
        mRvRechargeItem.setAdapter(mRechargeItemAdapter);

        //充值方式数据
        // 0 = horizontal orientation
        mRvRechargeType.setLinearLayoutManager(0);
        mRvRechargeType.addDividerVertical(drawable);

        mRechargeTypeAdapter = new UserAccountRechargeTypeAdapter();
        mRechargeTypeAdapter.getSelectManager().setMode(SelectManager.Mode.SINGLE);
        // Only a selection is forwarded to the business; in single mode switching methods
        // deselects the old one, and that deselection is ignored.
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
        mRvRechargeType.setAdapter(mRechargeTypeAdapter);
    }

    private void initListener()
    {
        mRechargeItemAdapter.setItemClickCallback(this);

        mIvClose.setOnClickListener(this);
        mBtnConfirm.setOnClickListener(this);
        mTvWaiter.setOnClickListener(this);
    }

    private void initData()
    {
        String text = String.format(getResources().getString(R.string.live_user_account_my_diamond_text), AppRuntimeWorker.getDiamondName());
        FViewBinder.setTextView(mTvUserDiamondText, text, text);
    }

    private void requestData()
    {
        mBusiness.requestFirstRechargeData();
    }

    private void onConfirmBtnClick()
    {
        // A selected preset always wins over any typed text. Otherwise the footer count is sent,
        // and the int cast drops any fraction: a count of 12.9 would be charged as 12.
        RuleItemModel itemModel = mRechargeItemAdapter.getSelectManager().getSelectedItem();
        if (itemModel != null)
        {
            mBusiness.requestPaymentRule(itemModel);
        } else
        {
            int inputMoney = (int) mFooterView.getInputCount();
            mBusiness.setRechargeMoney(inputMoney);
            mBusiness.requestPayOtherMoney();
        }
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.iv_close:
                finish();
                break;
            case R.id.btn_confirm:
                onConfirmBtnClick();
                break;
            case R.id.tv_waiter:
                onClickWaiter();
                break;
            default:
                break;
        }
    }

    private void onClickWaiter()
    {
        // With no waiter id there is no chat target, so the click is ignored.
        if (TextUtils.isEmpty(mWaiterId))
        {
            return;
        }

        Intent intent = new Intent(getActivity(), PrivateChatActivity.class);
        intent.putExtra("extra_user_id", mWaiterId);
        startActivity(intent);
    }

    @Override
    public void bsUpdateUserDiamonds(long diamonds)
    {
        FViewBinder.setTextView(mTvUserDiamond, String.valueOf(diamonds), "0");
    }

    @Override
    public void bsBsShowPayment(List<PayItemModel> list)
    {
        mRechargeTypeAdapter.getDataHolder().setData(list);

        int selectedIndex = mRechargeTypeAdapter.getSelectManager().getSelectedIndex();
        // Auto-selects the first method only when none is chosen yet, so a reload on resume keeps
        // the user's choice; an empty list leaves nothing selected.
        if (selectedIndex == -1 && !FCollectionUtil.isEmpty(list))
        {
            mRechargeTypeAdapter.getSelectManager().setSelected(0, true);
        }
    }

    @Override
    public void bsShowPaymentRule(List<RuleItemModel> list)
    {
        mRechargeItemAdapter.getDataHolder().setData(list);

        int selectedIndex = mRechargeItemAdapter.getSelectManager().getSelectedIndex();
        // The first item is auto-selected only when neither a preset nor the custom amount is
        // chosen yet. Because requestData runs on every onResume, this keeps the user's earlier
        // choice across reloads. An empty list leaves nothing selected.
        if (selectedIndex == -1 && !mCustomSelected && !FCollectionUtil.isEmpty(list))
        {
            mRechargeItemAdapter.getSelectManager().setSelected(0, true);
            // The footer is reset to its unselected look and emptied so a preset and a custom
            // amount never appear chosen at the same time.
            mFooterView.setInputDrawable(R.drawable.live_user_account_recharge_custom);
            mFooterView.doClearFocus();
            mFooterView.clearInput();
        }
    }

    @Override
    public void bsShowOtherRecharge(boolean show)
    {

        // Attaching or removing the footer changes the adapter's item count, so the whole list is
        // redrawn afterwards.
        if (show)
        {
            mRechargeItemAdapter.setFooterView(mFooterView);
        } else
        {
            mRechargeItemAdapter.setFooterView(null);
        }
        mRechargeItemAdapter.notifyDataSetChanged();
    }

    @Override
    public void bsRateRechargeMoneyToDiamonds(long diamonds)
    {
        // Shows the diamonds the business computed for the current recharge money in the footer's
        // count text.
        mFooterView.setCountText(diamonds);
    }

    @Override
    public void bsSelectPaymentIndex(int index)
    {
    }

    @Override
    public void bsRequestDataComplete(App_rechargeActModel model)
    {

    }

    @Override
    public void bsRequestPayComplete(App_payActModel model)
    {
        // Only a non-null, ok response starts the payment SDK with both result listeners; anything
        // else is dropped without feedback here.
        if (model != null && model.isOk())
        {
            CommonOpenSDK.dealPayRequestSuccess(model, getActivity(), payResultListner, jbfPayResultListener);
        }
    }

    /**
     * Reports success with ids that are not used; processPaySuccess touches views, so it is posted
     * with runOnUiThread, which runs it at once when already on the UI thread.
     */
    private OnPayResultListener jbfPayResultListener = new OnPayResultListener()
    {
        @Override
        public void onSuccess(Integer paymentId, String order_id, String out_trade_no)
        {
            runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    processPaySuccess();
                }
            });
        }

        @Override
        public void onFailed(Integer paymentId, String order_id, String out_trade_no)
        {

        }
    };

    /**
     * Second result path for the same SDK call; only onSuccess acts, and it routes to
     * processPaySuccess on the UI thread like the listener above.
     */
    private PayResultListner payResultListner = new PayResultListner()
    {
        @Override
        public void onSuccess()
        {
            runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    processPaySuccess();
                }
            });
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
        public void onOther()
        {
        }

        @Override
        public void onDealing()
        {
        }

        @Override
        public void onNetWork()
        {

        }
    };

    /**
     * Shared by all three success paths. It starts UserInfoUpdater to refresh the user's data and
     * returns the footer to its unselected, empty state. It leaves any preset selection as it was.
     */
    private void processPaySuccess()
    {
        UserInfoUpdater.getInstance().start();
        mCustomSelected = false;
        mFooterView.doClearFocus();
        mFooterView.clearInput();
        mFooterView.setInputDrawable(R.drawable.live_user_account_recharge_custom);
    }

    @Override
    public void onEditTextOnClick()
    {
        // Tapping the custom input clears the preset selection, so the next confirm pays the typed
        // amount rather than a preset.
        mRechargeItemAdapter.getSelectManager().clearSelected();
        mCustomSelected = true;
        mFooterView.doRequestFocus();
        mFooterView.setInputDrawable(R.drawable.live_user_account_recharge_custom_selected);
    }

    @Override
    public void onItemClick(int position, RuleItemModel item, View view)
    {
        // Any text already typed stays in the footer, but it is ignored on confirm because a
        // preset is now selected.
        mRechargeItemAdapter.getSelectManager().setSelected(position, true);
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
        // Every edit pushes the amount to the business; empty or non-numeric text becomes 0, for
        // example "50" gives 50 and "" gives 0.
        int moneyCount = FNumberUtil.getInt(s.toString(), 0);
        mBusiness.setRechargeMoney(moneyCount);
    }
}
