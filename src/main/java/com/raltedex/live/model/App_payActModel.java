/*
 * Result of placing a recharge order: either parameters handed to a third-party payment SDK, or a
 * web payment address that, when non-empty, sends the payment through a web page instead.
 */
package com.raltedex.live.model;

import com.raltedex.live.module_model.http.BaseResponse;
import com.raltedex.live.module_model.payment.PayModel;

/**
 * 充值下单结果
 */
public class App_payActModel extends BaseResponse
{
    /**
     * 第三方sdk支付参数
     */
    private PayModel pay;
    /**
     * 网页支付的地址，不为空时打开网页支付
     */
    private String url;

    public PayModel getPay()
    {
        return pay;
    }

    public String getUrl()
    {
        return url;
    }
}
