/*
 * Reply saying whether an image captcha is required, plus the captcha image address.
 */
package com.raltedex.live.module.login.model;

import com.raltedex.live.module_model.http.BaseResponse;

/**
 * 是否需要图形验证码（status 1需要）
 */
public class Login_is_user_verifyResponse extends BaseResponse
{
    /**
     * 图形验证码地址
     */
    private String verify_url;

    public String getVerify_url()
    {
        return verify_url;
    }
}
