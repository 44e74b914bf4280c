package com.raltedex.live.module.bty.tencent.model;

import com.raltedex.live.module.bty.model.BeautyShapeModel;
import com.raltedex.live.module.bty.tencent.R;
import com.raltedex.live.module.bty.tencent.constant.TCBeautyShapeType;
import com.raltedex.live.module.livesdk.tencent.beauty.TCBeautyShape;

import java.util.ArrayList;
import java.util.List;

/**
 * Face-shape option identified by an int type from 0 to 19. Type 0 is the reset entry and uses the
 * shared bty_beauty_reset image.
 */
public class TCBeautyShapeModel extends BeautyShapeModel
{
    public TCBeautyShapeModel(int type)
    {
        super(type);
    }

    @Override
    public boolean isReset()
    {
        // Type 0 is the reset entry, and getAll() places it first and selects it.
        return getType() == 0;
    }

    @Override
    public int getNameResId()
    {
        // Types outside 0..19 fall through and return 0, which is not a usable resource id. The
        // same range applies to getImageResId().
        switch (getType())
        {
            case 0:
                return R.string.bty_tencent_beauty_shape_reset;
            case 1:
                return R.string.bty_tencent_beauty_shape_eye_scale;
            case 2:
                return R.string.bty_tencent_beauty_shape_face_slim;
            case 3:
                return R.string.bty_tencent_beauty_shape_face_v;
            case 4:
                return R.string.bty_tencent_beauty_shape_chin;
            case 5:
                return R.string.bty_tencent_beauty_shape_face_short;
            case 6:
                return R.string.bty_tencent_beauty_shape_nose_slim;
            case 7:
                return R.string.bty_tencent_beauty_shape_eye_lighten;
            case 8:
                return R.string.bty_tencent_beauty_shape_tooth_whiten;
            case 9:
                return R.string.bty_tencent_beauty_shape_wrinkle_remove;
            case 10:
                return R.string.bty_tencent_beauty_shape_pounch_remove;
            case 11:
                return R.string.bty_tencent_beauty_shape_smile_lines_remove;
            case 12:
                return R.string.bty_tencent_beauty_shape_forehead;
            case 13:
                return R.string.bty_tencent_beauty_shape_eye_distance;
            case 14:
                return R.string.bty_tencent_beauty_shape_eye_angle;
            case 15:
                return R.string.bty_tencent_beauty_shape_mouth_shape;
            case 16:
                return R.string.bty_tencent_beauty_shape_nose_wing;
            case 17:
                return R.string.bty_tencent_beauty_shape_nose_position;
            case 18:
                return R.string.bty_tencent_beauty_shape_lips_thickness;
            case 19:
                return R.string.bty_tencent_beauty_shape_face_beauty;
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
            case 3:
                return R.drawable.bty_tencent_beauty_shape_face_v_preview;
            case 4:
                return R.drawable.bty_tencent_beauty_shape_chin_preview;
            case 5:
                return R.drawable.bty_tencent_beauty_shape_face_short_preview;
            case 6:
                return R.drawable.bty_tencent_beauty_shape_nose_slim_preview;
            case 7:
                return R.drawable.bty_tencent_beauty_shape_eye_lighten_preview;
            case 8:
                return R.drawable.bty_tencent_beauty_shape_tooth_whiten_preview;
            case 9:
                return R.drawable.bty_tencent_beauty_shape_wrinkle_remove_preview;
            case 10:
                return R.drawable.bty_tencent_beauty_shape_pounch_remove_preview;
            case 11:
                return R.drawable.bty_tencent_beauty_shape_smile_lines_remove_preview;
            case 12:
                return R.drawable.bty_tencent_beauty_shape_forehead_preview;
            case 13:
                return R.drawable.bty_tencent_beauty_shape_eye_distance_preview;
            case 14:
                return R.drawable.bty_tencent_beauty_shape_eye_angle_preview;
            case 15:
                return R.drawable.bty_tencent_beauty_shape_mouth_shape_preview;
            case 16:
                return R.drawable.bty_tencent_beauty_shape_nose_wing_preview;
            case 17:
                return R.drawable.bty_tencent_beauty_shape_nose_position_preview;
            case 18:
                return R.drawable.bty_tencent_beauty_shape_lips_thickness_preview;
            case 19:
                return R.drawable.bty_tencent_beauty_shape_face_beauty_preview;
        }
        return 0;
    }

    @Override
    public int getMinProgress()
    {
        // Type 4 (chin) is the only shape whose range can go negative. Its lower bound is -100,
        // while every other type uses the base model's minimum.
        if (getType() == 4)
        {
            return -100;
        } else
        {
            return super.getMinProgress();
        }
    }

    @Override
    public int getDefaultProgress()
    {
        // Every shape starts at 0 whatever its type. For the chin this sits inside its range
        // rather than at the bottom of it.
        return 0;
    }

    public TCBeautyShape toTCBeautyShape()
    {
        // The engine-side shape is looked up by the same type value, so the types here must stay
        // in step with TCBeautyShapeType.
        return TCBeautyShapeType.toTCBeautyShape(getType());
    }

    /**
     * Builds a new list on every call with 20 entries in type order, so the list index equals the
     * type. The reset entry at index 0 starts selected.
     */
    public static List<TCBeautyShapeModel> getAll()
    {
        List<TCBeautyShapeModel> list = new ArrayList<>();
        list.add(new TCBeautyShapeModel(0));
        list.add(new TCBeautyShapeModel(1));
        list.add(new TCBeautyShapeModel(2));
        list.add(new TCBeautyShapeModel(3));
        list.add(new TCBeautyShapeModel(4));
        list.add(new TCBeautyShapeModel(5));
        list.add(new TCBeautyShapeModel(6));
        list.add(new TCBeautyShapeModel(7));
        list.add(new TCBeautyShapeModel(8));
        list.add(new TCBeautyShapeModel(9));
        list.add(new TCBeautyShapeModel(10));
        list.add(new TCBeautyShapeModel(11));
        list.add(new TCBeautyShapeModel(12));
        list.add(new TCBeautyShapeModel(13));
        list.add(new TCBeautyShapeModel(14));
        list.add(new TCBeautyShapeModel(15));
        list.add(new TCBeautyShapeModel(16));
        list.add(new TCBeautyShapeModel(17));
        list.add(new TCBeautyShapeModel(18));
        list.add(new TCBeautyShapeModel(19));
        list.get(0).setSelected(true);
        return list;
    }
}
