/*
 * Describes each face-shape adjustment as a model keyed by an int type from FuBeautyShape,
 * supplying the label string, icon drawable, slider range and default that the shared
 * BeautyShapeModel base works with. getAll builds the full catalogue in a fixed order with Reset
 * first and selected. The shape settings class uses that list both for fresh defaults and as the
 * template onto which cached progress and selection are copied. FuBeautySettings then turns each
 * model's progress into an intensity on the FaceUnity FaceBeauty object. Every method decides
 * purely from getType(), so a new shape needs a case in the label and icon switches, possibly the
 * range switches, an entry in getAll and a case in FuBeautySettings.applyBeautyShape.
 */
package com.raltedex.live.module_bty_fu.model;

import com.raltedex.live.module.bty.model.BeautyShapeModel;
import com.raltedex.live.module_bty_fu.R;
import com.raltedex.live.module_bty_fu.constant.FuBeautyShape;

import java.util.ArrayList;
import java.util.List;

public class FuBeautyShapeModel extends BeautyShapeModel
{
    /**
     * The type is stored by the base class and read back through getType(). It is expected to be
     * one of the FuBeautyShape constants, since any other value falls to the default branches
     * below.
     */
    public FuBeautyShapeModel(int type)
    {
        super(type);
    }

    /**
     * Reset is an entry in the list that carries no intensity of its own.
     * FuBeautySettings.applyBeautyShape has no case for it, so applying it changes nothing on the
     * FaceBeauty.
     */
    @Override
    public boolean isReset()
    {
        return getType() == FuBeautyShape.Reset;
    }

    /**
     * Maps the type to its label string. The case order here does not matter, because list order
     * comes only from getAll. An unknown type returns 0, which Android never assigns as a resource
     * id, so it cannot be mistaken for a real label.
     */
    @Override
    public int getNameResId()
    {
        switch (getType())
        {
            case FuBeautyShape.Reset:
                return R.string.bty_fu_beauty_shape_reset;
            case FuBeautyShape.ShouLian:
                return R.string.bty_fu_beauty_shape_shou_lian;
            case FuBeautyShape.VLian:
                return R.string.bty_fu_beauty_shape_v_lian;
            case FuBeautyShape.ZhaiLian:
                return R.string.bty_fu_beauty_shape_zhai_lian;
            case FuBeautyShape.XiaoLian:
                return R.string.bty_fu_beauty_shape_xiao_lian;
            case FuBeautyShape.DaYan:
                return R.string.bty_fu_beauty_shape_da_yan;
            case FuBeautyShape.XiaBa:
                return R.string.bty_fu_beauty_shape_xia_ba;
            case FuBeautyShape.ETou:
                return R.string.bty_fu_beauty_shape_e_tou;
            case FuBeautyShape.ShouBi:
                return R.string.bty_fu_beauty_shape_shou_bi;
            case FuBeautyShape.ZuiXing:
                return R.string.bty_fu_beauty_shape_zui_xing;
            case FuBeautyShape.KaiYanJiao:
                return R.string.bty_fu_beauty_shape_kai_yan_jiao;
            case FuBeautyShape.YanJv:
                return R.string.bty_fu_beauty_shape_yan_jv;
            case FuBeautyShape.YanJingJiaoDu:
                return R.string.bty_fu_beauty_shape_yan_jing_jiao_du;
            case FuBeautyShape.ChangBi:
                return R.string.bty_fu_beauty_shape_chang_bi;
            case FuBeautyShape.SuoRenZhong:
                return R.string.bty_fu_beauty_shape_suo_ren_zhong;
            case FuBeautyShape.WeiXiaoZuiJiao:
                return R.string.bty_fu_beauty_shape_wei_xiao_zui_jiao;
            case FuBeautyShape.DuanLian:
                return R.string.bty_fu_beauty_shape_duan_lian;
            case FuBeautyShape.ShouQuanGu:
                return R.string.bty_fu_beauty_shape_shou_quan_gu;
            case FuBeautyShape.ShouXiaHeGu:
                return R.string.bty_fu_beauty_shape_shou_xia_he_gu;
            case FuBeautyShape.YuanYan:
                return R.string.bty_fu_beauty_shape_yuan_yan;
            case FuBeautyShape.MeiMaoShangXia:
                return R.string.bty_fu_beauty_shape_mei_mao_shang_xia;
            case FuBeautyShape.MeiJianJu:
                return R.string.bty_fu_beauty_shape_mei_jian_ju;
            default:
                break;
        }
        return 0;
    }

