package com.raltedex.live.module_bty_fu.model;

import com.raltedex.live.module.bty.model.BeautyShapeModel;
import com.raltedex.live.module_bty_fu.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Shape options for the FaceUnity beauty module, keyed by an int type. Type 0 is the reset entry.
 */
public class FuBeautyShapeModel extends BeautyShapeModel
{
    public FuBeautyShapeModel(int type)
    {
        super(type);
    }

    /**
     * Only type 0 counts as reset. It is first in getAll and starts selected.
     */
    @Override
    public boolean isReset()
    {
        return getType() == 0;
    }

    /**
     * Unknown types return 0, which is not a valid Android resource id, so no name resolves.
     */
    @Override
    public int getNameResId()
    {
        switch (getType())
        {
            case 0:
                return R.string.bty_fu_beauty_shape_reset;
            case 1:
                return R.string.bty_fu_beauty_shape_shou_lian;
            case 2:
                return R.string.bty_fu_beauty_shape_v_lian;
            case 3:
                return R.string.bty_fu_beauty_shape_zhai_lian;
            case 4:
                return R.string.bty_fu_beauty_shape_xiao_lian;
            case 5:
                return R.string.bty_fu_beauty_shape_da_yan;
            case 6:
                return R.string.bty_fu_beauty_shape_xia_ba;
            case 7:
                return R.string.bty_fu_beauty_shape_e_tou;
            case 8:
                return R.string.bty_fu_beauty_shape_shou_bi;
            case 9:
                return R.string.bty_fu_beauty_shape_zui_xing;
            case 10:
                return R.string.bty_fu_beauty_shape_kai_yan_jiao;
            case 11:
                return R.string.bty_fu_beauty_shape_yan_jv;
            case 12:
                return R.string.bty_fu_beauty_shape_yan_jing_jiao_du;
            case 13:
                return R.string.bty_fu_beauty_shape_chang_bi;
            case 14:
                return R.string.bty_fu_beauty_shape_suo_ren_zhong;
            case 15:
                return R.string.bty_fu_beauty_shape_wei_xiao_zui_jiao;
            case 16:
                return R.string.bty_fu_beauty_shape_duan_lian;
            case 17:
                return R.string.bty_fu_beauty_shape_shou_quan_gu;
            case 18:
                return R.string.bty_fu_beauty_shape_shou_xia_he_gu;
            case 19:
                return R.string.bty_fu_beauty_shape_yuan_yan;
            case 20:
                return R.string.bty_fu_beauty_shape_mei_mao_shang_xia;
            case 21:
                return R.string.bty_fu_beauty_shape_mei_jian_ju;
            default:
                break;
        }
        return 0;
    }

    /**
     * Type 0 uses the shared reset drawable, not a module drawable. Unknown types return 0, like
     * getNameResId.
     */
    @Override
    public int getImageResId()
    {
        switch (getType())
        {
            case 0:
                return R.drawable.bty_beauty_reset;
            case 1:
                return R.drawable.bty_fu_beauty_shape_shou_lian;
            case 2:
                return R.drawable.bty_fu_beauty_shape_v_lian;
            case 3:
                return R.drawable.bty_fu_beauty_shape_zhai_lian;
            case 4:
                return R.drawable.bty_fu_beauty_shape_xiao_lian;
            case 5:
                return R.drawable.bty_fu_beauty_shape_da_yan;
            case 6:
                return R.drawable.bty_fu_beauty_shape_xia_ba;
            case 7:
                return R.drawable.bty_fu_beauty_shape_e_tou;
            case 8:
                return R.drawable.bty_fu_beauty_shape_shou_bi;
            case 9:
                return R.drawable.bty_fu_beauty_shape_zui_xing;
            case 10:
                return R.drawable.bty_fu_beauty_shape_kai_yan_jiao;
            case 11:
                return R.drawable.bty_fu_beauty_shape_yan_jv;
            case 12:
                return R.drawable.bty_fu_beauty_shape_yan_jing_jiao_du;
            case 13:
                return R.drawable.bty_fu_beauty_shape_chang_bi;
            case 14:
                return R.drawable.bty_fu_beauty_shape_suo_ren_zhong;
            case 15:
                return R.drawable.bty_fu_beauty_shape_wei_xiao_zui_jiao;
            case 16:
                return R.drawable.bty_fu_beauty_shape_duan_lian;
            case 17:
                return R.drawable.bty_fu_beauty_shape_shou_quan_gu;
            case 18:
                return R.drawable.bty_fu_beauty_shape_shou_xia_he_gu;
            case 19:
                return R.drawable.bty_fu_beauty_shape_yuan_yan;
            case 20:
                return R.drawable.bty_fu_beauty_shape_mei_mao_shang_xia;
            case 21:
                return R.drawable.bty_fu_beauty_shape_mei_jian_jv;
            default:
                break;
        }
        return 0;
    }

