/*
 * Static switches that say whether sharing is on, each reading the default ShareStreamInfo at call
 * time, so a changed setting shows up on the next call.
 */
package com.raltedex.module.umeng.share.common;

import com.raltedex.module.umeng.share.stream.ShareStreamInfo;

/**
 * 分享配置
 */
public class UmengShareManager
{
    private UmengShareManager()
    {
    }

    /**
     * 是否开启了分享（至少有一个分享平台）
     */
    public static boolean isShareEnable()
    {
        final ShareStreamInfo info = ShareStreamInfo.DEFAULT;
        // True when the WeChat, QQ or Sina flag is on; Qzone needs no flag of its own here because
        // it uses the QQ flag.
        return info.shareIsWechatEnable() || info.shareIsQQEnable() || info.shareIsSinaEnable();
    }

    public static boolean isWechatEnable()
    {
        return ShareStreamInfo.DEFAULT.shareIsWechatEnable();
    }

    public static boolean isQQEnable()
    {
        return ShareStreamInfo.DEFAULT.shareIsQQEnable();
    }

    public static boolean isSinaEnable()
    {
        return ShareStreamInfo.DEFAULT.shareIsSinaEnable();
    }
}
