// Stand-in for Umeng share's image content (cloud service, not reachable here): keeps the image url.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage
{
    private final String mUrl;

    public UMImage(Context context, String url)
    {
        mUrl = url;
    }
}
