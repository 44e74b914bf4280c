package com.raltedex.live.module_bty_cv.model;

import com.raltedex.live.module.bty.model.BeautyShapeModel;
import com.raltedex.live.module_bty_cv.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Face shape option keyed by type 0 to 8, where type 0 is the reset entry. Types here must match
 * the switch cases in CvBeautySettings.applyBeautyShape, which ignores type 0.
 */
public class CvBeautyShapeModel extends BeautyShapeModel
{
    public CvBeautyShapeModel()
    {
        this(0);
    }

    public CvBeautyShapeModel(int type)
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
        // For any type outside 0..8, both the name and the image give 0 rather than a fallback
        // resource.
        switch (getType())
        {
            case 0:
                return R.string.bty_cv_beauty_shape_reset;
            case 1:
                return R.string.bty_cv_beauty_shape_big_eye;
            case 2:
                return R.string.bty_cv_beauty_shape_face_lift;
            case 3:
                return R.string.bty_cv_beauty_shape_face_v;
            case 4:
                return R.string.bty_cv_beauty_shape_jaw;
            case 5:
                return R.string.bty_cv_beauty_shape_nose;
            case 6:
                return R.string.bty_cv_beauty_shape_mouth;
            case 7:
                return R.string.bty_cv_beauty_shape_smiles_folds;
            case 8:
                return R.string.bty_cv_beauty_shape_teeth;
            default:
                return 0;
        }
    }

    @Override
    public int getImageResId()
    {
        switch (getType())
        {
            case 0:
                return R.drawable.bty_beauty_reset;
            case 1:
                return R.drawable.bty_cv_beauty_shape_dayan_preview;
            case 2:
                return R.drawable.bty_cv_beauty_shape_shoulian_preview;
            case 3:
                return R.drawable.bty_cv_beauty_shape_zhailian_preview;
            case 4:
                return R.drawable.bty_cv_beauty_shape_xiahe_preview;
            case 5:
                return R.drawable.bty_cv_beauty_shape_shoubi_preview;
            case 6:
                return R.drawable.bty_cv_beauty_shape_zuixing_preview;
            case 7:
                return R.drawable.bty_cv_beauty_shape_falingwen_preview;
            case 8:
                return R.drawable.bty_cv_beauty_shape_baiya_preview;
            default:
                return 0;
        }
    }

    /**
     * Returns nine new models in type order, so index equals type, with type 0 selected. The
     * settings classes rebuild from this list on every load, so a type added here appears even
     * when older saved data lacks it.
     */
    public static List<CvBeautyShapeModel> getAll()
    {
        final CvBeautyShapeModel model1 = new CvBeautyShapeModel(0);
        final CvBeautyShapeModel model2 = new CvBeautyShapeModel(1);
        final CvBeautyShapeModel model3 = new CvBeautyShapeModel(2);
        final CvBeautyShapeModel model4 = new CvBeautyShapeModel(3);
        final CvBeautyShapeModel model5 = new CvBeautyShapeModel(4);
        final CvBeautyShapeModel model6 = new CvBeautyShapeModel(5);
        final CvBeautyShapeModel model7 = new CvBeautyShapeModel(6);
        final CvBeautyShapeModel model8 = new CvBeautyShapeModel(7);
        final CvBeautyShapeModel model9 = new CvBeautyShapeModel(8);

        final List<CvBeautyShapeModel> listResult = new ArrayList<>();
        listResult.add(model1);
        listResult.add(model2);
        listResult.add(model3);
        listResult.add(model4);
        listResult.add(model5);
        listResult.add(model6);
        listResult.add(model7);
        listResult.add(model8);
        listResult.add(model9);

        // 默认选中原图
        listResult.get(0).setSelected(true);

        return listResult;
    }
}
