/*
 * The QQ share platform, mapped to SHARE_MEDIA.QQ and enabled while the default ShareStreamInfo
 * reports QQ sharing on; the flag is checked on each call.
 */
package com.raltedex.module.umeng.share.platform;

import com.raltedex.live.R;
import com.raltedex.module.umeng.share.stream.ShareStreamInfo;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class SharePlatformQQ extends UMSharePlatform
{
    public SharePlatformQQ()
    {
        super("QQ", R.drawable.umeng_share_qq, SHARE_MEDIA.QQ);
    }

    @Override
    public boolean isEnable()
    {
        return ShareStreamInfo.DEFAULT.shareIsQQEnable();
    }
}
