/*
 * Loads recharge settings and sends pay requests for a recharge screen, pushing each result to the
 * Callback stream. requestData and requestFirstRechargeData call different endpoints but run the
 * same success path: they store the exchange rate, push balance, payment methods and rules,
 * restore the chosen method, and show or hide the custom amount entry. The fields hold the state
 * that later calls rely on. A method must be chosen through selectPayment before
 * requestPaymentRule or requestPayOtherMoney will send anything, and requestPayOtherMoney also
 * needs a positive amount from setRechargeMoney.
 */
package com.raltedex.live.business;

import com.raltedex.live.common.CommonInterface;
import com.raltedex.live.model.App_payActModel;
import com.raltedex.live.model.App_rechargeActModel;
import com.raltedex.live.model.PayItemModel;
import com.raltedex.live.model.RuleItemModel;
import com.raltedex.live.module.http.common.AppRequestCallback;
import com.sd.lib.http.RequestHandler;
import com.sd.lib.stream.FStream;
import com.sd.libcore.business.FBusiness;

import java.util.List;

public class LiveRechargeBusiness extends FBusiness
{
    /**
     * Events this class raises for the screen; each one is handed to whatever Callback getStream
     * returns.
     */
    public interface Callback extends FStream
    {
        void bsBsShowPayment(List<PayItemModel> list);

        void bsUpdateUserDiamonds(long userDiamonds);

        void bsShowPaymentRule(List<RuleItemModel> list);

        void bsShowOtherRecharge(boolean showOtherRecharge);

        void bsSelectPaymentIndex(int index);

        void bsRateRechargeMoneyToDiamonds(long diamonds);

        void bsRequestDataComplete(App_rechargeActModel actModel);

        void bsRequestPayComplete(App_payActModel actModel);
    }

    /**
     * Looks up the stream on every call, so listeners added or removed between events take effect
     * on the next event.
     */
    private Callback getCallback()
    {
        Callback callback = getStream(Callback.class);
        return callback;
    }

    /**
     * Starts at 1, so before any data arrives setRechargeMoney reports diamonds equal to the money
     * amount.
     */
    private int mExchangeRate = 1;
    /**
     * Only the data request is kept here, so cancelRequest and onDestroy never cancel a pay
     * request.
     */
    private RequestHandler mRequestHandler;
    /**
     * Id of the chosen payment method; 0 or less means none, and both pay entry points return
     * early in that case.
     */
    private int mPaymentId;
    private int mPaymentRuleId;
    private int mRechargeMoney;

    /**
     * Rules from the last successful data response; selectPayment falls back to them when the
     * chosen method has no rules of its own.
     */
    private List<RuleItemModel> mListPaymentRuleCommon;

    public LiveRechargeBusiness(String tag)
    {
        super(tag);
    }

    /**
     * Cancels any earlier data request first, so an older response cannot overwrite the state from
     * this one.
     */
    public void requestData()
    {
        cancelRequest();
        mRequestHandler = CommonInterface.requestRecharge(new AppRequestCallback<App_rechargeActModel>()
        {
            @Override
            public void onSuccess()
            {
                // When the model is not ok nothing is pushed here, but onFinish still reports
                // completion.
                if (getActModel().isOk())
                {
                    mExchangeRate = getActModel().getRate();

                    // 更新用户余额
                    long userDiamonds = getActModel().getDiamonds();
                    getCallback().bsUpdateUserDiamonds(userDiamonds);

                    // 支付方式
                    List<PayItemModel> listPayment = ((App_rechargeActModel) getActModel()).getPay_list();
                    getCallback().bsBsShowPayment(listPayment);

                    mListPaymentRuleCommon = ((App_rechargeActModel) getActModel()).getRule_list();
                    getCallback().bsShowPaymentRule(mListPaymentRuleCommon);

                    // Runs after the list is pushed, so the index it reports points into the list
                    // the screen is now showing.
                    selectPaymentIfNeed(listPayment);

                    // Only a show_other value of exactly 1 shows the custom amount entry.
                    boolean showOtherRecharge = getActModel().getShow_other() == 1;
                    getCallback().bsShowOtherRecharge(showOtherRecharge);
                }
            }

            @Override
            public void onFinish()
            {
                super.onFinish();
                // Sends the model even when isOk was false, so the screen can end its loading
                // state either way.
                getCallback().bsRequestDataComplete(getActModel());
            }
        });
    }

