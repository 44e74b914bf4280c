/*
 * Retries the app's init request through one shared handler, with up to RETRY_MAX_COUNT attempts
 * run by its retry base class. Each onRetry marks the session as loading, calls
 * CommonInterface.requestInit, and reports finish or error back to the session. Only a reply whose
 * model is ok posts ERetryInitSuccess on the event bus. Starting dismisses any leftover failure
 * dialog, while stopping logs and clears the singleton so the next getInstance builds a new
 * handler. Reaching the limit shows a confirm dialog on the top activity, when the app is in the
 * foreground, and that dialog starts retrying again.
 */
package com.raltedex.module_init.utils;

import android.app.Activity;
import android.view.View;

import com.raltedex.live.common.CommonInterface;
import com.raltedex.live.module.common.event.ERetryInitSuccess;
import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.live.module.log.AppLogger;
import com.raltedex.live.module_model.init.InitActModel;
import com.sd.lib.context.FContext;
import com.sd.lib.dialogview.DialogConfirmView;
import com.sd.lib.dialogview.impl.FDialogConfirmView;
import com.sd.lib.eventbus.FEventBus;
import com.sd.lib.log.FLogger;
import com.sd.lib.log.ext.FLogBuilder;
import com.sd.lib.retry.FNetRetryHandler;
import com.sd.lib.retry.FRetryHandler;
import com.sd.lib.utils.context.FPackageUtil;
import com.sd.libcore.utils.FActivityStack;

public class RetryInitHandler extends FNetRetryHandler
{
    /**
     * Passed to the base class as the attempt limit; the failure dialog text spells out the same
     * count of 10 on its own, so both must change together.
     */
    private static final int RETRY_MAX_COUNT = 10;
    /**
     * Read and written only while holding the class lock, both in getInstance and in
     * onStateChanged.
     */
    private static RetryInitHandler sInstance;

    /**
     * The failure dialog now on screen, kept so it can be dismissed before a new one is shown or
     * when retrying starts.
     */
    private DialogConfirmView mDialogRetryFailed;

    private RetryInitHandler()
    {
        super(FContext.get(), RETRY_MAX_COUNT);
    }

    /**
     * Creates the handler lazily; after a stop has set sInstance to null, the next call returns a
     * new object, so an older reference still points at the stopped one.
     */
    public static synchronized RetryInitHandler getInstance()
    {
        if (sInstance == null)
        {
            sInstance = new RetryInitHandler();
        }
        return sInstance;
    }

    @Override
    protected void onStateChanged(boolean start)
    {
        super.onStateChanged(start);

        if (start)
        {
            FLogger.get(AppLogger.class).info(new FLogBuilder().
                    clazz(RetryInitHandler.class).add("start").toString());

            dismissDialog();
        } else
        {
            FLogger.get(AppLogger.class).info(new FLogBuilder().
                    clazz(RetryInitHandler.class).add("stop").toString());

            // Uses the same lock as the static synchronized getInstance, so clearing cannot
            // interleave with creation.
            synchronized (RetryInitHandler.class)
            {
                sInstance = null;
            }
        }
    }

    @Override
    protected void onRetry(final FRetryHandler.LoadSession session)
    {
        FLogger.get(AppLogger.class).info(new FLogBuilder().
                clazz(RetryInitHandler.class).add("onRetry").pair("count", getRetryCount()).toString());

        // The session is marked loading before the asynchronous request; each callback below then
        // closes it with finish or error.
        session.onLoading();

        CommonInterface.requestInit(new AppRequestCallback<InitActModel>()
        {
            @Override
            public void onSuccess()
            {
                FLogger.get(AppLogger.class).info(new FLogBuilder().
                        clazz(RetryInitHandler.class).add("onRetry onSuccess").
                        pair("status", getActModel().getStatus()).pair("msg", getActModel().getError()).toString());

                // A reply that arrives but is not ok counts as a failed attempt, the same as a
                // request error.
                if (getActModel().isOk())
                {
                    session.onLoadFinish();

                    final ERetryInitSuccess event = new ERetryInitSuccess();
                    FEventBus.getDefault().post(event);
                } else
                {
                    session.onLoadError();
                }
            }

            @Override
            public void onError(Exception e)
            {
                super.onError(e);

                FLogger.get(AppLogger.class).severe(new FLogBuilder().
                        clazz(RetryInitHandler.class).add("onRetry onError").toString(), e);

                session.onLoadError();
            }

            @Override
            public void onCancel()
            {
                super.onCancel();

                FLogger.get(AppLogger.class).info(new FLogBuilder().
                        clazz(RetryInitHandler.class).add("onRetry onCancel").toString());

                // A cancelled request is reported to the session as finished rather than as an
                // error.
                session.onLoadFinish();
            }
        });
    }

    @Override
    protected void onRetryMaxCount()
    {
        super.onRetryMaxCount();

        FLogger.get(AppLogger.class).severe(new FLogBuilder().
                clazz(RetryInitHandler.class).add("onRetryMaxCount").toString());

        // No dialog is shown while the app is in the background or when there is no activity to
        // attach it to.
        if (FPackageUtil.isAppBackground())
            return;

        final Activity activity = FActivityStack.getInstance().getLastActivity();
        if (activity == null)
            return;

        // Any earlier failure dialog is closed first, so at most one is tracked in
        // mDialogRetryFailed.
        dismissDialog();

        final DialogConfirmView dialog = new FDialogConfirmView(activity);
        dialog.setTextContent("已经尝试初始化10次失败，是否继续重试？");
        dialog.setTextConfirm("重试");
        dialog.setCallback(new DialogConfirmView.Callback()
        {
            @Override
            public void onClickConfirm(View v, DialogConfirmView dialog)
            {
                super.onClickConfirm(v, dialog);
                // Restarts retrying on this same instance, not through getInstance.
                RetryInitHandler.this.start();
            }
        });

        // Not cancelable, so back press or an outside touch does not close it.
        dialog.getDialoger().setCancelable(false);
        dialog.getDialoger().show();

        mDialogRetryFailed = dialog;
    }

    private void dismissDialog()
    {
        if (mDialogRetryFailed != null)
        {
            mDialogRetryFailed.getDialoger().dismiss();
            mDialogRetryFailed = null;
        }
    }
}
