/*
 * Maps each TCBeautyShapeType code to a display string and a preview drawable, sets the slider
 * range and default for that shape, and converts the model to a TCBeautyShape through
 * TCBeautyShapeType. Each lookup switches on the type read from the parent through getType and
 * returns 0 for codes it does not list. getAll builds the fixed list of twenty models with Rest
 * first and selected, and each call returns new instances.
 */
package com.raltedex.live.module.bty.tencent.model;

import com.raltedex.live.module.bty.model.BeautyShapeModel;
import com.raltedex.live.module.bty.tencent.R;
import com.raltedex.live.module.bty.tencent.constant.TCBeautyShapeType;
import com.raltedex.live.module.livesdk.tencent.beauty.TCBeautyShape;

import java.util.ArrayList;
import java.util.List;

public class TCBeautyShapeModel extends BeautyShapeModel
{
    public TCBeautyShapeModel(int type)
    {
        super(type);
    }

    /**
     * Rest, used as spelled in TCBeautyShapeType, is the one type reported as the reset entry.
     */
    @Override
    public boolean isReset()
    {
        return getType() == TCBeautyShapeType.Rest;
    }

    @Override
    public int getNameResId()
    {
        switch (getType())
        {
            case TCBeautyShapeType.Rest:
                return R.string.bty_tencent_beauty_shape_reset;
            case TCBeautyShapeType.EyeScale:
                return R.string.bty_tencent_beauty_shape_eye_scale;
            case TCBeautyShapeType.FaceSlim:
                return R.string.bty_tencent_beauty_shape_face_slim;
            case TCBeautyShapeType.FaceV:
                return R.string.bty_tencent_beauty_shape_face_v;
            case TCBeautyShapeType.Chin:
                return R.string.bty_tencent_beauty_shape_chin;
            case TCBeautyShapeType.FaceShort:
                return R.string.bty_tencent_beauty_shape_face_short;
            case TCBeautyShapeType.NoseSlim:
                return R.string.bty_tencent_beauty_shape_nose_slim;
            case TCBeautyShapeType.EyeLighten:
                return R.string.bty_tencent_beauty_shape_eye_lighten;
            case TCBeautyShapeType.ToothWhiten:
                return R.string.bty_tencent_beauty_shape_tooth_whiten;
            case TCBeautyShapeType.WrinkleRemove:
                return R.string.bty_tencent_beauty_shape_wrinkle_remove;
            case TCBeautyShapeType.PounchRemove:
                return R.string.bty_tencent_beauty_shape_pounch_remove;
            case TCBeautyShapeType.SmileLinesRemove:
                return R.string.bty_tencent_beauty_shape_smile_lines_remove;
            case TCBeautyShapeType.Forehead:
                return R.string.bty_tencent_beauty_shape_forehead;
            case TCBeautyShapeType.EyeDistance:
                return R.string.bty_tencent_beauty_shape_eye_distance;
            case TCBeautyShapeType.EyeAngle:
                return R.string.bty_tencent_beauty_shape_eye_angle;
            case TCBeautyShapeType.MouthShape:
                return R.string.bty_tencent_beauty_shape_mouth_shape;
            case TCBeautyShapeType.NoseWing:
                return R.string.bty_tencent_beauty_shape_nose_wing;
            case TCBeautyShapeType.NosePosition:
                return R.string.bty_tencent_beauty_shape_nose_position;
            case TCBeautyShapeType.LipsThickness:
                return R.string.bty_tencent_beauty_shape_lips_thickness;
            case TCBeautyShapeType.FaceBeauty:
                return R.string.bty_tencent_beauty_shape_face_beauty;
        }
        // Codes without a case give 0, which is not a valid resource id; every code added in
        // getAll has a case here and in getImageResId, so a new shape needs an entry in both
        // switches.
        return 0;
    }

