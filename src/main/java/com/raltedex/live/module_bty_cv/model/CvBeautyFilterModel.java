package com.raltedex.live.module_bty_cv.model;

import com.raltedex.live.module.bty.model.BeautyFilterModel;
import com.raltedex.live.module_bty_cv.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Filter option keyed by an integer type from 0 to 10, where type 0 is the reset entry. The name,
 * preview image and effect path are each chosen by type, so a new filter needs a branch in all
 * three methods and an entry in getAll.
 */
public class CvBeautyFilterModel extends BeautyFilterModel
{
    public CvBeautyFilterModel()
    {
        this(0);
    }

    public CvBeautyFilterModel(int type)
    {
        super(type);
    }

    @Override
    public boolean isReset()
    {
        return getType() == 0;
    }

    @Override
    public int getNameResId()
    {
        // A type outside 0..10 gives resource id 0, not a real string resource.
        final int type = getType();
        if (type == 0)
        {
            return R.string.bty_cv_beauty_filter_no;
        } else if (type == 1)
        {
            return R.string.bty_cv_beauty_filter_ziran;
        } else if (type == 2)
        {
            return R.string.bty_cv_beauty_filter_qingtou;
        } else if (type == 3)
        {
            return R.string.bty_cv_beauty_filter_wenrou;
        } else if (type == 4)
        {
            return R.string.bty_cv_beauty_filter_touliang;
        } else if (type == 5)
        {
            return R.string.bty_cv_beauty_filter_naiyou;
        } else if (type == 6)
        {
            return R.string.bty_cv_beauty_filter_makalong;
        } else if (type == 7)
        {
            return R.string.bty_cv_beauty_filter_yangqi;
        } else if (type == 8)
        {
            return R.string.bty_cv_beauty_filter_wuyu;
        } else if (type == 9)
        {
            return R.string.bty_cv_beauty_filter_luolita;
        } else if (type == 10)
        {
            return R.string.bty_cv_beauty_filter_haibian;
        } else
        {
            return 0;
        }
    }

    @Override
    public int getImageResId()
    {
        // Unlike getNameResId, an unknown type here falls back to the type 0 preview instead of 0.
        final int type = getType();
        if (type == 0)
        {
            return R.drawable.bty_cv_beauty_filter_0_preview;
        } else if (type == 1)
        {
            return R.drawable.bty_cv_beauty_filter_1_preview;
        } else if (type == 2)
        {
            return R.drawable.bty_cv_beauty_filter_2_preview;
        } else if (type == 3)
        {
            return R.drawable.bty_cv_beauty_filter_3_preview;
        } else if (type == 4)
        {
            return R.drawable.bty_cv_beauty_filter_4_preview;
        } else if (type == 5)
        {
            return R.drawable.bty_cv_beauty_filter_5_preview;
        } else if (type == 6)
        {
            return R.drawable.bty_cv_beauty_filter_6_preview;
        } else if (type == 7)
        {
            return R.drawable.bty_cv_beauty_filter_7_preview;
        } else if (type == 8)
        {
            return R.drawable.bty_cv_beauty_filter_8_preview;
        } else if (type == 9)
        {
            return R.drawable.bty_cv_beauty_filter_9_preview;
        } else if (type == 10)
        {
            return R.drawable.bty_cv_beauty_filter_10_preview;
        } else
        {
            return R.drawable.bty_cv_beauty_filter_0_preview;
        }
    }

    /**
     * CvBeautySettings passes this path to EffectManager.setFilter. Type 0 returns an empty
     * string, and any type outside 0..10 returns null.
     */
    public String getPath()
    {
        switch (getType())
        {
            case 0:
                return ""; //原相
            case 1:
                return "Filter_38_F1"; //自然
            case 2:
                return "Filter_37_L5"; //清透
            case 3:
                return "Filter_23_Po1"; //温柔
            case 4:
                return "Filter_49_4002"; //透亮
            case 5:
                return "Filter_02_14"; //奶油
            case 6:
                return "Filter_07_06"; //麦卡龙
            case 7:
                return "Filter_03_20"; //氧气
            case 8:
                return "Filter_11_09"; //雾屿
            case 9:
                return "Filter_05_10"; //洛丽塔
            case 10:
                return "Filter_31_Po9"; //海边
        }

        return null;
    }

    /**
     * Builds eleven new models in type order, so list index equals type, with type 0 marked
     * selected. Each call creates new objects, and the settings classes copy saved progress and
     * selection onto them.
     */
    public static List<CvBeautyFilterModel> getAll()
    {
        final List<CvBeautyFilterModel> listResult = new ArrayList<>();

        listResult.add(new CvBeautyFilterModel(0));
        listResult.add(new CvBeautyFilterModel(1));
        listResult.add(new CvBeautyFilterModel(2));
        listResult.add(new CvBeautyFilterModel(3));
        listResult.add(new CvBeautyFilterModel(4));
        listResult.add(new CvBeautyFilterModel(5));
        listResult.add(new CvBeautyFilterModel(6));
        listResult.add(new CvBeautyFilterModel(7));
        listResult.add(new CvBeautyFilterModel(8));
        listResult.add(new CvBeautyFilterModel(9));
        listResult.add(new CvBeautyFilterModel(10));

        listResult.get(0).setSelected(true);

        return listResult;
    }
}
