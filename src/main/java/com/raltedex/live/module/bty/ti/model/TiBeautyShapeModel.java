package com.raltedex.live.module.bty.ti.model;

import com.raltedex.live.R;
import com.raltedex.live.module.bty.model.BeautyShapeModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Ti美型项：0重置，1大眼，2瘦脸
 */
public class TiBeautyShapeModel extends BeautyShapeModel
{
    public TiBeautyShapeModel(int type)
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
                return R.string.bty_tencent_beauty_shape_reset;
            case 1:
                return R.string.bty_tencent_beauty_shape_eye_scale;
            case 2:
                return R.string.bty_tencent_beauty_shape_face_slim;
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
                return R.drawable.bty_tencent_beauty_shape_eye_scale_preview;
            case 2:
                return R.drawable.bty_tencent_beauty_shape_face_slim_preview;
        }
        return 0;
    }

    public static List<TiBeautyShapeModel> getAll()
    {
        final List<TiBeautyShapeModel> list = new ArrayList<>();
        for (int i = 0; i <= 2; i++)
        {
            list.add(new TiBeautyShapeModel(i));
        }
        return list;
    }
}
