/*
 * Answers the API url stream from the HostManager instance on every call, so a changed server url
 * shows on the next call.
 */
package com.raltedex.stream_impl.http;

import com.raltedex.live.common.HostManager;
import com.raltedex.live.module.http.stream.HttpStreamApiUrlGetter;
import com.sd.lib.stream.FStream;

public class HttpStreamApiUrlGetterImpl implements HttpStreamApiUrlGetter
{
    @Override
    public String httpGetApiUrl()
    {
        return HostManager.getInstance().getServerUrl();
    }

    @Override
    public Object getTagForStream(Class<? extends FStream> clazz)
    {
        return null;
    }
}