    /**
     * Same mapping, this time to the icon drawable. Reset reuses the shared bty_beauty_reset
     * drawable rather than a shape-specific one, and an unknown type again yields 0.
     */
    @Override
    public int getImageResId()
    {
        switch (getType())
        {
            case FuBeautyShape.Reset:
                return R.drawable.bty_beauty_reset;
            case FuBeautyShape.ShouLian:
                return R.drawable.bty_fu_beauty_shape_shou_lian;
            case FuBeautyShape.VLian:
                return R.drawable.bty_fu_beauty_shape_v_lian;
            case FuBeautyShape.ZhaiLian:
                return R.drawable.bty_fu_beauty_shape_zhai_lian;
            case FuBeautyShape.XiaoLian:
                return R.drawable.bty_fu_beauty_shape_xiao_lian;
            case FuBeautyShape.DaYan:
                return R.drawable.bty_fu_beauty_shape_da_yan;
            case FuBeautyShape.XiaBa:
                return R.drawable.bty_fu_beauty_shape_xia_ba;
            case FuBeautyShape.ETou:
                return R.drawable.bty_fu_beauty_shape_e_tou;
            case FuBeautyShape.ShouBi:
                return R.drawable.bty_fu_beauty_shape_shou_bi;
            case FuBeautyShape.ZuiXing:
                return R.drawable.bty_fu_beauty_shape_zui_xing;
            case FuBeautyShape.KaiYanJiao:
                return R.drawable.bty_fu_beauty_shape_kai_yan_jiao;
            case FuBeautyShape.YanJv:
                return R.drawable.bty_fu_beauty_shape_yan_jv;
            case FuBeautyShape.YanJingJiaoDu:
                return R.drawable.bty_fu_beauty_shape_yan_jing_jiao_du;
            case FuBeautyShape.ChangBi:
                return R.drawable.bty_fu_beauty_shape_chang_bi;
            case FuBeautyShape.SuoRenZhong:
                return R.drawable.bty_fu_beauty_shape_suo_ren_zhong;
            case FuBeautyShape.WeiXiaoZuiJiao:
                return R.drawable.bty_fu_beauty_shape_wei_xiao_zui_jiao;
            case FuBeautyShape.DuanLian:
                return R.drawable.bty_fu_beauty_shape_duan_lian;
            case FuBeautyShape.ShouQuanGu:
                return R.drawable.bty_fu_beauty_shape_shou_quan_gu;
            case FuBeautyShape.ShouXiaHeGu:
                return R.drawable.bty_fu_beauty_shape_shou_xia_he_gu;
            case FuBeautyShape.YuanYan:
                return R.drawable.bty_fu_beauty_shape_yuan_yan;
            case FuBeautyShape.MeiMaoShangXia:
                return R.drawable.bty_fu_beauty_shape_mei_mao_shang_xia;
            case FuBeautyShape.MeiJianJu:
                return R.drawable.bty_fu_beauty_shape_mei_jian_jv;
            default:
                break;
        }
        return 0;
    }

