/*
 * Contract for user data: the logged-in user's cached model is returned directly, while any user
 * by id is requested and delivered through a callback.
 */
package com.raltedex.live.module.common.stream;

import com.raltedex.live.module.common.model.UserModel;
import com.sd.lib.stream.FStream;
import com.sd.libcore.utils.FCommonCallback;

/**
 * 用户信息
 */
public interface ComStreamUserInfoGetter extends FStream
{
    ComStreamUserInfoGetter DEFAULT = new ProxyBuilder().build(ComStreamUserInfoGetter.class);

    /**
     * 当前登录用户（本地缓存）
     */
    UserModel comGetUserInfo();

    /**
     * 请求用户信息
     */
    void comRequestUserInfo(String userId, FCommonCallback<UserModel> callback);
}
