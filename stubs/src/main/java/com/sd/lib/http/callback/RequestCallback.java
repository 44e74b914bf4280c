// Stand-in for the com.sd.lib http library: the callback of a request.
package com.sd.lib.http.callback;

import com.sd.lib.http.IRequest;
import com.sd.lib.http.IResponse;
import com.sd.lib.http.utils.TransmitParam;

/**
 * Hooks in the order a request calls them. All but {@link #onSuccessBackground(IResponse)} run on
 * the main thread.
 */
public abstract class RequestCallback
{
    private IRequest mRequest;

    public IRequest getHttpRequest()
    {
        return mRequest;
    }

    protected void onPrepare(IRequest request)
    {
        mRequest = request;
    }

    protected void onStart()
    {
    }

    protected void onUploadProgress(TransmitParam param)
    {
    }

    /**
     * Called on the request's thread with a 2xx response; throwing fails the request.
     */
    protected void onSuccessBackground(IResponse response) throws Exception
    {
    }

    protected void onSuccessBefore()
    {
    }

    protected abstract void onSuccess();

    protected void onError(Exception e)
    {
    }

    protected void onCancel()
    {
    }

    protected void onFinish()
    {
    }
}
