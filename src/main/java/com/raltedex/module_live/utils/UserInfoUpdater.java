/*
 * Refreshes the signed-in user's profile from the server under a network retry handler, and saves
 * the returned user locally when the response is ok. Each onRetry call makes one request and
 * reports its outcome through the session; the base handler decides whether another attempt
 * follows. The singleton lives only while the handler runs: once it reports it has stopped, the
 * static instance is cleared, so the next getInstance call builds a fresh handler.
 */
package com.raltedex.module_live.utils;

import com.raltedex.live.common.CommonInterface;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.live.module.log.AppLogger;
import com.raltedex.live.module_model.common.response.UserInfoResponse;
import com.raltedex.module_common.dao.UserModelDao;
import com.sd.lib.context.FContext;
import com.sd.lib.log.FLogger;
import com.sd.lib.log.ext.FLogBuilder;
import com.sd.lib.retry.FNetRetryHandler;
import com.sd.lib.retry.FRetryHandler;

/**
 * 更新用户信息工具
 */
public class UserInfoUpdater extends FNetRetryHandler {
    private static UserInfoUpdater sInstance;

    /**
     * 获得实例
     */
    public static synchronized UserInfoUpdater getInstance() {
        // Created on demand under the class lock. The same lock guards the reset in
        // onStateChanged, so creating and clearing the instance never interleave.
        if (sInstance == null) {
            sInstance = new UserInfoUpdater();
        }
        return sInstance;
    }

    private UserInfoUpdater() {
        super(FContext.get(), 5);
    }

    @Override
    protected void onStateChanged(boolean started) {
        super.onStateChanged(started);
        FLogger.get(AppLogger.class).info(new FLogBuilder()
                .clazz(UserInfoUpdater.class)
                .add("onStateChanged")
                .pair("started", started).toString());

        // After a stop, a caller that still holds the old instance keeps a handler that
        // getInstance will no longer return. Callers should fetch the instance again rather than
        // cache it.
        synchronized (UserInfoUpdater.class) {
            if (!started) {
                sInstance = null;
            }
        }
    }

    @Override
    protected void onRetry(final FRetryHandler.LoadSession session) {
        FLogger.get(AppLogger.class).info(new FLogBuilder()
                .clazz(UserInfoUpdater.class)
                .add("onRetry")
                .pair("retryCount", getRetryCount()).toString());

        // Marks this attempt as loading before the asynchronous request. Every path below must end
        // it with onLoadFinish or onLoadError.
        session.onLoading();
        CommonInterface.requestMyUserInfo(new AppRequestCallback<UserInfoResponse>() {
            @Override
            public void onSuccess() {
                FLogger.get(AppLogger.class).info(new FLogBuilder()
                        .clazz(UserInfoUpdater.class)
                        .add("onRetry onSuccess")
                        .pair("status", getActModel().getStatus())
                        .pair("msg", getActModel().getError())
                        .toString());

                // A response that arrives but is not ok is reported as a load error, exactly like
                // a transport failure.
                if (getActModel().isOk()) {
                    // The finish is reported before the user is saved. A null user still counts as
                    // success, and nothing is stored.
                    session.onLoadFinish();
                    //数据库更新
                    UserModel user = getActModel().getUser();
                    if (user != null) {
                        UserModelDao.insertOrUpdate(user);
                    }
                } else {
                    session.onLoadError();
                }
            }

            @Override
            public void onError(Exception e) {
                // Calls the base callback's own error handling before reporting this attempt as
                // failed.
                super.onError(e);
                FLogger.get(AppLogger.class).severe(new FLogBuilder()
                        .clazz(UserInfoUpdater.class)
                        .add("onRetry onError")
                        .toString(), e);
                session.onLoadError();
            }
        });
    }

    @Override
    protected void onRetryMaxCount() {
        // Only logs after the base class has handled reaching the retry limit.
        super.onRetryMaxCount();
        FLogger.get(AppLogger.class).severe(new FLogBuilder()
                .clazz(UserInfoUpdater.class)
                .add("onRetryMaxCount")
                .toString());
    }
}
