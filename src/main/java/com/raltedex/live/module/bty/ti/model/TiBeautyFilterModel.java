package com.raltedex.live.module.bty.ti.model;

import com.raltedex.live.R;
import com.raltedex.live.module.bty.model.BeautyFilterModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Ti滤镜：0原图，其它是SDK的滤镜序号
 */
public class TiBeautyFilterModel extends BeautyFilterModel
{
    public TiBeautyFilterModel(int type)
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
                return R.string.bty_tencent_beauty_filter_orginal;
            case 1:
                return R.string.bty_tencent_beauty_filter_biaozhun;
            case 2:
                return R.string.bty_tencent_beauty_filter_yinghong;
            case 3:
                return R.string.bty_tencent_beauty_filter_yunshang;
        }
        return 0;
    }

    @Override
    public int getImageResId()
    {
        switch (getType())
        {
            case 0:
                return R.drawable.bty_beauty_filter_orginal_preview;
            case 1:
                return R.drawable.bty_beauty_filter_biaozhun_preview;
            case 2:
                return R.drawable.bty_beauty_filter_yinghong_preview;
            case 3:
                return R.drawable.bty_beauty_filter_yunshang_preview;
        }
        return 0;
    }

    /**
     * 原图默认选中
     */
    public static List<TiBeautyFilterModel> getAll()
    {
        final List<TiBeautyFilterModel> list = new ArrayList<>();
        for (int i = 0; i <= 3; i++)
        {
            list.add(new TiBeautyFilterModel(i));
        }
        list.get(0).setSelected(true);
        return list;
    }
}
