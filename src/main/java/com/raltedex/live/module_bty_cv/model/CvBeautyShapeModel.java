/*
 * Models one face-shape adjustment, keyed by an int type from CvBeautyShape, and maps it to a
 * label and a preview drawable. getAll gives the nine choices with Reset first and selected.
 * CvBeautyShapeSettings persists that list, and CvBeautySettings turns each item's progress into
 * an intensity on the "reshape_lite" or "beauty_4Items" node.
 */
package com.raltedex.live.module_bty_cv.model;

import com.raltedex.live.module.bty.model.BeautyShapeModel;
import com.raltedex.live.module_bty_cv.R;
import com.raltedex.live.module_bty_cv.constant.CvBeautyShape;

import java.util.ArrayList;
import java.util.List;

public class CvBeautyShapeModel extends BeautyShapeModel
{
    /**
     * Defaults to the Reset item.
     */
    public CvBeautyShapeModel()
    {
        this(CvBeautyShape.Reset);
    }

    /**
     * The type goes up to BeautyShapeModel, whose getType feeds every switch here.
     */
    public CvBeautyShapeModel(int type)
    {
        super(type);
    }

    /**
     * True only for Reset; the reset entry has no case in CvBeautySettings.applyBeautyShape, so it
     * never sets an intensity.
     */
    @Override
    public boolean isReset()
    {
        return getType() == CvBeautyShape.Reset;
    }

    /**
     * Any type not listed, including a value from another constant set, returns 0, which is not a
     * valid resource id.
     */
    @Override
    public int getNameResId()
    {
        switch (getType())
        {
            case CvBeautyShape.Reset:
                return R.string.bty_cv_beauty_shape_reset;
            case CvBeautyShape.BigEye:
                return R.string.bty_cv_beauty_shape_big_eye;
            case CvBeautyShape.FaceLift:
                return R.string.bty_cv_beauty_shape_face_lift;
            case CvBeautyShape.FaceV:
                return R.string.bty_cv_beauty_shape_face_v;
            case CvBeautyShape.Jaw:
                return R.string.bty_cv_beauty_shape_jaw;
            case CvBeautyShape.Nose:
                return R.string.bty_cv_beauty_shape_nose;
            case CvBeautyShape.Mouth:
                return R.string.bty_cv_beauty_shape_mouth;
            case CvBeautyShape.SmilesFolds:
                return R.string.bty_cv_beauty_shape_smiles_folds;
            case CvBeautyShape.Teeth:
                return R.string.bty_cv_beauty_shape_teeth;
            default:
                return 0;
        }
    }

    /**
     * Reset uses bty_beauty_reset, outside the bty_cv_beauty_shape_ drawables used by the eight
     * adjustments; unknown types return 0.
     */
    @Override
    public int getImageResId()
    {
        switch (getType())
        {
            case CvBeautyShape.Reset:
                return R.drawable.bty_beauty_reset;
            case CvBeautyShape.BigEye:
                return R.drawable.bty_cv_beauty_shape_dayan_preview;
            case CvBeautyShape.FaceLift:
                return R.drawable.bty_cv_beauty_shape_shoulian_preview;
            case CvBeautyShape.FaceV:
                return R.drawable.bty_cv_beauty_shape_zhailian_preview;
            case CvBeautyShape.Jaw:
                return R.drawable.bty_cv_beauty_shape_xiahe_preview;
            case CvBeautyShape.Nose:
                return R.drawable.bty_cv_beauty_shape_shoubi_preview;
            case CvBeautyShape.Mouth:
                return R.drawable.bty_cv_beauty_shape_zuixing_preview;
            case CvBeautyShape.SmilesFolds:
                return R.drawable.bty_cv_beauty_shape_falingwen_preview;
            case CvBeautyShape.Teeth:
                return R.drawable.bty_cv_beauty_shape_baiya_preview;
            default:
                return 0;
        }
    }

    /**
     * Returns a new list on each call; its order is the display order and the list that
     * CvBeautyShapeSettings.get merges into and reset restores.
     */
    public static List<CvBeautyShapeModel> getAll()
    {
        final List<CvBeautyShapeModel> listResult = new ArrayList<>();
        listResult.add(new CvBeautyShapeModel(CvBeautyShape.Reset));
        listResult.add(new CvBeautyShapeModel(CvBeautyShape.BigEye));
        listResult.add(new CvBeautyShapeModel(CvBeautyShape.FaceLift));
        listResult.add(new CvBeautyShapeModel(CvBeautyShape.FaceV));
        listResult.add(new CvBeautyShapeModel(CvBeautyShape.Jaw));
        listResult.add(new CvBeautyShapeModel(CvBeautyShape.Nose));
        listResult.add(new CvBeautyShapeModel(CvBeautyShape.Mouth));
        listResult.add(new CvBeautyShapeModel(CvBeautyShape.SmilesFolds));
        listResult.add(new CvBeautyShapeModel(CvBeautyShape.Teeth));

        // 默认选中原图
        listResult.get(0).setSelected(true);

        return listResult;
    }
}
