/*
 * WeChat app payment parameters, held as received and exposed only through getters. The timestamp
 * is a long while the others are strings, and nothing here converts or validates any of them.
 */
package com.raltedex.live.module_model.payment;

/**
 * 微信支付参数
 */
public class WxappModel
{
    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private long timestamp;
    private String packagevalue;
    private String sign;

    public String getAppid()
    {
        return appid;
    }

    public String getPartnerid()
    {
        return partnerid;
    }

    public String getPrepayid()
    {
        return prepayid;
    }

    public String getNoncestr()
    {
        return noncestr;
    }

    public long getTimestamp()
    {
        return timestamp;
    }

    public String getPackagevalue()
    {
        return packagevalue;
    }

    public String getSign()
    {
        return sign;
    }
}
