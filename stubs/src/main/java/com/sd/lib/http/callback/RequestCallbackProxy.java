// Stand-in for the com.sd.lib http library: one callback that forwards to several.
package com.sd.lib.http.callback;

import com.sd.lib.http.IRequest;
import com.sd.lib.http.IResponse;
import com.sd.lib.http.utils.TransmitParam;

import java.util.ArrayList;
import java.util.List;

public class RequestCallbackProxy extends RequestCallback
{
    private final List<RequestCallback> mCallbacks = new ArrayList<>();

    private RequestCallbackProxy()
    {
    }

    /**
     * A callback that forwards every hook to the given callbacks in order (nulls are skipped).
     */
    public static RequestCallback get(RequestCallback... callbacks)
    {
        final RequestCallbackProxy proxy = new RequestCallbackProxy();
        if (callbacks != null)
        {
            for (RequestCallback item : callbacks)
            {
                if (item != null)
                    proxy.mCallbacks.add(item);
            }
        }
        return proxy;
    }

    @Override
    protected void onPrepare(IRequest request)
    {
        super.onPrepare(request);
        for (RequestCallback item : mCallbacks)
            item.onPrepare(request);
    }

    @Override
    protected void onStart()
    {
        for (RequestCallback item : mCallbacks)
            item.onStart();
    }

    @Override
    protected void onUploadProgress(TransmitParam param)
    {
        for (RequestCallback item : mCallbacks)
            item.onUploadProgress(param);
    }

    @Override
    protected void onSuccessBackground(IResponse response) throws Exception
    {
        for (RequestCallback item : mCallbacks)
            item.onSuccessBackground(response);
    }

    @Override
    protected void onSuccessBefore()
    {
        for (RequestCallback item : mCallbacks)
            item.onSuccessBefore();
    }

    @Override
    protected void onSuccess()
    {
        for (RequestCallback item : mCallbacks)
            item.onSuccess();
    }

    @Override
    protected void onError(Exception e)
    {
        for (RequestCallback item : mCallbacks)
            item.onError(e);
    }

    @Override
    protected void onCancel()
    {
        for (RequestCallback item : mCallbacks)
            item.onCancel();
    }

    @Override
    protected void onFinish()
    {
        for (RequestCallback item : mCallbacks)
            item.onFinish();
    }
}
