/*
 * Filter choices and strengths kept in FCache's disk object cache. get returns the cached
 * instance, or creates and saves a new one when the cache has none. The filter list fills lazily
 * with TCBeautyFilterModel.getAll, and later changes persist only when save is called.
 */
package com.raltedex.live.module.bty.tencent.model.settings;

import com.raltedex.live.module.bty.tencent.model.TCBeautyFilterModel;
import com.sd.lib.cache.FCache;

import java.util.List;

/**
 * 保存的滤镜选择和强度
 */
public class TCBeautyFilterSettings
{
    private List<TCBeautyFilterModel> listBeautyFilter;

    public static TCBeautyFilterSettings get()
    {
        TCBeautyFilterSettings settings = FCache.disk().cacheObject().get(TCBeautyFilterSettings.class);
        if (settings == null)
        {
            settings = new TCBeautyFilterSettings();
            settings.save();
        }
        return settings;
    }

    public List<TCBeautyFilterModel> getListBeautyFilter()
    {
        if (listBeautyFilter == null)
        {
            listBeautyFilter = TCBeautyFilterModel.getAll();
        }
        return listBeautyFilter;
    }

    /**
     * 保存数据
     */
    public void save()
    {
        FCache.disk().cacheObject().put(this);
    }
}
