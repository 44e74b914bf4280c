/*
 * Immutable event that carries one user model as a final public reference.
 */
package com.raltedex.live.event;

import com.raltedex.live.module.common.model.UserModel;

/**
 * 本地保存的用户信息更新
 */
public class EUpdateUserInfo
{
    public final UserModel user;

    public EUpdateUserInfo(UserModel user)
    {
        this.user = user;
    }
}
