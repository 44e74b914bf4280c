// Stand-in for the com.sd.lib http library: drives a callback through a request's life (library use).
package com.sd.lib.http.callback;

import android.os.Handler;
import android.os.Looper;

import com.sd.lib.http.IRequest;
import com.sd.lib.http.IResponse;
import com.sd.lib.http.utils.TransmitParam;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Exactly one of success, error or cancel reaches the callback, each followed by onFinish.
 */
public final class RequestCallbackRunner
{
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private final RequestCallback mCallback;
    private final AtomicBoolean mFinished = new AtomicBoolean();

    public RequestCallbackRunner(RequestCallback callback)
    {
        mCallback = callback;
    }

    public void prepare(IRequest request)
    {
        if (mCallback != null)
        {
            mCallback.onPrepare(request);
            mCallback.onStart();
        }
    }

    public void uploadProgress(TransmitParam param)
    {
        if (mCallback != null)
            HANDLER.post(() -> mCallback.onUploadProgress(param));
    }

    public void successBackground(IResponse response) throws Exception
    {
        if (mCallback != null)
            mCallback.onSuccessBackground(response);
    }

    public void success()
    {
        finish(() ->
        {
            mCallback.onSuccessBefore();
            mCallback.onSuccess();
        });
    }

    public void error(Exception e)
    {
        finish(() -> mCallback.onError(e));
    }

    public void cancel()
    {
        finish(mCallback == null ? null : mCallback::onCancel);
    }

    public boolean isFinished()
    {
        return mFinished.get();
    }

    private void finish(Runnable runnable)
    {
        final Runnable task = () ->
        {
            if (!mFinished.compareAndSet(false, true) || mCallback == null)
                return;
            try
            {
                runnable.run();
            } finally
            {
                mCallback.onFinish();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper())
            task.run();
        else
            HANDLER.post(task);
    }
}
