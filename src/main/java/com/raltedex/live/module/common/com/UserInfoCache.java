/*
 * Returns the locally stored user through one shared instance, but only when that user's id
 * matches the requested one.
 */
package com.raltedex.live.module.common.com;

import android.text.TextUtils;

import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.module_common.dao.UserModelDao;

/**
 * 本地已有的用户信息
 */
public class UserInfoCache
{
    private static final UserInfoCache sInstance = new UserInfoCache();

    private UserInfoCache()
    {
    }

    public static UserInfoCache getInstance()
    {
        return sInstance;
    }

    /**
     * 本地有该用户的信息时返回，否则返回null（当前登录用户存在本地）
     */
    public UserModel get(String userId)
    {
        final UserModel user = UserModelDao.query();
        // The DAO is read on every call. TextUtils.equals treats two nulls as equal, so a null
        // userId matches a stored user whose id is also null.
        if (user != null && TextUtils.equals(user.getUser_id(), userId))
        {
            return user;
        }
        return null;
    }
}
