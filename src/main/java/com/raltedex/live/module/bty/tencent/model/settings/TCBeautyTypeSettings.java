/*
 * Holds the beauty type models and the selected style as one disk-cached object. The list is
 * lazily filled from TCBeautyTypeModel.getAll(), and two filters split it into style and common
 * entries. reset() restores the defaults and clears the selection. Changes reach the disk only
 * through save().
 */
package com.raltedex.live.module.bty.tencent.model.settings;

import com.raltedex.live.module.bty.tencent.constant.TCBeautyType;
import com.raltedex.live.module.bty.tencent.model.TCBeautyTypeModel;
import com.sd.lib.cache.FCache;

import java.util.ArrayList;
import java.util.List;

public class TCBeautyTypeSettings
{
    private List<TCBeautyTypeModel> listBeautyType;
    /**
     * 0 or less means nothing has been chosen yet, which is the value of a fresh or reset object.
     */
    private int mSelectedBeautyStyle; // 选中的美颜风格

    public static TCBeautyTypeSettings get()
    {
        TCBeautyTypeSettings settings = FCache.disk().cacheObject().get(TCBeautyTypeSettings.class);
        if (settings == null)
        {
            settings = new TCBeautyTypeSettings();
            settings.save();
        }
        return settings;
    }

    public List<TCBeautyTypeModel> getListBeautyType()
    {
        if (listBeautyType == null)
        {
            listBeautyType = TCBeautyTypeModel.getAll();
        }
        return listBeautyType;
    }

    /**
     * 返回选中的美颜风格
     */
    public int getSelectedBeautyStyle()
    {
        // A value of 0 or below is replaced by 1 and written into the field. A new object
        // therefore reports style 1, but that value stays in memory until save() runs.
        if (mSelectedBeautyStyle <= 0)
        {
            mSelectedBeautyStyle = 1;
        }
        return mSelectedBeautyStyle;
    }

    /**
     * 设置选中的美颜风格
     */
    public void setSelectedBeautyStyle(TCBeautyTypeModel model)
    {
        // A model that is not a style is ignored and leaves the current selection unchanged.
        if (TCBeautyType.isStyle(model.getType()))
        {
            mSelectedBeautyStyle = model.getType();
        }
    }

    /**
     * 返回美颜风格集合
     */
    public List<TCBeautyTypeModel> getListBeautyTypeStyle()
    {
        // A new list is built on each call, but it holds the same model objects. Progress changes
        // made through it therefore land in the cached list.
        List<TCBeautyTypeModel> listModel = new ArrayList<>();
        for (TCBeautyTypeModel item : getListBeautyType())
        {
            if (TCBeautyType.isStyle(item.getType()))
            {
                listModel.add(item);
            }
        }
        return listModel;
    }

    /**
     * 返回常用美颜集合
     */
    public List<TCBeautyTypeModel> getListBeautyTypeCommon()
    {
        List<TCBeautyTypeModel> listModel = new ArrayList<>();
        for (TCBeautyTypeModel item : getListBeautyType())
        {
            if (TCBeautyType.isCommon(item.getType()))
            {
                listModel.add(item);
            }
        }
        return listModel;
    }

    /**
     * 重置数据
     */
    public void reset()
    {
        listBeautyType = TCBeautyTypeModel.getAll();
        // Zeroing the selection makes the next getSelectedBeautyStyle() fall back to 1.
        mSelectedBeautyStyle = 0;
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
