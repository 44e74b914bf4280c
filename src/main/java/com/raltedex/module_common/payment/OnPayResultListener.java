/*
 * Callback for aggregate payment results, carrying the payment id, order id and trade number.
 */
package com.raltedex.module_common.payment;

/**
 * 聚合支付结果
 */
public interface OnPayResultListener
{
    void onSuccess(Integer paymentId, String order_id, String out_trade_no);

    void onFailed(Integer paymentId, String order_id, String out_trade_no);
}
