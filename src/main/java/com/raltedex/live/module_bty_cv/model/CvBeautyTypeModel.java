/*
 * A beauty option for the CV beauty module that maps a CvBeautyType value to its name string and
 * preview image. getAll builds one model for each type from Reset to Qinxi, in order. Any type
 * that the switch cases do not list gets 0 for both resources.
 */
package com.raltedex.live.module_bty_cv.model;

import com.raltedex.live.module.bty.model.BeautyTypeModel;
import com.raltedex.live.module_bty_cv.R;
import com.raltedex.live.module_bty_cv.constant.CvBeautyType;

import java.util.ArrayList;
import java.util.List;

/**
 * 美颜项，type见CvBeautyType，0是重置
 */
public class CvBeautyTypeModel extends BeautyTypeModel
{
    public CvBeautyTypeModel()
    {
        // The no-argument constructor always makes the reset item.
        this(CvBeautyType.Reset);
    }

    public CvBeautyTypeModel(int type)
    {
        super(type);
    }

    @Override
    public boolean isReset()
    {
        return getType() == CvBeautyType.Reset;
    }

    @Override
    public int getNameResId()
    {
        switch (getType())
        {
            case CvBeautyType.Reset:
                return R.string.bty_cv_beauty_shape_reset;
            case CvBeautyType.MeiBai:
                return R.string.bty_tencent_beauty_type_meibai;
            case CvBeautyType.MoPi:
                return R.string.bty_cv_beauty_type_mopi;
            case CvBeautyType.Ruihua:
                return R.string.bty_cv_beauty_type_ruihua;
            case CvBeautyType.Qinxi:
                return R.string.bty_cv_beauty_type_qingxi;
            default:
                // Any type not listed falls through to 0, which is not a valid resource id, so a
                // caller must check for it before loading.
                return 0;
        }
    }

    @Override
    public int getImageResId()
    {
        switch (getType())
        {
            case CvBeautyType.Reset:
                return R.drawable.bty_beauty_reset;
            case CvBeautyType.MeiBai:
                return R.drawable.bty_beauty_type_meibai_preview;
            case CvBeautyType.MoPi:
                return R.drawable.bty_beauty_type_guanghua_preview;
            case CvBeautyType.Ruihua:
                return R.drawable.bty_beauty_type_ziran_preview;
            case CvBeautyType.Qinxi:
                return R.drawable.bty_beauty_type_menglong_preview;
            default:
                return 0;
        }
    }

    /**
     * 新的列表，下标就是type
     */
    public static List<CvBeautyTypeModel> getAll()
    {
        final List<CvBeautyTypeModel> list = new ArrayList<>();
        // Relies on the types being consecutive ints. Index i holds type Reset + i, which equals
        // the type only when Reset is 0. A type inside the range that has no case still gets an
        // entry whose resources are 0.
        for (int type = CvBeautyType.Reset; type <= CvBeautyType.Qinxi; type++)
        {
            list.add(new CvBeautyTypeModel(type));
        }
        return list;
    }
}
