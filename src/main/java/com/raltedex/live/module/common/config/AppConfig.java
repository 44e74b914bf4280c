/*
 * Persistent app settings kept as one object in FCache's disk cache with memory support. get loads
 * the stored instance or creates, saves and returns defaults. Setters only change the instance and
 * return it for chaining, so save must be called to persist a change.
 */
package com.raltedex.live.module.common.config;

import com.sd.lib.cache.FCache;

public class AppConfig
{
    /**
     * 是否播放过播放短视频弹窗
     */
    public static boolean isPlaySmallVideoConfirmed;

    private boolean isCheckedAgreement;
    /**
     * True when no stored config exists yet.
     */
    private boolean isAutoPlay = true;
    /**
     * 上次播放视频
     */
    private boolean isDoPlay;

    public static AppConfig get()
    {
        AppConfig config = FCache.disk().setMemorySupport(true).cacheObject().get(AppConfig.class);
        if (config == null)
        {
            config = new AppConfig();
            config.save();
        }
        return config;
    }

    public void save()
    {
        FCache.disk().setMemorySupport(true).cacheObject().put(this);
    }

    /**
     * 是否自动播放
     */
    public boolean isAutoPlay()
    {
        return isAutoPlay;
    }

    public AppConfig setAutoPlay(boolean autoPlay)
    {
        isAutoPlay = autoPlay;
        return this;
    }

    public boolean isDoPlay()
    {
        return isDoPlay;
    }

    public AppConfig setDoPlay(boolean doPlay)
    {
        isDoPlay = doPlay;
        return this;
    }


    /**
     * 是否勾选了用户协议
     */
    public boolean isCheckedAgreement()
    {
        return isCheckedAgreement;
    }

    public AppConfig setCheckedAgreement(boolean checkedAgreement)
    {
        isCheckedAgreement = checkedAgreement;
        return this;
    }
}
