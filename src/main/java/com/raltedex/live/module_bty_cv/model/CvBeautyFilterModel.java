/*
 * Models one colour filter choice, keyed by an int type from CvBeautyFilter, and maps that type to
 * a display name resource, a preview drawable and a filter path string. getAll builds the fixed
 * list of eleven choices with the first one selected. The settings classes rebuild and persist
 * that list, and CvBeautySettings passes the selected item's getPath and progress to
 * EffectManager. The same eleven types appear in each mapping method and in getAll, so a new
 * filter must be added to all four to be shown, named, previewed and applied.
 */
package com.raltedex.live.module_bty_cv.model;

import com.raltedex.live.module.bty.model.BeautyFilterModel;
import com.raltedex.live.module_bty_cv.R;
import com.raltedex.live.module_bty_cv.constant.CvBeautyFilter;

import java.util.ArrayList;
import java.util.List;

public class CvBeautyFilterModel extends BeautyFilterModel
{
    /**
     * With no argument the model is the no-filter choice, for which isReset returns true.
     */
    public CvBeautyFilterModel()
    {
        this(CvBeautyFilter.NoFilter);
    }

    public CvBeautyFilterModel(int type)
    {
        super(type);
    }

    /**
     * Only NoFilter counts as the reset item; every other type, including an unknown one, returns
     * false.
     */
    @Override
    public boolean isReset()
    {
        return getType() == CvBeautyFilter.NoFilter;
    }

    /**
     * Resolves the label through a chain of equality tests on the type; a type outside the eleven
     * known ones gets 0, which is not a valid resource id.
     */
    @Override
    public int getNameResId()
    {
        final int type = getType();
        if (type == CvBeautyFilter.NoFilter)
        {
            return R.string.bty_cv_beauty_filter_no;
        } else if (type == CvBeautyFilter.ZiRan)
        {
            return R.string.bty_cv_beauty_filter_ziran;
        } else if (type == CvBeautyFilter.QingTou)
        {
            return R.string.bty_cv_beauty_filter_qingtou;
        } else if (type == CvBeautyFilter.WenRou)
        {
            return R.string.bty_cv_beauty_filter_wenrou;
        } else if (type == CvBeautyFilter.TouLiang)
        {
            return R.string.bty_cv_beauty_filter_touliang;
        } else if (type == CvBeautyFilter.NaiYou)
        {
            return R.string.bty_cv_beauty_filter_naiyou;
        } else if (type == CvBeautyFilter.MaKaLong)
        {
            return R.string.bty_cv_beauty_filter_makalong;
        } else if (type == CvBeautyFilter.YangQI)
        {
            return R.string.bty_cv_beauty_filter_yangqi;
        } else if (type == CvBeautyFilter.WuYu)
        {
            return R.string.bty_cv_beauty_filter_wuyu;
        } else if (type == CvBeautyFilter.LuoLiTa)
        {
            return R.string.bty_cv_beauty_filter_luolita;
        } else if (type == CvBeautyFilter.HaiBian)
        {
            return R.string.bty_cv_beauty_filter_haibian;
        } else
        {
            return 0;
        }
    }

