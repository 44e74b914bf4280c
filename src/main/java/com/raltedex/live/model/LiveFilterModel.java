/*
 * Nearby-live filter, a city and a sex choice, stored as one object in the disk cache; get loads
 * it and save writes it back.
 */
package com.raltedex.live.model;

import com.sd.lib.cache.FCache;

/**
 * 附近直播的筛选条件，保存在磁盘缓存里
 */
public class LiveFilterModel
{
    /**
     * 城市，为空表示定位所在城市
     */
    private String city;
    /**
     * 性别 0全部 1男 2女
     */
    private int sex;

    public static LiveFilterModel get()
    {
        final LiveFilterModel model = FCache.disk().cacheObject().get(LiveFilterModel.class);
        // A missing entry yields a default filter: null city (located city) and sex 0 (all).
        return model == null ? new LiveFilterModel() : model;
    }

    public void save()
    {
        FCache.disk().cacheObject().put(this);
    }

    public String getCity()
    {
        return city;
    }

    /**
     * Setters return this for chaining, as in get().setCity(c).setSex(2).save(); changes stay in
     * memory until save.
     */
    public LiveFilterModel setCity(String city)
    {
        this.city = city;
        return this;
    }

    public int getSex()
    {
        return sex;
    }

    public LiveFilterModel setSex(int sex)
    {
        this.sex = sex;
        return this;
    }
}
