/*
 * Persists the filter models in the disk object cache and merges them with the current catalogue
 * on load. get reads the cached copy, copies each cached item's progress and selection onto a
 * fresh FuBeautyFilterModel.getAll list matched by type, and writes the result back at once. Types
 * missing from the cache keep their catalogue defaults, and cached types no longer in the
 * catalogue are dropped.
 */
package com.raltedex.live.module_bty_fu.model.settings;

import com.raltedex.live.module_bty_fu.model.FuBeautyFilterModel;
import com.sd.lib.cache.FCache;

import java.util.List;

public class FuBeautyFilterSettings
{
    private List<FuBeautyFilterModel> listBeautyFilter;

    public static FuBeautyFilterSettings get()
    {
        FuBeautyFilterSettings settings = FCache.disk().cacheObject().get(FuBeautyFilterSettings.class);
        if (settings == null)
        {
            settings = new FuBeautyFilterSettings();
        } else
        {
            final List<FuBeautyFilterModel> listAll = FuBeautyFilterModel.getAll();

            for (FuBeautyFilterModel itemAll : listAll)
            {
                final FuBeautyFilterModel itemCache = settings.findItem(itemAll.getType());
                if (itemCache != null)
                {
                    if (itemCache.getType() == itemAll.getType())
                    {
                        itemAll.setProgress(itemCache.getProgress());
                        itemAll.setSelected(itemCache.isSelected());
                    }
                }
            }

            settings.listBeautyFilter = listAll;
        }
        // Saves even when nothing was cached, so a first call stores an object whose list stays
        // null until getListBeautyFilter fills it.
        settings.save();
        return settings;
    }

    public List<FuBeautyFilterModel> getListBeautyFilter()
    {
        if (listBeautyFilter == null)
        {
            listBeautyFilter = FuBeautyFilterModel.getAll();
        }
        return listBeautyFilter;
    }

    public void save()
    {
        FCache.disk().cacheObject().put(this);
    }

    private FuBeautyFilterModel findItem(int type)
    {
        if (listBeautyFilter == null || listBeautyFilter.isEmpty())
        {
            return null;
        }

        for (FuBeautyFilterModel item : listBeautyFilter)
        {
            if (item.getType() == type)
            {
                return item;
            }
        }
        return null;
    }
}