    /**
     * Preview drawables are numbered 0 to 10 in the same order as getAll. Unlike getNameResId, an
     * unknown type falls back to the NoFilter preview rather than 0, so such an item still shows
     * an image.
     */
    @Override
    public int getImageResId()
    {
        final int type = getType();
        if (type == CvBeautyFilter.NoFilter)
        {
            return R.drawable.bty_cv_beauty_filter_0_preview;
        } else if (type == CvBeautyFilter.ZiRan)
        {
            return R.drawable.bty_cv_beauty_filter_1_preview;
        } else if (type == CvBeautyFilter.QingTou)
        {
            return R.drawable.bty_cv_beauty_filter_2_preview;
        } else if (type == CvBeautyFilter.WenRou)
        {
            return R.drawable.bty_cv_beauty_filter_3_preview;
        } else if (type == CvBeautyFilter.TouLiang)
        {
            return R.drawable.bty_cv_beauty_filter_4_preview;
        } else if (type == CvBeautyFilter.NaiYou)
        {
            return R.drawable.bty_cv_beauty_filter_5_preview;
        } else if (type == CvBeautyFilter.MaKaLong)
        {
            return R.drawable.bty_cv_beauty_filter_6_preview;
        } else if (type == CvBeautyFilter.YangQI)
        {
            return R.drawable.bty_cv_beauty_filter_7_preview;
        } else if (type == CvBeautyFilter.WuYu)
        {
            return R.drawable.bty_cv_beauty_filter_8_preview;
        } else if (type == CvBeautyFilter.LuoLiTa)
        {
            return R.drawable.bty_cv_beauty_filter_9_preview;
        } else if (type == CvBeautyFilter.HaiBian)
        {
            return R.drawable.bty_cv_beauty_filter_10_preview;
        } else
        {
            return R.drawable.bty_cv_beauty_filter_0_preview;
        }
    }

    /**
     * Returns the filter name that CvBeautySettings hands to EffectManager.setFilter. NoFilter
     * gives an empty string, while a type with no case falls out of the switch and gives null.
     */
    public String getPath()
    {
        switch (getType())
        {
            case CvBeautyFilter.NoFilter:
                return ""; //原相
            case CvBeautyFilter.ZiRan:
                return "Filter_38_F1"; //自然
            case CvBeautyFilter.QingTou:
                return "Filter_37_L5"; //清透
            case CvBeautyFilter.WenRou:
                return "Filter_23_Po1"; //温柔
            case CvBeautyFilter.TouLiang:
                return "Filter_49_4002"; //透亮
            case CvBeautyFilter.NaiYou:
                return "Filter_02_14"; //奶油
            case CvBeautyFilter.MaKaLong:
                return "Filter_07_06"; //麦卡龙
            case CvBeautyFilter.YangQI:
                return "Filter_03_20"; //氧气
            case CvBeautyFilter.WuYu:
                return "Filter_11_09"; //雾屿
            case CvBeautyFilter.LuoLiTa:
                return "Filter_05_10"; //洛丽塔
            case CvBeautyFilter.HaiBian:
                return "Filter_31_Po9"; //海边
        }

        return null;
    }

    /**
     * Builds a new list on each call, so callers may change selection and progress without
     * affecting other lists. Order matters because CvBeautySettings applies the first selected
     * item it finds, and the settings classes copy cached state onto this list by type.
     */
    public static List<CvBeautyFilterModel> getAll()
    {
        final List<CvBeautyFilterModel> listResult = new ArrayList<>();

        listResult.add(new CvBeautyFilterModel(CvBeautyFilter.NoFilter));
        listResult.add(new CvBeautyFilterModel(CvBeautyFilter.ZiRan));
        listResult.add(new CvBeautyFilterModel(CvBeautyFilter.QingTou));
        listResult.add(new CvBeautyFilterModel(CvBeautyFilter.WenRou));
        listResult.add(new CvBeautyFilterModel(CvBeautyFilter.TouLiang));
        listResult.add(new CvBeautyFilterModel(CvBeautyFilter.NaiYou));
        listResult.add(new CvBeautyFilterModel(CvBeautyFilter.MaKaLong));
        listResult.add(new CvBeautyFilterModel(CvBeautyFilter.YangQI));
        listResult.add(new CvBeautyFilterModel(CvBeautyFilter.WuYu));
        listResult.add(new CvBeautyFilterModel(CvBeautyFilter.LuoLiTa));
        listResult.add(new CvBeautyFilterModel(CvBeautyFilter.HaiBian));

        // Index 0 is NoFilter, so a fresh list starts with the no-filter choice selected; the
        // other items are left as constructed.
        listResult.get(0).setSelected(true);

        return listResult;
    }
}
