package com.raltedex.module.umeng.share.action;

import android.app.Activity;

import com.raltedex.module.umeng.share.platform.UMSharePlatform;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * 分享链接
 */
public class FShareActionUrl
{
    private final Builder mBuilder;

    private FShareActionUrl(Builder builder)
    {
        mBuilder = builder;
    }

    /**
     * 分享到指定平台
     */
    public void share(UMSharePlatform platform, UMShareListener listener)
    {
        final UMWeb web = new UMWeb(mBuilder.mUrl);
        web.setTitle(mBuilder.mTitle);
        web.setDescription(mBuilder.mDescription);
        web.setThumb(new UMImage(mBuilder.mActivity, mBuilder.mThumb));

        new ShareAction(mBuilder.mActivity)
                .setPlatform(platform.shareMedia)
                .withMedia(web)
                .setCallback(listener)
                .share();
    }

    public static class Builder
    {
        private final Activity mActivity;
        private String mTitle;
        private String mDescription;
        private String mThumb;
        private String mUrl;

        public Builder(Activity activity)
        {
            mActivity = activity;
        }

        public Builder setTitle(String title)
        {
            mTitle = title;
            return this;
        }

        public Builder setDescription(String description)
        {
            mDescription = description;
            return this;
        }

        public Builder setThumb(String thumb)
        {
            mThumb = thumb;
            return this;
        }

        public Builder setUrl(String url)
        {
            mUrl = url;
            return this;
        }

        public FShareActionUrl build()
        {
            return new FShareActionUrl(this);
        }
    }
}