    /**
     * Shares mRequestHandler with requestData, so starting either request cancels whichever one is
     * still pending.
     */
    public void requestFirstRechargeData()
    {
        cancelRequest();
        mRequestHandler = CommonInterface.requestFirstRecharge(new AppRequestCallback<App_rechargeActModel>()
        {
            @Override
            public void onSuccess()
            {
                if (getActModel().isOk())
                {
                    mExchangeRate = getActModel().getRate();

                    // 更新用户余额
                    long userDiamonds = getActModel().getDiamonds();
                    getCallback().bsUpdateUserDiamonds(userDiamonds);

                    // 支付方式
                    List<PayItemModel> listPayment = ((App_rechargeActModel) getActModel()).getPay_list();
                    getCallback().bsBsShowPayment(listPayment);

                    mListPaymentRuleCommon = ((App_rechargeActModel) getActModel()).getRule_list();
                    getCallback().bsShowPaymentRule(mListPaymentRuleCommon);

                    selectPaymentIfNeed(listPayment);

                    boolean showOtherRecharge = getActModel().getShow_other() == 1;
                    getCallback().bsShowOtherRecharge(showOtherRecharge);
                }
            }

            @Override
            public void onFinish()
            {
                super.onFinish();
                getCallback().bsRequestDataComplete(getActModel());
            }
        });
    }

    /**
     * 获得钻石和人民币的兑换比率
     */
    public int getExchangeRate()
    {
        return mExchangeRate;
    }

    /**
     * A method's own non-empty rule list wins over the common one; the common list is null if no
     * data has loaded yet.
     */
    public void selectPayment(PayItemModel item)
    {
        mPaymentId = item.getId();
        List<RuleItemModel> list = item.getRule_list();
        if (list != null && !list.isEmpty())
        {
            getCallback().bsShowPaymentRule(list);
        } else
        {
            getCallback().bsShowPaymentRule(mListPaymentRuleCommon);
        }
    }

    /**
     * Sends the chosen rule with money 0; a rule pick made before any payment method is chosen is
     * dropped and its id is not stored.
     */
    public void requestPaymentRule(RuleItemModel item)
    {
        if (mPaymentId <= 0)
        {
            return;
        }

        mPaymentRuleId = item.getId();

        requestPay(mPaymentId, mPaymentRuleId, 0);
    }

    /**
     * Sends rule id 0 with the typed amount, so the server gets either a rule or a custom amount,
     * never both.
     */
    public void requestPayOtherMoney()
    {
        if (mPaymentId <= 0)
        {
            return;
        }

        if (mRechargeMoney <= 0)
        {
            return;
        }
        requestPay(mPaymentId, 0, mRechargeMoney);
    }

    /**
     * onSuccess is left empty, and onFinish hides the progress and passes the pay model to the
     * callback for handling.
     */
    private void requestPay(int paymentId, int paymentRuleId, int rechargeMoney)
    {
        CommonInterface.requestPay(paymentId, paymentRuleId, rechargeMoney, new AppRequestCallback<App_payActModel>()
        {
            @Override
            public void onStart()
            {
                super.onStart();
                getProgress().bsShowProgress("");
            }

            @Override
            public void onError(Exception e)
            {
                super.onError(e);
            }

            @Override
            public void onFinish()
            {
                super.onFinish();
                getProgress().bsHideProgress();
                getCallback().bsRequestPayComplete(getActModel());
            }

            @Override
            public void onSuccess()
            {
            }
        });
    }

    /**
     * Keeps the earlier choice if its id is still in the new list; for example, mPaymentId 5 with
     * ids [3, 5] gives index 1.
     */
    private void selectPaymentIfNeed(List<PayItemModel> listPayment)
    {
        int selectIndex = -1;
        if (listPayment != null && listPayment.size() > 0)
        {
            for (int i = 0; i < listPayment.size(); i++)
            {
                PayItemModel item = listPayment.get(i);
                if (mPaymentId == item.getId())
                {
                    selectIndex = i;
                    break;
                }
            }
        }

        // Covers an empty or null list and an id that is no longer present: index 0 is shown as
        // selected, but mPaymentId is reset to 0, so pay calls are ignored until selectPayment
        // runs.
        if (selectIndex < 0)
        {
            selectIndex = 0;
            mPaymentId = 0;
        }

        getCallback().bsSelectPaymentIndex(selectIndex);
    }

    public void setRechargeMoney(int rechargeMoney)
    {
        mRechargeMoney = rechargeMoney;

        // Integer product of amount and rate, for example 10 × 10 = 100, widened to long for the
        // callback.
        int diamonds = rechargeMoney * mExchangeRate;
        getCallback().bsRateRechargeMoneyToDiamonds(diamonds);
    }

    /**
     * Clears the handle after cancelling, so calling this again does nothing.
     */
    private void cancelRequest()
    {
        if (mRequestHandler != null)
        {
            mRequestHandler.cancel();
            mRequestHandler = null;
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        cancelRequest();
    }
}
