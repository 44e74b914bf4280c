/*
 * The Weibo share platform, mapped to SHARE_MEDIA.SINA and enabled by the Sina flag of the default
 * ShareStreamInfo, read again on every isEnable call.
 */
package com.raltedex.module.umeng.share.platform;

import com.raltedex.live.R;
import com.raltedex.module.umeng.share.stream.ShareStreamInfo;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class SharePlatformSina extends UMSharePlatform
{
    public SharePlatformSina()
    {
        super("微博", R.drawable.umeng_share_sina, SHARE_MEDIA.SINA);
    }

    @Override
    public boolean isEnable()
    {
        return ShareStreamInfo.DEFAULT.shareIsSinaEnable();
    }
}
