/*
 * Describes each skin-beautification option as a model keyed by an int type from FuBeautyType,
 * giving its label and icon resources. Slider range and default are left to the BeautyTypeModel
 * base. getAll produces the fixed catalogue with Reset first and selected, which the type settings
 * use as defaults. FuBeautySettings.applyBeautyType then turns each model's progress into a
 * FaceBeauty intensity.
 */
package com.raltedex.live.module_bty_fu.model;

import com.raltedex.live.module.bty.model.BeautyTypeModel;
import com.raltedex.live.module_bty_fu.R;
import com.raltedex.live.module_bty_fu.constant.FuBeautyType;

import java.util.ArrayList;
import java.util.List;

public class FuBeautyTypeModel extends BeautyTypeModel
{
    public FuBeautyTypeModel(int type)
    {
        super(type);
    }

    @Override
    public boolean isReset()
    {
        // True only for the Reset entry, which FuBeautySettings.applyBeautyType has no case for,
        // so selecting it sets no intensity.
        return getType() == FuBeautyType.Reset;
    }

    @Override
    public int getNameResId()
    {
        // Nine types map to labels. Any other value falls through to return 0, which Android never
        // assigns as a resource id.
        switch (getType())
        {
            case FuBeautyType.Reset:
                return R.string.bty_fu_beauty_type_reset;
            case FuBeautyType.MoPi:
                return R.string.bty_fu_beauty_type_mo_pi;
            case FuBeautyType.MeiBai:
                return R.string.bty_fu_beauty_type_mei_bai;
            case FuBeautyType.HongRun:
                return R.string.bty_fu_beauty_type_hong_run;
            case FuBeautyType.LiangYan:
                return R.string.bty_fu_beauty_type_liang_yan;
            case FuBeautyType.MeiYa:
                return R.string.bty_fu_beauty_type_mei_ya;
            case FuBeautyType.HeiYanQuan:
                return R.string.bty_fu_beauty_type_hei_yan_quan;
            case FuBeautyType.FaLingWen:
                return R.string.bty_fu_beauty_type_fa_ling_wen;
            case FuBeautyType.RuiHua:
                return R.string.bty_fu_beauty_type_rui_hua;
            default:
                break;
        }
        return 0;
    }

    @Override
    public int getImageResId()
    {
        // Icon lookup with the same cases. Reset shares the bty_beauty_reset drawable with the
        // shape model.
        switch (getType())
        {
            case FuBeautyType.Reset:
                return R.drawable.bty_beauty_reset;
            case FuBeautyType.MoPi:
                return R.drawable.bty_fu_beauty_type_mo_pi;
            case FuBeautyType.MeiBai:
                return R.drawable.bty_fu_beauty_type_mei_bai;
            case FuBeautyType.HongRun:
                return R.drawable.bty_fu_beauty_type_hong_run;
            case FuBeautyType.LiangYan:
                return R.drawable.bty_fu_beauty_type_liang_yan;
            case FuBeautyType.MeiYa:
                return R.drawable.bty_fu_beauty_type_mei_ya;
            case FuBeautyType.HeiYanQuan:
                return R.drawable.bty_fu_beauty_type_hei_yan_quan;
            case FuBeautyType.FaLingWen:
                return R.drawable.bty_fu_beauty_type_fa_ling_wen;
            case FuBeautyType.RuiHua:
                return R.drawable.bty_fu_beauty_type_rui_hua;
            default:
                break;
        }
        return 0;
    }

    /**
     * Returns a fresh list of nine models on each call. Index 0 is Reset, so marking it selected
     * makes Reset the default choice. RuiHua sits fifth here even though it is last in the
     * switches, because only this order reaches the list.
     */
    public static List<FuBeautyTypeModel> getAll()
    {
        List<FuBeautyTypeModel> list = new ArrayList<>();
        list.add(new FuBeautyTypeModel(FuBeautyType.Reset));
        list.add(new FuBeautyTypeModel(FuBeautyType.MoPi));
        list.add(new FuBeautyTypeModel(FuBeautyType.MeiBai));
        list.add(new FuBeautyTypeModel(FuBeautyType.HongRun));
        list.add(new FuBeautyTypeModel(FuBeautyType.RuiHua));
        list.add(new FuBeautyTypeModel(FuBeautyType.LiangYan));
        list.add(new FuBeautyTypeModel(FuBeautyType.MeiYa));
        list.add(new FuBeautyTypeModel(FuBeautyType.HeiYanQuan));
        list.add(new FuBeautyTypeModel(FuBeautyType.FaLingWen));
        list.get(0).setSelected(true);
        return list;
    }
}
