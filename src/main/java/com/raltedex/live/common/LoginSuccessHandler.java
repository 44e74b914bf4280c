/*
 * Saves the logged-in user through UserModelDao.insertOrUpdate; the class only exposes this static
 * method.
 */
package com.raltedex.live.common;

import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.module_common.dao.UserModelDao;

/**
 * 登录成功后的处理
 */
public class LoginSuccessHandler
{
    private LoginSuccessHandler()
    {
    }

    /**
     * 保存登录的用户，之后进入主页时读取
     */
    public static void handle(UserModel user)
    {
        UserModelDao.insertOrUpdate(user);
    }
}
