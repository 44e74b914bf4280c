package com.raltedex.live.module.im.model;

import com.raltedex.live.module_model.http.BaseResponse;

/**
 * IM登录签名
 */
public class User_usersigResponse extends BaseResponse
{
    private String usersig;

    public String getUsersig()
    {
        return usersig;
    }

    public void setUsersig(String usersig)
    {
        this.usersig = usersig;
    }
}
