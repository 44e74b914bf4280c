/*
 * Server response that carries the address of the page showing the agreement a user accepts before
 * going live.
 */
package com.raltedex.live.model;

import com.raltedex.live.module_model.http.BaseResponse;

/**
 * 开播协议：协议页面的地址
 */
public class App_live_agreementActModel extends BaseResponse
{
    private String url;

    public String getUrl()
    {
        return url;
    }
}
