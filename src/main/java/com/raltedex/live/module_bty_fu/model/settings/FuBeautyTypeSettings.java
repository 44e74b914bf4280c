/*
 * Loads the saved beauty-type settings from the disk object cache of FCache. On a cache hit, it
 * copies each saved progress and selection onto a fresh list from FuBeautyTypeModel.getAll(),
 * matched by type. get() saves in both branches, so after it returns, the cache holds the merged
 * (or default) instance. reset() swaps in the default list and saves it.
 */
package com.raltedex.live.module_bty_fu.model.settings;

import com.raltedex.live.module_bty_fu.model.FuBeautyTypeModel;
import com.sd.lib.cache.FCache;

import java.util.List;

public class FuBeautyTypeSettings
{
    private List<FuBeautyTypeModel> listBeautyType;

    public static FuBeautyTypeSettings get()
    {
        FuBeautyTypeSettings settings = FCache.disk().cacheObject().get(FuBeautyTypeSettings.class);
        if (settings == null)
        {
            settings = new FuBeautyTypeSettings();
        } else
        {
            final List<FuBeautyTypeModel> listModel = FuBeautyTypeModel.getAll();
            for (FuBeautyTypeModel item : listModel)
            {
                // Saved entries are looked up by type, so a type with no saved entry keeps the
                // values from getAll().
                final FuBeautyTypeModel itemSaved = settings.findItem(item.getType());
                if (itemSaved == null || itemSaved.getType() != item.getType())
                    continue;

                item.setProgress(itemSaved.getProgress());
                item.setSelected(itemSaved.isSelected());
            }
            // The merged list replaces the saved one: its order follows getAll(), and saved types
            // that getAll() no longer returns are dropped.
            settings.listBeautyType = listModel;
        }
        settings.save();
        return settings;
    }

    public List<FuBeautyTypeModel> getListBeautyType()
    {
        // Lazily fills an instance whose list was never set with the defaults from getAll().
        if (listBeautyType == null)
        {
            listBeautyType = FuBeautyTypeModel.getAll();
        }
        return listBeautyType;
    }

    public void reset()
    {
        listBeautyType = FuBeautyTypeModel.getAll();
        save();
    }

    public void save()
    {
        FCache.disk().cacheObject().put(this);
    }

    /**
     * Linear scan that returns the first entry with this type. It returns null when the list is
     * null, empty, or has no match.
     */
    private FuBeautyTypeModel findItem(int type)
    {
        if (listBeautyType != null && !listBeautyType.isEmpty())
        {
            for (FuBeautyTypeModel item : listBeautyType)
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
