/*
 * Maps each TCBeautyType code to a display string and a preview drawable, with Reset as the reset
 * entry. Lookups switch on the type read from the parent and give 0 for codes without a case;
 * getAll returns six new models with Reset first and selected.
 */
package com.raltedex.live.module.bty.tencent.model;

import com.raltedex.live.module.bty.model.BeautyTypeModel;
import com.raltedex.live.module.bty.tencent.R;
import com.raltedex.live.module.bty.tencent.constant.TCBeautyType;

import java.util.ArrayList;
import java.util.List;

public class TCBeautyTypeModel extends BeautyTypeModel
{
    public TCBeautyTypeModel(int type)
    {
        super(type);
    }

    @Override
    public boolean isReset()
    {
        return getType() == TCBeautyType.Reset;
    }

    @Override
    public int getNameResId()
    {
        switch (getType())
        {
            case TCBeautyType.Reset:
                return R.string.bty_tencent_beauty_type_reset;
            case TCBeautyType.GuangHua:
                return R.string.bty_tencent_beauty_type_guanghua;
            case TCBeautyType.ZiRan:
                return R.string.bty_tencent_beauty_type_ziran;
            case TCBeautyType.MengLong:
                return R.string.bty_tencent_beauty_type_menglong;
            case TCBeautyType.MeiBai:
                return R.string.bty_tencent_beauty_type_meibai;
            case TCBeautyType.HongRun:
                return R.string.bty_tencent_beauty_type_hongrun;
        }
        // Unknown codes give 0, which is not a valid resource id; each code in getAll has a case
        // here and in getImageResId.
        return 0;
    }

    @Override
    public int getImageResId()
    {
        switch (getType())
        {
            case TCBeautyType.Reset:
                // Reset shares the bty_beauty_reset drawable with the Rest entry of
                // TCBeautyShapeModel.
                return R.drawable.bty_beauty_reset;
            case TCBeautyType.GuangHua:
                return R.drawable.bty_beauty_type_guanghua_preview;
            case TCBeautyType.ZiRan:
                return R.drawable.bty_beauty_type_ziran_preview;
            case TCBeautyType.MengLong:
                return R.drawable.bty_beauty_type_menglong_preview;
            case TCBeautyType.MeiBai:
                return R.drawable.bty_beauty_type_meibai_preview;
            case TCBeautyType.HongRun:
                return R.drawable.bty_beauty_type_hongrun_preview;
        }
        return 0;
    }

    public static List<TCBeautyTypeModel> getAll()
    {
        List<TCBeautyTypeModel> list = new ArrayList<>();
        list.add(new TCBeautyTypeModel(TCBeautyType.Reset));
        list.add(new TCBeautyTypeModel(TCBeautyType.GuangHua));
        list.add(new TCBeautyTypeModel(TCBeautyType.ZiRan));
        list.add(new TCBeautyTypeModel(TCBeautyType.MengLong));
        list.add(new TCBeautyTypeModel(TCBeautyType.MeiBai));
        list.add(new TCBeautyTypeModel(TCBeautyType.HongRun));
        // Index 0 is Reset, so a fresh list starts selected on the reset entry; each call builds
        // new objects, so selection is not shared between lists.
        list.get(0).setSelected(true);
        return list;
    }
}
