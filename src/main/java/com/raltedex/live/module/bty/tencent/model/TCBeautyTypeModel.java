package com.raltedex.live.module.bty.tencent.model;

import com.raltedex.live.module.bty.model.BeautyTypeModel;
import com.raltedex.live.module.bty.tencent.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Beauty style option identified by an int type from 0 to 5. Type 0 is the reset entry and uses
 * the same bty_beauty_reset image as the shape reset.
 */
public class TCBeautyTypeModel extends BeautyTypeModel
{
    public TCBeautyTypeModel(int type)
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
        // Types outside 0..5 fall through and return 0, which is not a usable resource id.
        // getImageResId() behaves the same way.
        switch (getType())
        {
            case 0:
                return R.string.bty_tencent_beauty_type_reset;
            case 1:
                return R.string.bty_tencent_beauty_type_guanghua;
            case 2:
                return R.string.bty_tencent_beauty_type_ziran;
            case 3:
                return R.string.bty_tencent_beauty_type_menglong;
            case 4:
                return R.string.bty_tencent_beauty_type_meibai;
            case 5:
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
                return R.drawable.bty_beauty_type_guanghua_preview;
            case 2:
                return R.drawable.bty_beauty_type_ziran_preview;
            case 3:
                return R.drawable.bty_beauty_type_menglong_preview;
            case 4:
                return R.drawable.bty_beauty_type_meibai_preview;
            case 5:
                return R.drawable.bty_beauty_type_hongrun_preview;
        }
        return 0;
    }

    /**
     * Builds a new list on every call in type order, so the list index equals the type. The reset
     * entry comes first and starts selected.
     */
    public static List<TCBeautyTypeModel> getAll()
    {
        List<TCBeautyTypeModel> list = new ArrayList<>();
        list.add(new TCBeautyTypeModel(0));
        list.add(new TCBeautyTypeModel(1));
        list.add(new TCBeautyTypeModel(2));
        list.add(new TCBeautyTypeModel(3));
        list.add(new TCBeautyTypeModel(4));
        list.add(new TCBeautyTypeModel(5));
        list.get(0).setSelected(true);
        return list;
    }
}
