/*
 * Login reply that adds the user record and several int status fields to BaseResponse. All fields
 * have getters and no setters, so client code only reads this object. For each flag whose meaning
 * is documented, 1 means yes.
 */
package com.raltedex.live.module.login.model;

import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module_model.http.BaseResponse;

/**
 * 登录返回
 */
public class Login_commonResponse extends BaseResponse
{
    private UserModel user_info;
    /**
     * 1-首次登录
     */
    private int first_login;
    /**
     * Exposed unchanged through getNew_level; no meaning for its values is stated in this class.
     */
    private int new_level;
    /**
     * 1-需要完善资料
     */
    private int is_lack;
    /**
     * 1-第三方登录需要绑定手机
     */
    private int need_bind_mobile;

    public UserModel getUser_info()
    {
        return user_info;
    }

    public int getFirst_login()
    {
        return first_login;
    }

    public int getNew_level()
    {
        return new_level;
    }

    public int getIs_lack()
    {
        return is_lack;
    }

    public int getNeed_bind_mobile()
    {
        return need_bind_mobile;
    }
}
