package com.raltedex.live.module.bty.ti.model;

import com.raltedex.live.R;
import com.raltedex.live.module.bty.model.BeautyTypeModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Ti美颜项：0重置，1美白，2光滑(磨皮)，3红润
 */
public class TiBeautyTypeModel extends BeautyTypeModel
{
    public TiBeautyTypeModel(int type)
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
        switch (getType())
        {
            case 0:
                return R.string.bty_tencent_beauty_type_reset;
            case 1:
                return R.string.bty_tencent_beauty_type_meibai;
            case 2:
                return R.string.bty_tencent_beauty_type_guanghua;
            case 3:
                return R.string.bty_tencent_beauty_type_hongrun;
        }
        return 0;
    }

    @Override
    public int getImageResId()
    {
        switch (getType())
        {
            case 0:
                return R.drawable.bty_beauty_reset;
            case 1:
                return R.drawable.bty_beauty_type_meibai_preview;
            case 2:
                return R.drawable.bty_beauty_type_guanghua_preview;
            case 3:
                return R.drawable.bty_beauty_type_hongrun_preview;
        }
        return 0;
    }

    public static List<TiBeautyTypeModel> getAll()
    {
        final List<TiBeautyTypeModel> list = new ArrayList<>();
        for (int i = 0; i <= 3; i++)
        {
            list.add(new TiBeautyTypeModel(i));
        }
        return list;
    }
}
