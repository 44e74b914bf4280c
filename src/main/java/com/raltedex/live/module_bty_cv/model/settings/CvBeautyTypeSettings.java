/*
 * Persists the list of beauty-type items that CvBeautySettings.applyBeautyType reads, through
 * FCache's disk object cache keyed by class. get merges cached progress and selection by type onto
 * a fresh CvBeautyTypeModel.getAll list and saves it. reset restores the defaults and saves.
 */
package com.raltedex.live.module_bty_cv.model.settings;

import com.raltedex.live.module_bty_cv.model.CvBeautyTypeModel;
import com.sd.lib.cache.FCache;

import java.util.List;

public class CvBeautyTypeSettings
{
    private List<CvBeautyTypeModel> listBeautyType;

    public static CvBeautyTypeSettings get()
    {
        // When nothing is cached, the new instance is saved with no list, and getListBeautyType
        // builds the default list on first use.
        CvBeautyTypeSettings result = FCache.disk().cacheObject().get(CvBeautyTypeSettings.class);
        if (result == null)
        {
            result = new CvBeautyTypeSettings();
        } else
        {
            final List<CvBeautyTypeModel> listData = CvBeautyTypeModel.getAll();

            for (CvBeautyTypeModel itemData : listData)
            {
                final CvBeautyTypeModel itemCache = result.findItem(itemData.getType());
                if (itemCache != null && itemCache.getType() == itemData.getType())
                {
                    itemData.setProgress(itemCache.getProgress());
                    itemData.setSelected(itemCache.isSelected());
                }
            }

            result.listBeautyType = listData;
        }

        result.save();
        return result;
    }

    /**
     * 返回所有美颜数据
     *
     * @return
     */
    public List<CvBeautyTypeModel> getListBeautyType()
    {
        // Fills the list on first use, for an instance that was created or loaded without one.
        if (listBeautyType == null)
        {
            listBeautyType = CvBeautyTypeModel.getAll();
        }
        return listBeautyType;
    }

    /**
     * 重置数据
     */
    public void reset()
    {
        listBeautyType = CvBeautyTypeModel.getAll();
        save();
    }

    public void save()
    {
        FCache.disk().cacheObject().put(this);
    }

    /**
     * Returns null for a null or empty list or an absent type, and get then leaves that item at
     * its getAll defaults.
     */
    private CvBeautyTypeModel findItem(int type)
    {
        if (listBeautyType != null && !listBeautyType.isEmpty())
        {
            for (CvBeautyTypeModel item : listBeautyType)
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
