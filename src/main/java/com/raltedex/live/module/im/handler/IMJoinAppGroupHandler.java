/*
 * Joins the app-wide IM group as a retrying network task and reports the result to
 * IMStreamHandler. One shared instance lives while the task runs, and when the task stops the
 * static reference is cleared, so the next getInstance builds a new handler. Each attempt reads
 * the group id afresh. After the last failed attempt, the most recent error code and message are
 * reported.
 */
package com.raltedex.live.module.im.handler;

import android.text.TextUtils;

import com.raltedex.live.module.im.stream.IMStreamHandler;
import com.raltedex.live.module.im.stream.IMStreamInfoGetter;
import com.raltedex.live.module.log.AppLogger;
import com.sd.lib.context.FContext;
import com.sd.lib.im.FIMManager;
import com.sd.lib.im.callback.FIMResultCallback;
import com.sd.lib.log.FLogger;
import com.sd.lib.retry.FNetRetryHandler;
import com.sd.lib.retry.FRetryHandler;

public class IMJoinAppGroupHandler extends FNetRetryHandler
{
    /**
     * Stays -1 until a join attempt fails. Both error fields hold only the latest failure and feed
     * onRetryMaxCount.
     */
    private int mErrorCode = -1;
    private String mErrorMsg;

    private static IMJoinAppGroupHandler sInstance;

    public static synchronized IMJoinAppGroupHandler getInstance()
    {
        if (sInstance == null)
        {
            sInstance = new IMJoinAppGroupHandler();
        }
        return sInstance;
    }

    private IMJoinAppGroupHandler()
    {
        super(FContext.get(), 10);
    }

    @Override
    protected void onStateChanged(boolean started)
    {
        super.onStateChanged(started);
        if (started)
        {
            FLogger.get(AppLogger.class).info(IMJoinAppGroupHandler.class.getSimpleName() + " start");
        } else
        {
            FLogger.get(AppLogger.class).info(IMJoinAppGroupHandler.class.getSimpleName() + " stop");
            synchronized (IMJoinAppGroupHandler.class)
            {
                // Cleared under the class lock that getInstance also uses, so a stopped handler is
                // not handed out again.
                sInstance = null;
            }
        }
    }

    @Override
    protected void onRetry(final FRetryHandler.LoadSession session)
    {
        FLogger.get(AppLogger.class).info(IMJoinAppGroupHandler.class.getSimpleName() + " onRetry: " + getRetryCount());

        final String groupId = IMStreamInfoGetter.DEFAULT.imGetAppGroupId();
        // With no group id there is nothing to join, so the whole task is cancelled instead of
        // retried.
        if (TextUtils.isEmpty(groupId))
        {
            FLogger.get(AppLogger.class).severe(IMJoinAppGroupHandler.class.getSimpleName() + " cancelled app groupId is empty");
            cancel();
            return;
        }

        // The session is marked loading before the asynchronous join and is closed in the callback
        // below, as finished on success or as an error on failure.
        session.onLoading();
        FIMManager.getInstance().joinGroup(groupId, new FIMResultCallback()
        {
            @Override
            public void onSuccess(Object obj)
            {
                FLogger.get(AppLogger.class).info(IMJoinAppGroupHandler.class.getSimpleName() + " onSuccess");
                // The session is finished before observers hear of the join.
                session.onLoadFinish();
                IMStreamHandler.DEFAULT.imJoinAppGroupSuccess();
            }

            @Override
            public void onError(int errorCode, String msg)
            {
                FLogger.get(AppLogger.class).severe(IMJoinAppGroupHandler.class.getSimpleName() + " onError: " + errorCode + " " + msg);

                mErrorCode = errorCode;
                mErrorMsg = msg;
                session.onLoadError();
            }
        });
    }

    @Override
    protected void onRetryMaxCount()
    {
        super.onRetryMaxCount();
        FLogger.get(AppLogger.class).severe(IMJoinAppGroupHandler.class.getSimpleName() + " onRetryMaxCount");
        IMStreamHandler.DEFAULT.imJoinAppGroupError(mErrorCode, mErrorMsg);
    }
}
