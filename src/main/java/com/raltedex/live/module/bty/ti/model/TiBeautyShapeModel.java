/*
 * Ti face-shape items reuse the Tencent shape model; getTiAll builds one item for each type value
 * from Rest through FaceSlim, in order.
 */
package com.raltedex.live.module.bty.ti.model;

import com.raltedex.live.module.bty.tencent.constant.TCBeautyShapeType;
import com.raltedex.live.module.bty.tencent.model.TCBeautyShapeModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Ti美型项：重置、大眼、瘦脸，类型、名称和图标同腾讯美型
 */
public class TiBeautyShapeModel extends TCBeautyShapeModel
{
    public TiBeautyShapeModel(int type)
    {
        super(type);
    }

    public static List<TiBeautyShapeModel> getTiAll()
    {
        final List<TiBeautyShapeModel> list = new ArrayList<>();
        // The loop walks consecutive integers, so any type numbered between Rest and FaceSlim is
        // included too.
        for (int i = TCBeautyShapeType.Rest; i <= TCBeautyShapeType.FaceSlim; i++)
        {
            list.add(new TiBeautyShapeModel(i));
        }
        return list;
    }
}
