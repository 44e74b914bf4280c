package com.raltedex.live.event;

/**
 * 微信支付结果
 */
public class EWxPayResultCodeComplete
{
    /**
     * 微信返回的errCode：0成功，-1错误，-2取消
     */
    public int WxPayResultCode;
}
