/*
 * Holds per-device user settings kept in the FCache disk object cache. get returns the cached
 * instance, or a new default whose beauty flag starts as true.
 */
package com.raltedex.live.common;

import com.sd.lib.cache.FCache;

/**
 * 用户在本机的设置，保存在磁盘缓存里
 */
public class AppSettings
{
    /**
     * 是否开启美颜
     */
    private boolean isBeautyEnable = true;

    public static AppSettings get()
    {
        final AppSettings settings = FCache.disk().cacheObject().get(AppSettings.class);
        return settings == null ? new AppSettings() : settings;
    }

    public boolean isBeautyEnable()
    {
        return isBeautyEnable;
    }
}
