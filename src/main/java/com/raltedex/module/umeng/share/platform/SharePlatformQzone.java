/*
 * The Qzone share platform, mapped to SHARE_MEDIA.QZONE; it reuses the QQ enable flag, so it is
 * enabled exactly when QQ is.
 */
package com.raltedex.module.umeng.share.platform;

import com.raltedex.live.R;
import com.raltedex.module.umeng.share.stream.ShareStreamInfo;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class SharePlatformQzone extends UMSharePlatform
{
    public SharePlatformQzone()
    {
        super("QQ空间", R.drawable.umeng_share_qzone, SHARE_MEDIA.QZONE);
    }

    @Override
    public boolean isEnable()
    {
        return ShareStreamInfo.DEFAULT.shareIsQQEnable();
    }
}