    /**
     * These types adjust in both directions, so their slider runs from -50 to 50 with the default
     * of 0 in the middle. Other types keep the base class range. This list must match
     * getMaxProgress.
     */
    @Override
    public int getMinProgress()
    {
        switch (getType())
        {
            case 7: // 额头
            case 12: // 眼睛角度
            case 13: // 长鼻
            case 14: // 缩人中
            case 20: // 眉毛上下
            case 21: // 眉间距
            case 6: // 下巴
            case 9: // 嘴型
            case 11: // 眼距
                return -50;
        }
        return super.getMinProgress();
    }

    /**
     * Must list the same types as getMinProgress so each two-sided range stays symmetric around 0.
     */
    @Override
    public int getMaxProgress()
    {
        switch (getType())
        {
            case 7: // 额头
            case 12: // 眼睛角度
            case 13: // 长鼻
            case 14: // 缩人中
            case 20: // 眉毛上下
            case 21: // 眉间距
            case 6: // 下巴
            case 9: // 嘴型
            case 11: // 眼距
                return 50;
        }
        return super.getMaxProgress();
    }

    /**
     * Builds fresh instances on every call. The order is display order, not type order: 16 follows
     * 3, 17 and 18 follow 4, and 19 follows 5. The settings classes merge cached values onto this
     * fresh list.
     */
    public static List<FuBeautyShapeModel> getAll()
    {
        List<FuBeautyShapeModel> list = new ArrayList<>();
        list.add(new FuBeautyShapeModel(0));
        list.add(new FuBeautyShapeModel(1));
        list.add(new FuBeautyShapeModel(2));
        list.add(new FuBeautyShapeModel(3));
        list.add(new FuBeautyShapeModel(16));
        list.add(new FuBeautyShapeModel(4));
        list.add(new FuBeautyShapeModel(17));
        list.add(new FuBeautyShapeModel(18));
        list.add(new FuBeautyShapeModel(5));
        list.add(new FuBeautyShapeModel(19));
        list.add(new FuBeautyShapeModel(6));
        list.add(new FuBeautyShapeModel(7));
        list.add(new FuBeautyShapeModel(8));
        list.add(new FuBeautyShapeModel(9));
        list.add(new FuBeautyShapeModel(10));
        list.add(new FuBeautyShapeModel(11));
        list.add(new FuBeautyShapeModel(12));
        list.add(new FuBeautyShapeModel(13));
        list.add(new FuBeautyShapeModel(14));
        list.add(new FuBeautyShapeModel(15));
        list.add(new FuBeautyShapeModel(20));
        list.add(new FuBeautyShapeModel(21));
        // The reset entry at index 0 starts selected.
        list.get(0).setSelected(true);
        return list;
    }

    /**
     * Every type starts at 0. For the two-sided types this is the centre of the slider.
     */
    @Override
    public int getDefaultProgress()
    {
        switch (getType())
        {
            default:
                return 0;
        }
    }
}
