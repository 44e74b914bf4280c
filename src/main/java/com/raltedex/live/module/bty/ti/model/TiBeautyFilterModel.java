/*
 * Ti filter items reuse the Tencent filter model. getTiAll builds one item for each type value
 * from Original through YunShang, in order.
 */
package com.raltedex.live.module.bty.ti.model;

import com.raltedex.live.module.bty.tencent.constant.TCBeautyFilter;
import com.raltedex.live.module.bty.tencent.model.TCBeautyFilterModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Ti滤镜：0原图，其它是SDK的滤镜序号，名称和图标同腾讯滤镜的前几项
 */
public class TiBeautyFilterModel extends TCBeautyFilterModel
{
    public TiBeautyFilterModel(int type)
    {
        super(type);
    }

    /**
     * 原图默认选中
     */
    public static List<TiBeautyFilterModel> getTiAll()
    {
        final List<TiBeautyFilterModel> list = new ArrayList<>();
        for (int i = TCBeautyFilter.Original; i <= TCBeautyFilter.YunShang; i++)
        {
            list.add(new TiBeautyFilterModel(i));
        }
        // Marks the first item, Original, as selected.
        list.get(0).setSelected(true);
        return list;
    }
}
