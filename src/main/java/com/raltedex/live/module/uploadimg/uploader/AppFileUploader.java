/*
 * Base class for asynchronous file uploads. upload stores the callback and hands the path to the
 * subclass. The subclass later reports through notifyUploadSuccess or notifyUploadError. Both post
 * the callback call to the main looper, so results arrive on the main thread whichever thread the
 * subclass finishes on.
 */
package com.raltedex.live.module.uploadimg.uploader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.raltedex.live.module.common.model.UploadImageResult;
import com.sd.libcore.utils.FCommonCallback;

/**
 * 文件上传，子类在onUploadImpl里上传并通知结果，结果在主线程回调
 */
public abstract class AppFileUploader
{
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private final Context mContext;
    /**
     * Only one callback is held. Calling upload again replaces it, and each notify reports to
     * whichever callback is set at the moment it runs.
     */
    private FCommonCallback<UploadImageResult> mCallback;

    public AppFileUploader(Context context)
    {
        // The application context is kept so that the uploader never holds a reference to an
        // Activity.
        mContext = context.getApplicationContext();
    }

    public Context getContext()
    {
        return mContext;
    }

    /**
     * 上传文件，结果给callback
     */
    public void upload(String path, FCommonCallback<UploadImageResult> callback)
    {
        mCallback = callback;
        onUploadImpl(path);
    }

    protected abstract void onUploadImpl(String path);

    protected void notifyUploadSuccess(final UploadImageResult result)
    {
        // The callback is read now, on the notifying thread, and the null check runs later on the
        // main thread.
        final FCommonCallback<UploadImageResult> callback = mCallback;
        HANDLER.post(new Runnable()
        {
            @Override
            public void run()
            {
                if (callback != null)
                {
                    callback.onSuccess(result);
                }
            }
        });
    }

    protected void notifyUploadError(final String error)
    {
        final FCommonCallback<UploadImageResult> callback = mCallback;
        HANDLER.post(new Runnable()
        {
            @Override
            public void run()
            {
                if (callback != null)
                {
                    // Errors always report code -1; only the message varies.
                    callback.onError(-1, error);
                }
            }
        });
    }
}
