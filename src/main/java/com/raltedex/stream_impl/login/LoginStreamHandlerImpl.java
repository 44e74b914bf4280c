/*
 * Reacts to login events from the login module. On success it logs, passes the user to
 * LoginSuccessHandler, opens the main activity and tags crash reports with the user id. On a login
 * tip it stores the first-login flag and new level into the saved InitActModel.
 */
package com.raltedex.stream_impl.login;

import android.app.Activity;

import com.raltedex.live.common.LoginSuccessHandler;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module.log.AppLogger;
import com.raltedex.live.module.login.stream.LoginStreamHandler;
import com.raltedex.live.module_model.init.InitActModel;
import com.raltedex.module_common.dao.InitActModelDao;
import com.raltedex.module_init.business.InitBusiness;
import com.sd.lib.log.FLogger;
import com.sd.lib.stream.FStream;
import com.tencent.bugly.crashreport.CrashReport;

public class LoginStreamHandlerImpl implements LoginStreamHandler
{
    @Override
    public void loginHandleLoginSuccess(Activity activity, UserModel user)
    {
        // The user must be non-null here, since getUser_id is called without a check both in the
        // log and below.
        FLogger.get(AppLogger.class).info("Login loginHandleLoginSuccess: " + activity + " user: " + user.getUser_id());
        LoginSuccessHandler.handle(user);
        InitBusiness.startMainActivity(activity);
        CrashReport.setUserId(user.getUser_id());
    }

    @Override
    public void loginHandleLoginTips(boolean isFirst, int newLevel)
    {
        String msg = "Login loginHandleLoginTips firstLogin:" + isFirst + " newLevel:" + newLevel;
        FLogger.get(AppLogger.class).info(msg);

        InitActModel initActModel = InitActModelDao.query();
        if (initActModel != null)
        {
            // The boolean is stored as an int flag, 1 for true and 0 for false, and the model is
            // saved back. Without a stored model the tip is only logged.
            initActModel.setFirst_login(isFirst ? 1 : 0);
            initActModel.setNew_level(newLevel);
            InitActModelDao.insertOrUpdate(initActModel);
        }
    }

    @Override
    public Object getTagForStream(Class<? extends FStream> clazz)
    {
        return null;
    }
}
