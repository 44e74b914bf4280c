/*
 * Base for share targets handled by the Umeng SDK: it keeps the SHARE_MEDIA a subclass passes in,
 * and makes each subclass say whether the backend has that platform switched on.
 */
package com.raltedex.module.umeng.share.platform;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 友盟分享平台
 */
public abstract class UMSharePlatform extends SharePlatform
{
    public final SHARE_MEDIA shareMedia;

    public UMSharePlatform(String name, int imageResId, SHARE_MEDIA shareMedia)
    {
        super(name, imageResId);
        this.shareMedia = shareMedia;
    }

    /**
     * 后台是否开启了该平台
     */
    public abstract boolean isEnable();
}
