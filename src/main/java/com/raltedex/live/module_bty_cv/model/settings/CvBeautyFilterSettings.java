/*
 * Persists the filter list through FCache's disk object cache, keyed by class. get loads the
 * stored copy and rebuilds the list from CvBeautyFilterModel.getAll. It copies progress and
 * selection across by type, then writes the result back before returning it.
 */
package com.raltedex.live.module_bty_cv.model.settings;

import com.raltedex.live.module_bty_cv.model.CvBeautyFilterModel;
import com.sd.lib.cache.FCache;

import java.util.List;

public class CvBeautyFilterSettings
{
    private List<CvBeautyFilterModel> listBeautyFilter;

    /**
     * Because the merge goes by type, a type dropped from getAll is discarded and a new type keeps
     * its getAll defaults. When nothing is cached, the new instance is saved with no list, and
     * getListBeautyFilter fills it on first call.
     */
    public static CvBeautyFilterSettings get()
    {
        CvBeautyFilterSettings result = FCache.disk().cacheObject().get(CvBeautyFilterSettings.class);
        if (result == null)
        {
            result = new CvBeautyFilterSettings();
        } else
        {
            final List<CvBeautyFilterModel> listData = CvBeautyFilterModel.getAll();

            for (CvBeautyFilterModel itemData : listData)
            {
                final CvBeautyFilterModel itemCache = result.findItem(itemData.getType());
                if (itemCache != null && itemCache.getType() == itemData.getType())
                {
                    itemData.setProgress(itemCache.getProgress());
                    itemData.setSelected(itemCache.isSelected());
                }
            }

            result.listBeautyFilter = listData;
        }

        result.save();
        return result;
    }

    /**
     * 返回所有美颜滤镜数据
     *
     * @return
     */
    public List<CvBeautyFilterModel> getListBeautyFilter()
    {
        if (listBeautyFilter == null)
        {
            listBeautyFilter = CvBeautyFilterModel.getAll();
        }
        return listBeautyFilter;
    }

    public void save()
    {
        FCache.disk().cacheObject().put(this);
    }

    /**
     * A linear search over the cached list that returns null if the list is null, empty or lacks
     * the type.
     */
    private CvBeautyFilterModel findItem(int type)
    {
        if (listBeautyFilter != null && !listBeautyFilter.isEmpty())
        {
            for (CvBeautyFilterModel item : listBeautyFilter)
            {
                if (item.getType() == type)
                {
                    return item;
                }
            }
        }

        return null;
    }
}
