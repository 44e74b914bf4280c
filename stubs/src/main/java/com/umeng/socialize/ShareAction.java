// Stand-in for Umeng share's share action (Umeng's cloud and the platform apps are not here): no platform app is
// installed, so a share starts and then fails with "not installed", on the main thread.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction
{
    private SHARE_MEDIA mPlatform;
    private UMWeb mWeb;
    private UMShareListener mListener;

    public ShareAction(Activity activity)
    {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform)
    {
        mPlatform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb web)
    {
        mWeb = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener)
    {
        mListener = listener;
        return this;
    }

    public void share()
    {
        final UMShareListener listener = mListener;
        if (listener == null)
        {
            return;
        }
        final SHARE_MEDIA platform = mPlatform;
        new Handler(Looper.getMainLooper()).post(() ->
        {
            listener.onStart(platform);
            listener.onError(platform, new Throwable(platform + " not installed"));
        });
    }
}
