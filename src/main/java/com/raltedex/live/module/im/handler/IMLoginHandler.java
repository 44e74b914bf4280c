/*
 * Logs the current app user into Tencent IM as a retrying network task. Each attempt checks the
 * app user id and the SDK login state, fetches a user signature from the app server, sets up the
 * SDK once with the configured app id, and logs in. Success joins the app and online groups and
 * notifies IMStreamHandler. Missing inputs cancel the task, request and login failures report an
 * error to the retry session, and after the last attempt the stored error is passed to
 * imLoginError.
 */
package com.raltedex.live.module.im.handler;

import android.text.TextUtils;

import com.raltedex.live.module.common.stream.ComStreamUserIdGetter;
import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.live.module.im.ModuleIM;
import com.raltedex.live.module.im.common.IMInterface;
import com.raltedex.live.module.im.model.User_usersigResponse;
import com.raltedex.live.module.im.stream.IMStreamHandler;
import com.raltedex.live.module.im.stream.IMStreamInfoGetter;
import com.raltedex.live.module.im.utils.IMBusiness;
import com.raltedex.live.module.log.AppLogger;
import com.sd.lib.context.FContext;
import com.sd.lib.log.FLogger;
import com.sd.lib.log.ext.FLogBuilder;
import com.sd.lib.retry.FNetRetryHandler;
import com.sd.lib.retry.FRetryHandler;
import com.sd.lib.utils.FNumberUtil;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConnListener;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMSdkConfig;
import com.tencent.imsdk.TIMUserConfig;
import com.tencent.imsdk.TIMUserStatusListener;

public class IMLoginHandler extends FNetRetryHandler
{
    /**
     * Set only after a successful TIM login, so getUserSig returns null until then.
     */
    private String mUserSig;
    /**
     * mErrorCode changes only on a TIM login error, while mErrorMsg is also set by failed
     * signature requests. After a signature failure, the reported code is therefore -1 or a code
     * left from an earlier TIM failure.
     */
    private int mErrorCode = -1;
    private String mErrorMsg;

    /**
     * Not cleared when the task stops, so later getInstance calls return the same handler with its
     * stored signature and error state.
     */
    private static IMLoginHandler sInstance;

    public static synchronized IMLoginHandler getInstance()
    {
        if (sInstance == null)
        {
            sInstance = new IMLoginHandler();
        }
        return sInstance;
    }

    private IMLoginHandler()
    {
        super(FContext.get(), 10);
    }

    public String getUserSig()
    {
        return mUserSig;
    }

    @Override
    protected void onStateChanged(boolean started)
    {
        super.onStateChanged(started);
        if (started)
        {
            FLogger.get(AppLogger.class).info(new FLogBuilder()
                    .clazz(IMLoginHandler.class)
                    .add("start").toString());
        } else
        {
            FLogger.get(AppLogger.class).info(new FLogBuilder()
                    .clazz(IMLoginHandler.class)
                    .add("stop").toString());
        }
    }

