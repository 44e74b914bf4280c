/*
 * A copy-link share entry; as a plain SharePlatform it has no SDK platform.
 */
package com.raltedex.module.umeng.share.platform;

import com.raltedex.live.R;

/**
 * 复制链接
 */
public class SharePlatformCopyLink extends SharePlatform
{
    public SharePlatformCopyLink()
    {
        super("复制链接", R.drawable.smv_ic_share_action_copy_link);
    }
}
