/*
 * Answers login-screen questions from locally stored data. Channel switches, privacy and agreement
 * titles, and the password and code login switches come from InitActModel. The password-set state
 * comes from UserModel, and the visitor id comes from the device unique id. Each getter queries
 * its DAO again, so results follow the latest stored data. With no stored model, channel checks
 * give false, titles give an empty string and int switches give 0.
 */
package com.raltedex.stream_impl.login;

import com.raltedex.live.common.AppRuntimeWorker;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module.login.stream.LoginStreamInfo;
import com.raltedex.live.module_model.init.InitActModel;
import com.raltedex.module_common.dao.InitActModelDao;
import com.raltedex.module_common.dao.UserModelDao;
import com.sd.lib.stream.FStream;

public class LoginStreamInfoImpl implements LoginStreamInfo
{
    @Override
    public boolean loginIsWechatEnable()
    {
        InitActModel initActModel = InitActModelDao.query();
        if (initActModel == null)
        {
            return false;
        }
        // Only the exact value 1 enables a channel; 0, 2 or any other number reads as disabled.
        // The QQ, Sina, mobile and visitor checks below follow the same rule.
        return initActModel.getHas_wx_login() == 1;
    }

    @Override
    public boolean loginIsQQEnable()
    {
        InitActModel initActModel = InitActModelDao.query();
        if (initActModel == null)
        {
            return false;
        }
        return initActModel.getHas_qq_login() == 1;
    }

    @Override
    public boolean loginIsSinaEnable()
    {
        InitActModel initActModel = InitActModelDao.query();
        if (initActModel == null)
        {
            return false;
        }
        return initActModel.getHas_sina_login() == 1;
    }

    @Override
    public boolean loginIsMobileEnable()
    {
        InitActModel initActModel = InitActModelDao.query();
        if (initActModel == null)
        {
            return false;
        }
        return initActModel.getHas_mobile_login() == 1;
    }

    @Override
    public boolean loginIsVisitorEnable()
    {
        InitActModel initActModel = InitActModelDao.query();
        if (initActModel == null)
        {
            return false;
        }
        return initActModel.getHas_visitors_login() == 1;
    }

    @Override
    public String loginGetPrivacyTitle()
    {
        InitActModel model = InitActModelDao.query();
        if (null == model)
        {
            return "";
        }
        // The stored title is returned as is; the empty-string fallback applies only when no init
        // model exists at all.
        return model.getPrivacy_title();
    }

    @Override
    public String loginGetAgreementTitle()
    {
        InitActModel model = InitActModelDao.query();
        if (null == model)
        {
            return "";
        }
        return model.getUser_agreement_title();
    }

    @Override
    public String loginGetLoginVisitorId()
    {
        // The visitor id does not depend on init data, so it is available even before any init
        // model is stored.
        return AppRuntimeWorker.getDeviceUniqueId();
    }

    @Override
    public int openPwdLogin()
    {
        InitActModel model = InitActModelDao.query();
        if (null == model)
        {
            return 0;
        }
        // The raw int switch is passed through unchanged, so the caller decides what each value
        // means.
        return model.getOpen_pwd_login();
    }

    @Override
    public int openCodeLogin()
    {
        InitActModel model = InitActModelDao.query();
        if (null == model)
        {
            return 0;
        }
        return model.getOpen_code_login();
    }

    @Override
    public int isSetPwd()
    {
        // This reads the stored user record, not the init model, so a missing user gives 0 just as
        // a missing init model does for the switches above.
        UserModel model = UserModelDao.query();
        if (null == model)
        {
            return 0;
        }
        return model.getIs_set_pwd();
    }

    @Override
    public Object getTagForStream(Class<? extends FStream> clazz)
    {
        return null;
    }
}
