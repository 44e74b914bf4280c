package com.raltedex.live.module.im.utils;

import android.text.TextUtils;

import com.raltedex.live.module.im.handler.IMJoinAppGroupHandler;
import com.raltedex.live.module.im.handler.IMLoginHandler;
import com.raltedex.live.module.im.stream.IMStreamInfoGetter;
import com.raltedex.live.module.log.AppLogger;
import com.sd.lib.im.FIMManager;
import com.sd.lib.im.callback.FIMResultCallback;
import com.sd.lib.log.FLogger;
import com.tencent.imsdk.TIMManager;

/**
 * IM登录、退出和全局群组
 */
public class IMBusiness
{
    private IMBusiness()
    {
    }

    /**
     * 登录IM（向服务端请求签名后登录，成功后加入全体用户群组和在线用户群组）
     */
    public static void login()
    {
        IMLoginHandler.getInstance().start();
    }

    /**
     * 退出IM
     */
    public static void logout()
    {
        IMLoginHandler.getInstance().cancel();
        IMJoinAppGroupHandler.getInstance().cancel();
        TIMManager.getInstance().logout(null);
    }

    /**
     * 加入全体用户群组（失败时重试）
     */
    public static void joinAppGroup()
    {
        IMJoinAppGroupHandler.getInstance().start();
    }

    /**
     * 加入在线用户群组
     */
    public static void joinOnlineGroup()
    {
        final String groupId = IMStreamInfoGetter.DEFAULT.imGetOnlineGroupId();
        if (TextUtils.isEmpty(groupId))
        {
            return;
        }

        FIMManager.getInstance().joinGroup(groupId, new FIMResultCallback()
        {
            @Override
            public void onSuccess(Object obj)
            {
                FLogger.get(AppLogger.class).info(IMBusiness.class.getSimpleName() + " joinOnlineGroup onSuccess");
            }

            @Override
            public void onError(int code, String desc)
            {
                FLogger.get(AppLogger.class).severe(IMBusiness.class.getSimpleName() + " joinOnlineGroup onError: " + code + " " + desc);
            }
        });
    }
}
