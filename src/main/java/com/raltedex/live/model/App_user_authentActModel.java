/*
 * Anchor verification response: extends the user info response with the details submitted earlier,
 * the chosen invite kind, and the reason given when review fails.
 */
package com.raltedex.live.model;

import com.raltedex.live.module_model.common.response.UserInfoResponse;

/**
 * 主播认证：用户（is_authentication：0未认证，1审核中，2已通过，3未通过）、提交过的资料和未通过的原因
 */
public class App_user_authentActModel extends UserInfoResponse
{
    private String name;
    private String mobile;
    private String identify_number;
    /**
     * 0不填，1邀请人（invite：用户id），2公会（invite_code：公会邀请码）
     */
    private int invite_type;
    /**
     * Inviter's user id, meaningful when invite_type is 1.
     */
    private String invite;
    /**
     * Guild invite code, meaningful when invite_type is 2.
     */
    private String invite_code;
    /**
     * Rejection reason, relevant when is_authentication is 3 (not approved).
     */
    private String reason;

    public String getName()
    {
        return name;
    }

    public String getMobile()
    {
        return mobile;
    }

    public String getIdentify_number()
    {
        return identify_number;
    }

    public int getInvite_type()
    {
        return invite_type;
    }

    public String getInvite()
    {
        return invite;
    }

    public String getInvite_code()
    {
        return invite_code;
    }

    public String getReason()
    {
        return reason;
    }
}