    @Override
    protected void onRetry(final FRetryHandler.LoadSession session)
    {
        // SDK state is read once at the start of the attempt, logged, and then used by the checks
        // below. A missing app user id cancels the task outright.
        final boolean isInited = TIMManager.getInstance().isInited();
        final int loginStatus = TIMManager.getInstance().getLoginStatus();
        final String loginUser = TIMManager.getInstance().getLoginUser();
        final String userId = ComStreamUserIdGetter.DEFAULT.comGetUserId();

        FLogger.get(AppLogger.class).info(new FLogBuilder()
                .clazz(IMLoginHandler.class)
                .add("onRetry")
                .pair("count", getRetryCount())
                .pair("isInited", isInited)
                .pair("loginStatus", loginStatus)
                .pair("loginUser", loginUser)
                .pair("userId", userId)
                .toString()
        );

        if (TextUtils.isEmpty(userId))
        {
            FLogger.get(AppLogger.class).info(new FLogBuilder()
                    .clazz(IMLoginHandler.class)
                    .add("onRetry cancelled userId is empty")
                    .toString()
            );
            cancel();
            return;
        }

        // 2：正在登录
        if (loginStatus == 2)
        {
            FLogger.get(AppLogger.class).info(new FLogBuilder()
                    .clazz(IMLoginHandler.class)
                    .add("onRetry cancelled status loading")
                    .toString()
            );
            cancel();
            return;
        }

        // 1：已登录
        if (loginStatus == 1)
        {
            // When a different account is logged in, logout starts with no callback. The attempt
            // goes straight on to fetch a signature without waiting for the logout.
            if (!userId.equals(loginUser))
            {
                FLogger.get(AppLogger.class).info(new FLogBuilder()
                        .clazz(IMLoginHandler.class)
                        .add("try logout old user")
                        .toString()
                );
                TIMManager.getInstance().logout(null);
            }
        }

        FLogger.get(AppLogger.class).info(new FLogBuilder()
                .clazz(IMLoginHandler.class)
                .add("requestUsersig")
                .toString()
        );

        // The session stays loading across the signature request and the TIM login, and is closed
        // in the callbacks of either step.
        session.onLoading();
        IMInterface.requestUsersig(new AppRequestCallback<User_usersigResponse>()
        {
            @Override
            public void onSuccess()
            {
                FLogger.get(AppLogger.class).info(new FLogBuilder()
                        .clazz(IMLoginHandler.class)
                        .add("requestUsersig onSuccess")
                        .pair("status", getActModel().getStatus())
                        .pair("msg", getActModel().getError())
                        .toString()
                );

                // A server reply that is not ok stores its status and error text as the message
                // and fails this attempt.
                if (getActModel().isOk())
                {
                    loginIM(userId, getActModel().getUsersig(), session);
                } else
                {
                    mErrorMsg = "请求接口失败：" + getActModel().getStatus() + " " + getActModel().getError();
                    session.onLoadError();
                }
            }

            @Override
            public void onError(Exception e)
            {
                super.onError(e);

                FLogger.get(AppLogger.class).severe(new FLogBuilder()
                        .clazz(IMLoginHandler.class)
                        .add("requestUsersig onError")
                        .toString()
                        , e
                );
                // The exception's string form is appended to the message; mErrorCode keeps its
                // earlier value.
                mErrorMsg = "请求接口失败：" + e;
                session.onLoadError();
            }

            @Override
            public void onCancel()
            {
                super.onCancel();

                FLogger.get(AppLogger.class).info(new FLogBuilder()
                        .clazz(IMLoginHandler.class)
                        .add("requestUsersig onCancel")
                        .toString()
                );
                // A cancelled request ends the session as finished, not as an error.
                session.onLoadFinish();
            }
        });
    }

    /**
     * Runs inside the signature callback. An empty signature, no login info, or an empty sdkAppId
     * or accountType cancels the whole task instead of counting as a failed attempt.
     */
    private void loginIM(final String userId, final String usersig, final FRetryHandler.LoadSession session)
    {
        if (TextUtils.isEmpty(usersig))
        {
            FLogger.get(AppLogger.class).info(new FLogBuilder()
                    .clazz(IMLoginHandler.class)
                    .add("loginIM cancelled usersig is empty")
                    .toString()
            );
            cancel();
            return;
        }

        final IMStreamInfoGetter.LoginInfo loginInfo = IMStreamInfoGetter.DEFAULT.imGetLoginInfo();
        if (loginInfo == null)
        {
            FLogger.get(AppLogger.class).info(new FLogBuilder()
                    .clazz(IMLoginHandler.class)
                    .add("loginIM cancelled loginInfo is null")
                    .toString()
            );
            cancel();
            return;
        }

        final String sdkAppId = loginInfo.sdkAppId;
        final String accountType = loginInfo.accountType;
        if (TextUtils.isEmpty(sdkAppId) || TextUtils.isEmpty(accountType))
        {
            FLogger.get(AppLogger.class).info(new FLogBuilder()
                    .clazz(IMLoginHandler.class)
                    .add("loginIM cancelled sdkAppId or accountType is empty")
                    .toString()
            );
            cancel();
            return;
        }

        // The SDK is set up before the first login call. Later attempts skip setup because
        // initIMSDK returns early once the SDK reports itself initialised.
        initIMSDK(sdkAppId);

        FLogger.get(AppLogger.class).info(new FLogBuilder()
                .clazz(IMLoginHandler.class)
                .add("loginIM start")
                .pair("userId", userId)
                .pair("sdkAppId", sdkAppId)
                .toString()
        );
        TIMManager.getInstance().login(userId, usersig, new TIMCallBack()
        {
            @Override
            public void onError(int i, String s)
            {
                FLogger.get(AppLogger.class).severe(new FLogBuilder()
                        .clazz(IMLoginHandler.class)
                        .add("loginIM onError")
                        .pair("code", i)
                        .pair("desc", s)
                        .toString()
                );

                mErrorCode = i;
                mErrorMsg = s;
                session.onLoadError();
            }

            @Override
            public void onSuccess()
            {
                FLogger.get(AppLogger.class).info(new FLogBuilder()
                        .clazz(IMLoginHandler.class)
                        .add("loginIM onSuccess")
                        .toString()
                );

                // The signature is stored and the session finished before the group joins start,
                // so getUserSig already returns the new value when imLoginSuccess runs.
                mUserSig = usersig;
                session.onLoadFinish();
                IMBusiness.joinAppGroup();
                IMBusiness.joinOnlineGroup();
                IMStreamHandler.DEFAULT.imLoginSuccess();
            }
        });
    }

