/*
 * Supplies IM settings read fresh from the stored InitActModel on every call: the SDK app id and
 * account type for login, and the online and full group ids. Each getter returns null while no
 * init model has been stored.
 */
package com.raltedex.stream_impl.im;

import com.raltedex.live.module.im.stream.IMStreamInfoGetter;
import com.raltedex.live.module_model.init.InitActModel;
import com.raltedex.module_common.dao.InitActModelDao;
import com.sd.lib.stream.FStream;

public class IMStreamInfoGetterImpl implements IMStreamInfoGetter
{
    @Override
    public LoginInfo imGetLoginInfo()
    {
        InitActModel initActModel = InitActModelDao.query();

        if (initActModel == null)
        {
            // Null login info signals that IM cannot log in yet, because the init data has not
            // been saved.
            return null;
        }

        LoginInfo loginInfo = new LoginInfo();
        loginInfo.sdkAppId = initActModel.getSdkappid();
        loginInfo.accountType = initActModel.getAccountType();
        return loginInfo;
    }

    @Override
    public String imGetOnlineGroupId()
    {
        InitActModel initActModel = InitActModelDao.query();

        if (initActModel == null)
        {
            return null;
        }

        return initActModel.getOn_line_group_id();
    }

    @Override
    public String imGetAppGroupId()
    {
        InitActModel initActModel = InitActModelDao.query();
        if (initActModel == null)
        {
            return null;
        }
        return initActModel.getFull_group_id();
    }

    @Override
    public Object getTagForStream(Class<? extends FStream> clazz)
    {
        return null;
    }
}
