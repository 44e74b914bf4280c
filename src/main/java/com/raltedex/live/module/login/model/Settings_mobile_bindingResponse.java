/*
 * Binding reply that adds the updated user and three int flags to BaseResponse. Each flag uses 1
 * for yes and is returned unchanged by its getter. There are no setters.
 */
package com.raltedex.live.module.login.model;

import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module_model.http.BaseResponse;

/**
 * 绑定手机、绑定微信
 */
public class Settings_mobile_bindingResponse extends BaseResponse
{
    private UserModel user_info;
    /**
     * 1-已绑定微信
     */
    private int binding_wx;
    /**
     * 1-已绑定手机
     */
    private int mobile_exist;
    /**
     * 1-已关注公众号
     */
    private int subscribe;

    public UserModel getUser_info()
    {
        return user_info;
    }

    public int getBinding_wx()
    {
        return binding_wx;
    }

    public int getMobile_exist()
    {
        return mobile_exist;
    }

    public int getSubscribe()
    {
        return subscribe;
    }
}
