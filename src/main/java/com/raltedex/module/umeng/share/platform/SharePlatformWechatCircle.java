/*
 * Wechat Moments share entry, built like the plain Wechat one but with SHARE_MEDIA.WEIXIN_CIRCLE
 * and its own icon; it reads the same Wechat switch, so both entries turn on and off together.
 */
package com.raltedex.module.umeng.share.platform;

import com.raltedex.live.R;
import com.raltedex.module.umeng.share.stream.ShareStreamInfo;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class SharePlatformWechatCircle extends UMSharePlatform
{
    public SharePlatformWechatCircle()
    {
        super("朋友圈", R.drawable.umeng_share_wechat_circle, SHARE_MEDIA.WEIXIN_CIRCLE);
    }

    @Override
    public boolean isEnable()
    {
        return ShareStreamInfo.DEFAULT.shareIsWechatEnable();
    }
}
