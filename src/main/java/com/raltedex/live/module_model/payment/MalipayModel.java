/*
 * Holds the signed Alipay order string as one value that this class never parses.
 */
package com.raltedex.live.module_model.payment;

/**
 * 支付宝支付参数
 */
public class MalipayModel
{
    /**
     * 签名后的订单信息
     */
    private String order_spec_sign;

    public String getOrder_spec_sign()
    {
        return order_spec_sign;
    }
}
