/*
 * Follows the same load-merge-save scheme as the filter settings, applied to shape models. get
 * overlays cached progress and selection onto a fresh FuBeautyShapeModel.getAll list matched by
 * type and stores the result immediately, so catalogue additions get defaults and removed types
 * vanish.
 */
package com.raltedex.live.module_bty_fu.model.settings;

import com.raltedex.live.module_bty_fu.model.FuBeautyShapeModel;
import com.sd.lib.cache.FCache;

import java.util.List;

public class FuBeautyShapeSettings
{
    private List<FuBeautyShapeModel> listBeautyShape;

    public static FuBeautyShapeSettings get()
    {
        FuBeautyShapeSettings settings = FCache.disk().cacheObject().get(FuBeautyShapeSettings.class);
        if (settings == null)
        {
            settings = new FuBeautyShapeSettings();
        } else
        {
            final List<FuBeautyShapeModel> listAll = FuBeautyShapeModel.getAll();

            for (FuBeautyShapeModel itemAll : listAll)
            {
                final FuBeautyShapeModel itemCache = settings.findItem(itemAll.getType());
                if (itemCache != null)
                {
                    if (itemCache.getType() == itemAll.getType())
                    {
                        itemAll.setProgress(itemCache.getProgress());
                        itemAll.setSelected(itemCache.isSelected());
                    }
                }
            }

            settings.listBeautyShape = listAll;
        }
        settings.save();
        return settings;
    }

    public List<FuBeautyShapeModel> getListBeautyShape()
    {
        // The lazy fill covers the first-run object from get, whose list is null.
        if (listBeautyShape == null)
        {
            listBeautyShape = FuBeautyShapeModel.getAll();
        }
        return listBeautyShape;
    }

    /**
     * Discards all adjustments by replacing the list with catalogue defaults (Reset selected,
     * every shape at getDefaultProgress) and persists that at once. Model objects obtained earlier
     * from getListBeautyShape keep their old values.
     */
    public void reset()
    {
        listBeautyShape = FuBeautyShapeModel.getAll();
        save();
    }

    public void save()
    {
        FCache.disk().cacheObject().put(this);
    }

    private FuBeautyShapeModel findItem(int type)
    {
        if (listBeautyShape == null || listBeautyShape.isEmpty())
        {
            return null;
        }

        for (FuBeautyShapeModel item : listBeautyShape)
        {
            if (item.getType() == type)
            {
                return item;
            }
        }
        return null;
    }
}
