/*
 * Reply to an SMS code request; it adds only the resend wait time to BaseResponse.
 */
package com.raltedex.live.module.login.model;

import com.raltedex.live.module_model.http.BaseResponse;

/**
 * 发送短信验证码
 */
public class Login_send_mobile_verifyResponse extends BaseResponse
{
    /**
     * 再次发送的等待时间（秒）
     */
    private int time;

    public int getTime()
    {
        return time;
    }
}
