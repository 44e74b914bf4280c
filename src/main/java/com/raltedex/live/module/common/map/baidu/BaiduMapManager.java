/*
 * Process-wide location manager, created lazily with double-checked locking. The first getInstance
 * call builds it, and every later call returns that same object.
 */
package com.raltedex.live.module.common.map.baidu;

/**
 * 百度地图管理
 */
 public class BaiduMapManager extends BaiduLocationManager
{

    /**
     * volatile lets a thread that skips the lock see a fully built instance.
     */
    private static volatile BaiduMapManager sInstance;

    private BaiduMapManager()
    {
    }

    public static BaiduMapManager getInstance()
    {
        if (sInstance == null)
        {
            synchronized (BaiduMapManager.class)
            {
                if (sInstance == null)
                {
                    sInstance = new BaiduMapManager();
                }
            }
        }
        return sInstance;
    }
}
