/*
 * Wraps the payment SDK parameters; the setter lets a caller replace them or set them to null.
 */
package com.raltedex.live.module_model.payment;

/**
 * 支付参数
 */
public class PayModel
{
    private PaySdkModel sdk_code;

    public PaySdkModel getSdk_code()
    {
        return sdk_code;
    }

    public void setSdk_code(PaySdkModel sdk_code)
    {
        this.sdk_code = sdk_code;
    }
}
