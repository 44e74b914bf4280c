/*
 * Ti skin items reuse the Tencent skin model; getTiAll lists just Reset, MeiBai, GuangHua and
 * HongRun, in that order.
 */
package com.raltedex.live.module.bty.ti.model;

import com.raltedex.live.module.bty.tencent.constant.TCBeautyType;
import com.raltedex.live.module.bty.tencent.model.TCBeautyTypeModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Ti美颜项：重置、美白、光滑(磨皮)、红润，类型、名称和图标同腾讯美颜
 */
public class TiBeautyTypeModel extends TCBeautyTypeModel
{
    public TiBeautyTypeModel(int type)
    {
        super(type);
    }

    public static List<TiBeautyTypeModel> getTiAll()
    {
        final List<TiBeautyTypeModel> list = new ArrayList<>();
        // An explicit array rather than a range means only these four types appear, even if other
        // types are numbered between them.
        for (int type : new int[]{TCBeautyType.Reset, TCBeautyType.MeiBai, TCBeautyType.GuangHua, TCBeautyType.HongRun})
        {
            list.add(new TiBeautyTypeModel(type));
        }
        return list;
    }
}
