package com.raltedex.module_common.payment;

/**
 * 第三方支付结果
 */
public interface PayResultListner
{
    /**
     * 支付成功
     */
    void onSuccess();

    /**
     * 支付结果确认中
     */
    void onDealing();

    /**
     * 支付失败
     */
    void onFail();

    /**
     * 取消支付
     */
    void onCancel();

    /**
     * 网络错误
     */
    void onNetWork();

    /**
     * 其他结果
     */
    void onOther();
}
