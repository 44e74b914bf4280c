/*
 * Wechat share entry: passes its label, icon and SHARE_MEDIA.WEIXIN to UMSharePlatform, and counts
 * as enabled only when ShareStreamInfo.DEFAULT reports Wechat sharing on.
 */
package com.raltedex.module.umeng.share.platform;

import com.raltedex.live.R;
import com.raltedex.module.umeng.share.stream.ShareStreamInfo;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class SharePlatformWechat extends UMSharePlatform
{
    public SharePlatformWechat()
    {
        super("微信", R.drawable.umeng_share_wechat, SHARE_MEDIA.WEIXIN);
    }

    @Override
    public boolean isEnable()
    {
        return ShareStreamInfo.DEFAULT.shareIsWechatEnable();
    }
}
