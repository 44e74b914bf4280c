/*
 * Base for share buttons: an immutable display name and icon resource id, set once by each
 * subclass constructor.
 */
package com.raltedex.module.umeng.share.platform;

/**
 * 分享平台
 */
public abstract class SharePlatform
{
    public final String name;
    public final int imageResId;

    public SharePlatform(String name, int imageResId)
    {
        this.name = name;
        this.imageResId = imageResId;
    }
}
