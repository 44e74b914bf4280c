/*
 * Persists the shape list through FCache's disk object cache, keyed by class. get merges cached
 * progress and selection by type onto a fresh CvBeautyShapeModel.getAll list and saves it before
 * returning. reset replaces the list with the defaults and saves.
 */
package com.raltedex.live.module_bty_cv.model.settings;

import com.raltedex.live.module_bty_cv.model.CvBeautyShapeModel;
import com.sd.lib.cache.FCache;

import java.util.List;

public class CvBeautyShapeSettings
{
    private List<CvBeautyShapeModel> listBeautyShape;

    /**
     * A cached type that is no longer in getAll is dropped, and a new type keeps its defaults. For
     * example, a stored BigEye at progress 40 yields a fresh BigEye item with progress 40.
     */
    public static CvBeautyShapeSettings get()
    {
        CvBeautyShapeSettings result = FCache.disk().cacheObject().get(CvBeautyShapeSettings.class);
        if (result == null)
        {
            result = new CvBeautyShapeSettings();
        } else
        {
            final List<CvBeautyShapeModel> listData = CvBeautyShapeModel.getAll();

            for (CvBeautyShapeModel itemData : listData)
            {
                final CvBeautyShapeModel itemCache = result.findItem(itemData.getType());
                if (itemCache != null && itemCache.getType() == itemData.getType())
                {
                    itemData.setProgress(itemCache.getProgress());
                    itemData.setSelected(itemCache.isSelected());
                }
            }

            result.listBeautyShape = listData;
        }

        result.save();
        return result;
    }

    /**
     * 返回所有美型数据
     *
     * @return
     */
    public List<CvBeautyShapeModel> getListBeautyShape()
    {
        if (listBeautyShape == null)
        {
            listBeautyShape = CvBeautyShapeModel.getAll();
        }
        return listBeautyShape;
    }

    /**
     * 重置数据
     */
    public void reset()
    {
        // Discards all stored progress and selection, leaving Reset selected as getAll sets it;
        // the save makes this survive a later get.
        listBeautyShape = CvBeautyShapeModel.getAll();
        save();
    }

    public void save()
    {
        FCache.disk().cacheObject().put(this);
    }

    /**
     * Returns null for a null or empty list or an absent type.
     */
    private CvBeautyShapeModel findItem(int type)
    {
        if (listBeautyShape != null && !listBeautyShape.isEmpty())
        {
            for (CvBeautyShapeModel item : listBeautyShape)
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
