// Stand-in for Tencent IM (the real SDK needs Android-only native code and Tencent's IM cloud): an uploaded image.
package com.tencent.imsdk;

public class TIMImage
{
    private final String mUrl;

    TIMImage(String url)
    {
        mUrl = url;
    }

    public String getUrl()
    {
        return mUrl;
    }
}
