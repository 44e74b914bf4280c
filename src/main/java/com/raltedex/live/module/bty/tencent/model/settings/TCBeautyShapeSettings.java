/*
 * Holds the list of shape models as one object in the disk cache. get() returns the cached copy,
 * or creates, stores and returns a new one. The list fills from TCBeautyShapeModel.getAll() on
 * first read. save() writes the whole object back.
 */
package com.raltedex.live.module.bty.tencent.model.settings;

import com.raltedex.live.module.bty.tencent.model.TCBeautyShapeModel;
import com.sd.lib.cache.FCache;

import java.util.List;

public class TCBeautyShapeSettings
{
    private List<TCBeautyShapeModel> listBeautyShape;

    public static TCBeautyShapeSettings get()
    {
        TCBeautyShapeSettings settings = FCache.disk().cacheObject().get(TCBeautyShapeSettings.class);
        if (settings == null)
        {
            settings = new TCBeautyShapeSettings();
            settings.save();
        }
        return settings;
    }

    public List<TCBeautyShapeModel> getListBeautyShape()
    {
        if (listBeautyShape == null)
        {
            // A cached object whose list is null gets the defaults here. Edits to the returned
            // list persist only after save().
            listBeautyShape = TCBeautyShapeModel.getAll();
        }
        return listBeautyShape;
    }

    /**
     * 重置数据
     */
    public void reset()
    {
        listBeautyShape = TCBeautyShapeModel.getAll();
        save();
    }

    /**
     * 保存数据
     */
    public void save()
    {
        FCache.disk().cacheObject().put(this);
    }
}
