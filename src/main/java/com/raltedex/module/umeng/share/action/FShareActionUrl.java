/*
 * Shares a web link through the Umeng SDK. Builder collects the Activity, title, description,
 * thumbnail and URL, and share turns them into a UMWeb sent to one platform. shareDialog returns a
 * ShareDialogBuilder that fills a bottom dialog, first with the built-in platforms whose isEnable
 * is true and then with any extra platforms the caller added. Each click dismisses the dialog
 * before acting.
 */
package com.raltedex.module.umeng.share.action;

import android.app.Activity;
import android.view.Gravity;

import com.raltedex.module.umeng.share.appview.AppShareView;
import com.raltedex.module.umeng.share.platform.SharePlatform;
import com.raltedex.module.umeng.share.platform.SharePlatformQQ;
import com.raltedex.module.umeng.share.platform.SharePlatformQzone;
import com.raltedex.module.umeng.share.platform.SharePlatformSina;
import com.raltedex.module.umeng.share.platform.SharePlatformWechat;
import com.raltedex.module.umeng.share.platform.SharePlatformWechatCircle;
import com.raltedex.module.umeng.share.platform.UMSharePlatform;
import com.sd.lib.dialoger.impl.FDialoger;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享链接
 */
public class FShareActionUrl
{
    /**
     * The builder itself is kept, not copied, so setter calls on it after build still change later
     * shares.
     */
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
        // Built again on each call from the builder's current values.
        final UMWeb web = new UMWeb(mBuilder.mUrl);
        web.setTitle(mBuilder.mTitle);
        web.setDescription(mBuilder.mDescription);
        web.setThumb(new UMImage(mBuilder.mActivity, mBuilder.mThumb));

        // The listener receives the SDK's result callbacks for this share.
        new ShareAction(mBuilder.mActivity)
                .setPlatform(platform.shareMedia)
                .withMedia(web)
                .setCallback(listener)
                .share();
    }

    /**
     * 分享窗口：后台开启的分享平台，和额外添加的平台
     */
    public ShareDialogBuilder shareDialog(UMShareListener listener)
    {
        return new ShareDialogBuilder(listener);
    }

    public class ShareDialogBuilder
    {
        private final UMShareListener mListener;
        /**
         * Platforms and callbacks are added in pairs, so index i of one list matches index i of
         * the other.
         */
        private final List<SharePlatform> mListPlatform = new ArrayList<>();
        private final List<AppShareView.OnClickSharePlatformCallback> mListCallback = new ArrayList<>();

        private ShareDialogBuilder(UMShareListener listener)
        {
            mListener = listener;
        }

        /**
         * 添加一个平台，点击时回调
         */
        public ShareDialogBuilder addSharePlatform(SharePlatform platform, AppShareView.OnClickSharePlatformCallback callback)
        {
            mListPlatform.add(platform);
            mListCallback.add(callback);
            return this;
        }

        public FDialoger build()
        {
            final FDialoger dialog = new FDialoger(mBuilder.mActivity);
            final AppShareView view = new AppShareView(mBuilder.mActivity, null);
            // Shown in the array's order, each only when its isEnable is true; with all of them
            // off, only the added platforms appear.
            final UMSharePlatform[] platforms = {new SharePlatformWechat(), new SharePlatformWechatCircle(),
                    new SharePlatformQQ(), new SharePlatformQzone(), new SharePlatformSina()};
            for (final UMSharePlatform item : platforms)
            {
                if (item.isEnable())
                {
                    // item is captured per iteration, so each button shares to its own platform;
                    // the platform argument is not needed.
                    view.addSharePlatform(item, new AppShareView.OnClickSharePlatformCallback()
                    {
                        @Override
                        public void onClickSharePlatform(SharePlatform platform)
                        {
                            // The dialog is closed before the SDK share starts.
                            dialog.dismiss();
                            share(item, mListener);
                        }
                    });
                }
            }
            for (int i = 0; i < mListPlatform.size(); i++)
            {
                // Copied into a final local so the anonymous callback captures this iteration's
                // callback.
                final AppShareView.OnClickSharePlatformCallback callback = mListCallback.get(i);
                view.addSharePlatform(mListPlatform.get(i), new AppShareView.OnClickSharePlatformCallback()
                {
                    @Override
                    public void onClickSharePlatform(SharePlatform platform)
                    {
                        dialog.dismiss();
                        callback.onClickSharePlatform(platform);
                    }
                });
            }
            dialog.setContentView(view);
            // Zero padding with bottom gravity puts the share row flush against the bottom of the
            // screen.
            dialog.setPadding(0, 0, 0, 0);
            dialog.setGravity(Gravity.BOTTOM);
            return dialog;
        }
    }

    /**
     * Every field but the Activity is optional; unset fields stay null and go to UMWeb as they
     * are.
     */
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
