package com.raltedex.live.module_bty_fu.model;

import com.raltedex.live.module.bty.model.BeautyTypeModel;
import com.raltedex.live.module_bty_fu.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Skin beauty options for the FaceUnity module, keyed by an int type. Type 0 is the reset entry.
 */
public class FuBeautyTypeModel extends BeautyTypeModel
{
    public FuBeautyTypeModel(int type)
    {
        super(type);
    }

    @Override
    public boolean isReset()
    {
        return getType() == 0;
    }

    /**
     * Unknown types return 0, which is not a valid Android resource id.
     */
    @Override
    public int getNameResId()
    {
        switch (getType())
        {
            case 0:
                return R.string.bty_fu_beauty_type_reset;
            case 1:
                return R.string.bty_fu_beauty_type_mo_pi;
            case 2:
                return R.string.bty_fu_beauty_type_mei_bai;
            case 3:
                return R.string.bty_fu_beauty_type_hong_run;
            case 4:
                return R.string.bty_fu_beauty_type_liang_yan;
            case 5:
                return R.string.bty_fu_beauty_type_mei_ya;
            case 6:
                return R.string.bty_fu_beauty_type_hei_yan_quan;
            case 7:
                return R.string.bty_fu_beauty_type_fa_ling_wen;
            case 8:
                return R.string.bty_fu_beauty_type_rui_hua;
            default:
                break;
        }
        return 0;
    }

    /**
     * Type 0 uses the shared reset drawable. Unknown types return 0.
     */
    @Override
    public int getImageResId()
    {
        switch (getType())
        {
            case 0:
                return R.drawable.bty_beauty_reset;
            case 1:
                return R.drawable.bty_fu_beauty_type_mo_pi;
            case 2:
                return R.drawable.bty_fu_beauty_type_mei_bai;
            case 3:
                return R.drawable.bty_fu_beauty_type_hong_run;
            case 4:
                return R.drawable.bty_fu_beauty_type_liang_yan;
            case 5:
                return R.drawable.bty_fu_beauty_type_mei_ya;
            case 6:
                return R.drawable.bty_fu_beauty_type_hei_yan_quan;
            case 7:
                return R.drawable.bty_fu_beauty_type_fa_ling_wen;
            case 8:
                return R.drawable.bty_fu_beauty_type_rui_hua;
            default:
                break;
        }
        return 0;
    }

    /**
     * Builds fresh instances on every call, in display order. Type 8 is shown right after type 3.
     * The settings classes merge cached values onto this list.
     */
    public static List<FuBeautyTypeModel> getAll()
    {
        List<FuBeautyTypeModel> list = new ArrayList<>();
        list.add(new FuBeautyTypeModel(0));
        list.add(new FuBeautyTypeModel(1));
        list.add(new FuBeautyTypeModel(2));
        list.add(new FuBeautyTypeModel(3));
        list.add(new FuBeautyTypeModel(8));
        list.add(new FuBeautyTypeModel(4));
        list.add(new FuBeautyTypeModel(5));
        list.add(new FuBeautyTypeModel(6));
        list.add(new FuBeautyTypeModel(7));
        // The reset entry at index 0 starts selected.
        list.get(0).setSelected(true);
        return list;
    }
}
