// Stand-in for the com.sd.lib dldmgr library: the state of one url's download.
package com.sd.lib.dldmgr;

import com.sd.lib.http.utils.TransmitParam;

public class DownloadInfo
{
    private final String mUrl;
    private final TransmitParam mTransmitParam = new TransmitParam();
    private volatile DownloadState mState = DownloadState.Initialized;
    private volatile DownloadError mError;
    private volatile Throwable mThrowable;

    DownloadInfo(String url)
    {
        mUrl = url;
    }

    public String getUrl()
    {
        return mUrl;
    }

    public DownloadState getState()
    {
        return mState;
    }

    public TransmitParam getTransmitParam()
    {
        return mTransmitParam;
    }

    /**
     * Set when the state is Error.
     */
    public DownloadError getError()
    {
        return mError;
    }

    public Throwable getThrowable()
    {
        return mThrowable;
    }

    void setState(DownloadState state)
    {
        mState = state;
    }

    void setError(DownloadError error, Throwable throwable)
    {
        mState = DownloadState.Error;
        mError = error;
        mThrowable = throwable;
    }

    @Override
    public String toString()
    {
        return "DownloadInfo(" + mUrl + " " + mState + " " + mTransmitParam + (mError == null ? "" : " " + mError) + ")";
    }
}