    private void initIMSDK(String sdkAppId)
    {
        // After the SDK is initialised this returns at once, so the user config, its listeners and
        // the message listener are installed only on the first setup.
        if (TIMManager.getInstance().isInited())
        {
            return;
        }

        // The app id string is converted with FNumberUtil.getInt, with 0 passed as the fallback
        // value.
        TIMSdkConfig config = new TIMSdkConfig(FNumberUtil.getInt(sdkAppId, 0));
        config.setLogLevel(0);

        // The init result is only logged; setup and the login call go ahead even when it is false.
        boolean result = TIMManager.getInstance().init(FContext.get(), config);
        FLogger.get(AppLogger.class).info(new FLogBuilder()
                .clazz(IMLoginHandler.class)
                .add("initIMSDK")
                .pair("result", result)
                .toString()
        );

        TIMUserConfig userConfig = new TIMUserConfig();
        userConfig.setConnectionListener(new TIMConnListener()
        {
            @Override
            public void onConnected()
            {
                FLogger.get(AppLogger.class).info(new FLogBuilder()
                        .clazz(IMLoginHandler.class)
                        .add("TIMConnListener onConnected")
                        .toString()
                );
            }

            @Override
            public void onDisconnected(int i, String s)
            {
                FLogger.get(AppLogger.class).info(new FLogBuilder()
                        .clazz(IMLoginHandler.class)
                        .add("TIMConnListener onDisconnected")
                        .pair("code", i)
                        .pair("desc", s)
                        .toString()
                );
            }

            @Override
            public void onWifiNeedAuth(String s)
            {
                FLogger.get(AppLogger.class).info(new FLogBuilder()
                        .clazz(IMLoginHandler.class)
                        .add("TIMConnListener onWifiNeedAuth")
                        .pair("string", s)
                        .toString()
                );
            }
        });
        userConfig.setUserStatusListener(new TIMUserStatusListener()
        {
            @Override
            public void onForceOffline()
            {
                FLogger.get(AppLogger.class).info(new FLogBuilder()
                        .clazz(IMLoginHandler.class)
                        .add("TIMUserStatusListener onForceOffline")
                        .toString()
                );
                IMStreamHandler.DEFAULT.imForceOffline();
            }

            @Override
            public void onUserSigExpired()
            {
                FLogger.get(AppLogger.class).info(new FLogBuilder()
                        .clazz(IMLoginHandler.class)
                        .add("TIMUserStatusListener onUserSigExpired")
                        .toString()
                );
                // An expired signature leads to a new call to IMBusiness.login.
                IMBusiness.login();
            }
        });
        TIMManager.getInstance().setUserConfig(userConfig);
        // The message listener is registered after the user config is set, and
        // registerMessageListener removes any earlier registration first.
        ModuleIM.registerMessageListener();

        FLogger.get(AppLogger.class).info(new FLogBuilder()
                .clazz(IMLoginHandler.class)
                .add("initIMSDK finish")
                .toString()
        );
    }

    @Override
    protected void onRetryMaxCount()
    {
        super.onRetryMaxCount();
        FLogger.get(AppLogger.class).severe(new FLogBuilder()
                .clazz(IMLoginHandler.class)
                .add("onRetryMaxCount")
                .toString()
        );
        // Reports the last stored error. For example, if every attempt failed at the signature
        // request and no TIM error was ever seen, the code is -1 and the message carries the
        // request-failure text.
        IMStreamHandler.DEFAULT.imLoginError(mErrorCode, mErrorMsg);
    }
}
