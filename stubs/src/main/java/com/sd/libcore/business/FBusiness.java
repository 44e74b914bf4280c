// Stand-in for the com.sd.libcore library: the base of business objects.
package com.sd.libcore.business;

import com.sd.lib.http.RequestManager;
import com.sd.lib.stream.FStream;
import com.sd.libcore.business.stream.BSProgress;

/**
 * A business object reaches its UI through stream proxies that carry its tag, and tags its http
 * requests with {@link #getHttpTag()} so that {@link #onDestroy()} cancels them.
 */
public abstract class FBusiness
{
    private final String mTag;

    public FBusiness(String tag)
    {
        mTag = tag;
    }

    public String getTag()
    {
        return mTag;
    }

    public String getHttpTag()
    {
        return getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(this));
    }

    /**
     * A proxy of the stream interface that dispatches to the streams answering to {@link #getTag()}.
     */
    public <T extends FStream> T getStream(Class<T> clazz)
    {
        return new FStream.ProxyBuilder().setTag(getTag()).build(clazz);
    }

    /**
     * The UI's progress, through the stream answering to {@link #getTag()}.
     */
    public BSProgress getProgress()
    {
        return getStream(BSProgress.class);
    }

    public void init()
    {
    }

    public void onDestroy()
    {
        RequestManager.getInstance().cancelTag(getHttpTag());
    }
}
