/*
 * Starts payment after a recharge order succeeds, or when a page hands over SDK parameters.
 * dealPayRequestSuccess opens LivePayWebViewActivity when the order has a URL, and otherwise pays
 * with the order's PayModel. payAlipay and payWxPay wrap the SDK parameters in a new PayModel.
 * Every path that pays goes through pay, which hands the model to AppPayHandler.INSTANCE and turns
 * each of its four callbacks into a toast plus one PayResultListner call.
 */
package com.raltedex.module_common.payment;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.raltedex.live.activity.LivePayWebViewActivity;
import com.raltedex.live.model.App_payActModel;
import com.raltedex.live.module_model.payment.PayModel;
import com.raltedex.live.module_model.payment.PaySdkModel;
import com.raltedex.live.payment.AppPayHandler;
import com.sd.lib.utils.context.FToast;

/**
 * 调起支付
 */
public class CommonOpenSDK
{
    private CommonOpenSDK()
    {
    }

    /**
     * 充值下单成功后支付：有网页地址时打开网页支付，否则调起第三方sdk
     *
     * @param jbfListener 聚合支付的回调，没有聚合支付时不回调
     */
    public static void dealPayRequestSuccess(App_payActModel model, Activity activity, PayResultListner listener, OnPayResultListener jbfListener)
    {
        // With a URL, the web page takes over, and listener gets no callback from here.
        if (!TextUtils.isEmpty(model.getUrl()))
        {
            Intent intent = new Intent(activity, LivePayWebViewActivity.class);
            intent.putExtra(LivePayWebViewActivity.EXTRA_URL, model.getUrl());
            activity.startActivity(intent);
            return;
        }
        pay(model.getPay(), activity, listener);
    }

    /**
     * 支付宝支付
     */
    public static void payAlipay(PaySdkModel model, Activity activity, PayResultListner listener)
    {
        paySdk(model, activity, listener);
    }

    /**
     * 微信支付，结果由EWxPayResultCodeComplete返回
     */
    public static void payWxPay(PaySdkModel model, Activity activity, PayResultListner listener)
    {
        // Follows the same path as payAlipay; only the model passed in differs.
        paySdk(model, activity, listener);
    }

    private static void paySdk(PaySdkModel model, Activity activity, PayResultListner listener)
    {
        final PayModel payModel = new PayModel();
        payModel.setSdk_code(model);
        pay(payModel, activity, listener);
    }

    /**
     * 结果以toast提示，并通知listener
     */
    private static void pay(PayModel model, Activity activity, final PayResultListner listener)
    {
        AppPayHandler.INSTANCE.pay(model, activity, new AppPayHandler.Callback()
        {
            @Override
            public void onSuccess()
            {
                FToast.show("支付成功");
                listener.onSuccess();
            }

            @Override
            public void onResult(String desc)
            {
                FToast.show(desc);
                // onResult means the outcome is still being confirmed, so listener gets onDealing.
                listener.onDealing();
            }

            @Override
            public void onCancel(String desc)
            {
                // Falls back to a default cancel message when desc is null or empty.
                FToast.show(TextUtils.isEmpty(desc) ? "已取消支付" : desc);
                listener.onCancel();
            }

            @Override
            public void onError(String desc)
            {
                FToast.show(desc);
                listener.onFail();
            }
        });
    }
}
