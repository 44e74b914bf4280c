/*
 * Carries the payment type string together with parameter objects for Alipay and WeChat. Nothing
 * here checks that the object matching the type is present.
 */
package com.raltedex.live.module_model.payment;

/**
 * 第三方支付sdk的参数
 */
public class PaySdkModel
{
    /**
     * alipay 或 wxpay
     */
    private String pay_sdk_type;
    private MalipayModel malipay;
    private WxappModel wxapp;

    public String getPay_sdk_type()
    {
        return pay_sdk_type;
    }

    public MalipayModel getMalipay()
    {
        return malipay;
    }

    public WxappModel getWxapp()
    {
        return wxapp;
    }
}