    /**
     * Nine types get a floor of -50; every other type keeps the base class minimum. This case list
     * must stay identical to the one in getMaxProgress, otherwise one of these types would end up
     * with a lopsided range.
     */
    @Override
    public int getMinProgress()
    {
        switch (getType())
        {
            case FuBeautyShape.ETou: // 额头
            case FuBeautyShape.YanJingJiaoDu: // 眼睛角度
            case FuBeautyShape.ChangBi: // 长鼻
            case FuBeautyShape.SuoRenZhong: // 缩人中
            case FuBeautyShape.MeiMaoShangXia: // 眉毛上下
            case FuBeautyShape.MeiJianJu: // 眉间距
            case FuBeautyShape.XiaBa: // 下巴
            case FuBeautyShape.ZuiXing: // 嘴型
            case FuBeautyShape.YanJv: // 眼距
                return -50;
        }
        return super.getMinProgress();
    }

    /**
     * Pairs with getMinProgress: the same nine types top out at 50. That gives them a range of -50
     * to 50, with 0 (the default from getDefaultProgress) in the middle.
     */
    @Override
    public int getMaxProgress()
    {
        switch (getType())
        {
            case FuBeautyShape.ETou: // 额头
            case FuBeautyShape.YanJingJiaoDu: // 眼睛角度
            case FuBeautyShape.ChangBi: // 长鼻
            case FuBeautyShape.SuoRenZhong: // 缩人中
            case FuBeautyShape.MeiMaoShangXia: // 眉毛上下
            case FuBeautyShape.MeiJianJu: // 眉间距
            case FuBeautyShape.XiaBa: // 下巴
            case FuBeautyShape.ZuiXing: // 嘴型
            case FuBeautyShape.YanJv: // 眼距
                return 50;
        }
        return super.getMaxProgress();
    }

    /**
     * Builds a new list on every call, so each caller gets its own mutable model objects: 22
     * entries with Reset at index 0. Marking index 0 selected relies on Reset being added first,
     * so reordering the adds would make a different shape selected by default. The order here, not
     * the switch order above, is the order the settings lists hold.
     */
    public static List<FuBeautyShapeModel> getAll()
    {
        List<FuBeautyShapeModel> list = new ArrayList<>();
        list.add(new FuBeautyShapeModel(FuBeautyShape.Reset));
        list.add(new FuBeautyShapeModel(FuBeautyShape.ShouLian));
        list.add(new FuBeautyShapeModel(FuBeautyShape.VLian));
        list.add(new FuBeautyShapeModel(FuBeautyShape.ZhaiLian));
        list.add(new FuBeautyShapeModel(FuBeautyShape.DuanLian));
        list.add(new FuBeautyShapeModel(FuBeautyShape.XiaoLian));
        list.add(new FuBeautyShapeModel(FuBeautyShape.ShouQuanGu));
        list.add(new FuBeautyShapeModel(FuBeautyShape.ShouXiaHeGu));
        list.add(new FuBeautyShapeModel(FuBeautyShape.DaYan));
        list.add(new FuBeautyShapeModel(FuBeautyShape.YuanYan));
        list.add(new FuBeautyShapeModel(FuBeautyShape.XiaBa));
        list.add(new FuBeautyShapeModel(FuBeautyShape.ETou));
        list.add(new FuBeautyShapeModel(FuBeautyShape.ShouBi));
        list.add(new FuBeautyShapeModel(FuBeautyShape.ZuiXing));
        list.add(new FuBeautyShapeModel(FuBeautyShape.KaiYanJiao));
        list.add(new FuBeautyShapeModel(FuBeautyShape.YanJv));
        list.add(new FuBeautyShapeModel(FuBeautyShape.YanJingJiaoDu));
        list.add(new FuBeautyShapeModel(FuBeautyShape.ChangBi));
        list.add(new FuBeautyShapeModel(FuBeautyShape.SuoRenZhong));
        list.add(new FuBeautyShapeModel(FuBeautyShape.WeiXiaoZuiJiao));
        list.add(new FuBeautyShapeModel(FuBeautyShape.MeiMaoShangXia));
        list.add(new FuBeautyShapeModel(FuBeautyShape.MeiJianJu));
        list.get(0).setSelected(true);
        return list;
    }

    /**
     * Every shape, including the nine with a -50 to 50 range, starts at 0. The switch holds only a
     * default branch, so a per-type default would go in a new case here.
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