    /**
     * Rest uses the shared bty_beauty_reset drawable, the same one TCBeautyTypeModel uses for its
     * reset entry, while every other shape has its own preview.
     */
    @Override
    public int getImageResId()
    {
        switch (getType())
        {
            case TCBeautyShapeType.Rest:
                return R.drawable.bty_beauty_reset;
            case TCBeautyShapeType.EyeScale:
                return R.drawable.bty_tencent_beauty_shape_eye_scale_preview;
            case TCBeautyShapeType.FaceSlim:
                return R.drawable.bty_tencent_beauty_shape_face_slim_preview;
            case TCBeautyShapeType.FaceV:
                return R.drawable.bty_tencent_beauty_shape_face_v_preview;
            case TCBeautyShapeType.Chin:
                return R.drawable.bty_tencent_beauty_shape_chin_preview;
            case TCBeautyShapeType.FaceShort:
                return R.drawable.bty_tencent_beauty_shape_face_short_preview;
            case TCBeautyShapeType.NoseSlim:
                return R.drawable.bty_tencent_beauty_shape_nose_slim_preview;
            case TCBeautyShapeType.EyeLighten:
                return R.drawable.bty_tencent_beauty_shape_eye_lighten_preview;
            case TCBeautyShapeType.ToothWhiten:
                return R.drawable.bty_tencent_beauty_shape_tooth_whiten_preview;
            case TCBeautyShapeType.WrinkleRemove:
                return R.drawable.bty_tencent_beauty_shape_wrinkle_remove_preview;
            case TCBeautyShapeType.PounchRemove:
                return R.drawable.bty_tencent_beauty_shape_pounch_remove_preview;
            case TCBeautyShapeType.SmileLinesRemove:
                return R.drawable.bty_tencent_beauty_shape_smile_lines_remove_preview;
            case TCBeautyShapeType.Forehead:
                return R.drawable.bty_tencent_beauty_shape_forehead_preview;
            case TCBeautyShapeType.EyeDistance:
                return R.drawable.bty_tencent_beauty_shape_eye_distance_preview;
            case TCBeautyShapeType.EyeAngle:
                return R.drawable.bty_tencent_beauty_shape_eye_angle_preview;
            case TCBeautyShapeType.MouthShape:
                return R.drawable.bty_tencent_beauty_shape_mouth_shape_preview;
            case TCBeautyShapeType.NoseWing:
                return R.drawable.bty_tencent_beauty_shape_nose_wing_preview;
            case TCBeautyShapeType.NosePosition:
                return R.drawable.bty_tencent_beauty_shape_nose_position_preview;
            case TCBeautyShapeType.LipsThickness:
                return R.drawable.bty_tencent_beauty_shape_lips_thickness_preview;
            case TCBeautyShapeType.FaceBeauty:
                return R.drawable.bty_tencent_beauty_shape_face_beauty_preview;
        }
        return 0;
    }

    /**
     * Chin is the one shape whose slider can take negative values, down to -100; every other shape
     * keeps the minimum inherited from the parent.
     */
    @Override
    public int getMinProgress()
    {
        if (getType() == TCBeautyShapeType.Chin)
        {
            return -100;
        } else
        {
            return super.getMinProgress();
        }
    }

    /**
     * Every shape, Chin included, defaults to 0 whatever the parent's default is; for Chin that
     * value sits 100 above its minimum of -100.
     */
    @Override
    public int getDefaultProgress()
    {
        return 0;
    }

    /**
     * The conversion is delegated to TCBeautyShapeType.toTCBeautyShape with the same type code, so
     * the mapping from model to TCBeautyShape lives in one place for every shape.
     */
    public TCBeautyShape toTCBeautyShape()
    {
        return TCBeautyShapeType.toTCBeautyShape(getType());
    }

    /**
     * Builds twenty models in a fixed order with Rest first; each call creates new objects, so
     * selection state set on one list does not show in another.
     */
    public static List<TCBeautyShapeModel> getAll()
    {
        List<TCBeautyShapeModel> list = new ArrayList<>();
        list.add(new TCBeautyShapeModel(TCBeautyShapeType.Rest));
        list.add(new TCBeautyShapeModel(TCBeautyShapeType.EyeScale));
        list.add(new TCBeautyShapeModel(TCBeautyShapeType.FaceSlim));
        list.add(new TCBeautyShapeModel(TCBeautyShapeType.FaceV));
        list.add(new TCBeautyShapeModel(TCBeautyShapeType.Chin));
        list.add(new TCBeautyShapeModel(TCBeautyShapeType.FaceShort));
        list.add(new TCBeautyShapeModel(TCBeautyShapeType.NoseSlim));
        list.add(new TCBeautyShapeModel(TCBeautyShapeType.EyeLighten));
        list.add(new TCBeautyShapeModel(TCBeautyShapeType.ToothWhiten));
        list.add(new TCBeautyShapeModel(TCBeautyShapeType.WrinkleRemove));
        list.add(new TCBeautyShapeModel(TCBeautyShapeType.PounchRemove));
        list.add(new TCBeautyShapeModel(TCBeautyShapeType.SmileLinesRemove));
        list.add(new TCBeautyShapeModel(TCBeautyShapeType.Forehead));
        list.add(new TCBeautyShapeModel(TCBeautyShapeType.EyeDistance));
        list.add(new TCBeautyShapeModel(TCBeautyShapeType.EyeAngle));
        list.add(new TCBeautyShapeModel(TCBeautyShapeType.MouthShape));
        list.add(new TCBeautyShapeModel(TCBeautyShapeType.NoseWing));
        list.add(new TCBeautyShapeModel(TCBeautyShapeType.NosePosition));
        list.add(new TCBeautyShapeModel(TCBeautyShapeType.LipsThickness));
        list.add(new TCBeautyShapeModel(TCBeautyShapeType.FaceBeauty));
        // Marks index 0, Rest, as selected, so a fresh list starts on the reset entry.
        list.get(0).setSelected(true);
        return list;
    }
}
