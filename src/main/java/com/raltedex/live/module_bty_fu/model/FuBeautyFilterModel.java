/*
 * Describes one beauty filter, identified by an int type code from FuBeautyFilter. The type is
 * handed to the inherited BeautyFilterModel constructor, and every accessor reads it back through
 * getType(). getNameResId and getImageResId map that code by switch to a string and a drawable
 * resource, getSDKName asks FuBeautyFilter for the name the SDK expects, and isReset marks the
 * Original entry. getAll builds the ordered list of models, a fixed subset of the types the
 * switches know, with its first entry pre-selected. A type with no matching case resolves to
 * resource id 0 in both lookups.
 */
package com.raltedex.live.module_bty_fu.model;

import com.raltedex.live.module.bty.model.BeautyFilterModel;
import com.raltedex.live.module_bty_fu.R;
import com.raltedex.live.module_bty_fu.constant.FuBeautyFilter;

import java.util.ArrayList;
import java.util.List;

public class FuBeautyFilterModel extends BeautyFilterModel
{

    /**
     * The type is not checked here, so any int is accepted. An unknown value only shows up later,
     * as 0 from both resource lookups.
     */
    public FuBeautyFilterModel(int type)
    {
        // Storage of the type is left to the base class, and every method below reads it back
        // through getType() rather than through a field of its own.
        super(type);
    }

    /**
     * sdk中的滤镜名字
     */
    public String getSDKName()
    {
        // The SDK name is not cached on the model but is looked up from the current type on every
        // call, so it always follows getType().
        return FuBeautyFilter.getSDKName(getType());
    }

    /**
     * Only the Original type counts as the reset entry. getAll adds that entry at index 0, which
     * is also the entry it pre-selects.
     */
    @Override
    public boolean isReset()
    {
        return getType() == FuBeautyFilter.Original;
    }


    /**
     * Returns the string resource for the filter's label by matching the type against
     * FuBeautyFilter constants. Each case returns directly, so there is no fall-through between
     * cases and the first matching label wins.
     */
    @Override
    public int getNameResId()
    {
        // Java requires every case label to be a distinct compile-time constant. If a
        // FuBeautyFilter value used here is changed to equal another one used here, this class
        // stops compiling.
        switch (getType())
        {
            // The reset entry gets its own reset label rather than a numbered filter name.
            case FuBeautyFilter.Original:
                return R.string.bty_fu_beauty_filter_reset;
            case FuBeautyFilter.ZiRan_1:
                return R.string.bty_fu_beauty_filter_zi_ran_1;
            case FuBeautyFilter.ZiRan_2:
                return R.string.bty_fu_beauty_filter_zi_ran_2;
            case FuBeautyFilter.ZiRan_3:
                return R.string.bty_fu_beauty_filter_zi_ran_3;
            case FuBeautyFilter.ZiRan_4:
                return R.string.bty_fu_beauty_filter_zi_ran_4;
            case FuBeautyFilter.ZiRan_5:
                return R.string.bty_fu_beauty_filter_zi_ran_5;
            case FuBeautyFilter.ZiRan_6:
                return R.string.bty_fu_beauty_filter_zi_ran_6;
            case FuBeautyFilter.ZiRan_7:
                return R.string.bty_fu_beauty_filter_zi_ran_7;
            case FuBeautyFilter.ZiRan_8:
                return R.string.bty_fu_beauty_filter_zi_ran_8;


            // Each family below follows the same pattern: constant suffix n maps to the string
            // resource ending in n. For example, ZhiGanHui_3 returns
            // bty_fu_beauty_filter_zhi_gan_hui_3.
            case FuBeautyFilter.ZhiGanHui_1:
                return R.string.bty_fu_beauty_filter_zhi_gan_hui_1;
            case FuBeautyFilter.ZhiGanHui_2:
                return R.string.bty_fu_beauty_filter_zhi_gan_hui_2;
            case FuBeautyFilter.ZhiGanHui_3:
                return R.string.bty_fu_beauty_filter_zhi_gan_hui_3;
            case FuBeautyFilter.ZhiGanHui_4:
                return R.string.bty_fu_beauty_filter_zhi_gan_hui_4;
            case FuBeautyFilter.ZhiGanHui_5:
                return R.string.bty_fu_beauty_filter_zhi_gan_hui_5;
            case FuBeautyFilter.ZhiGanHui_6:
                return R.string.bty_fu_beauty_filter_zhi_gan_hui_6;
            case FuBeautyFilter.ZhiGanHui_7:
                return R.string.bty_fu_beauty_filter_zhi_gan_hui_7;
            case FuBeautyFilter.ZhiGanHui_8:
                return R.string.bty_fu_beauty_filter_zhi_gan_hui_8;

            case FuBeautyFilter.MiTao_1:
                return R.string.bty_fu_beauty_filter_mi_tao_1;
            case FuBeautyFilter.MiTao_2:
                return R.string.bty_fu_beauty_filter_mi_tao_2;
            case FuBeautyFilter.MiTao_3:
                return R.string.bty_fu_beauty_filter_mi_tao_3;
            case FuBeautyFilter.MiTao_4:
                return R.string.bty_fu_beauty_filter_mi_tao_4;
            case FuBeautyFilter.MiTao_5:
                return R.string.bty_fu_beauty_filter_mi_tao_5;
            case FuBeautyFilter.MiTao_6:
                return R.string.bty_fu_beauty_filter_mi_tao_6;
            case FuBeautyFilter.MiTao_7:
                return R.string.bty_fu_beauty_filter_mi_tao_7;
            case FuBeautyFilter.MiTao_8:
                return R.string.bty_fu_beauty_filter_mi_tao_8;

            // BaiLiang has seven members here, one fewer than the eight of the families above. A
            // new family member needs a case in this switch and in getImageResId, and an add call
            // in getAll to appear in that list.
            case FuBeautyFilter.BaiLiang_1:
                return R.string.bty_fu_beauty_filter_bai_liang_1;
            case FuBeautyFilter.BaiLiang_2:
                return R.string.bty_fu_beauty_filter_bai_liang_2;
            case FuBeautyFilter.BaiLiang_3:
                return R.string.bty_fu_beauty_filter_bai_liang_3;
            case FuBeautyFilter.BaiLiang_4:
                return R.string.bty_fu_beauty_filter_bai_liang_4;
            case FuBeautyFilter.BaiLiang_5:
                return R.string.bty_fu_beauty_filter_bai_liang_5;
            case FuBeautyFilter.BaiLiang_6:
                return R.string.bty_fu_beauty_filter_bai_liang_6;
            case FuBeautyFilter.BaiLiang_7:
                return R.string.bty_fu_beauty_filter_bai_liang_7;

            case FuBeautyFilter.FenNen_1:
                return R.string.bty_fu_beauty_filter_fen_nen_1;
            case FuBeautyFilter.FenNen_2:
                return R.string.bty_fu_beauty_filter_fen_nen_2;
            case FuBeautyFilter.FenNen_3:
                return R.string.bty_fu_beauty_filter_fen_nen_3;
            case FuBeautyFilter.FenNen_4:
                return R.string.bty_fu_beauty_filter_fen_nen_4;
            case FuBeautyFilter.FenNen_5:
                return R.string.bty_fu_beauty_filter_fen_nen_5;
            case FuBeautyFilter.FenNen_6:
                return R.string.bty_fu_beauty_filter_fen_nen_6;
            case FuBeautyFilter.FenNen_7:
                return R.string.bty_fu_beauty_filter_fen_nen_7;
            case FuBeautyFilter.FenNen_8:
                return R.string.bty_fu_beauty_filter_fen_nen_8;

            // LengSeDiao runs to 11 label cases, but getAll lists only seven of them.
            case FuBeautyFilter.LengSeDiao_1:
                return R.string.bty_fu_beauty_filter_leng_se_diao_1;
            case FuBeautyFilter.LengSeDiao_2:
                return R.string.bty_fu_beauty_filter_leng_se_diao_2;
            case FuBeautyFilter.LengSeDiao_3:
                return R.string.bty_fu_beauty_filter_leng_se_diao_3;
            case FuBeautyFilter.LengSeDiao_4:
                return R.string.bty_fu_beauty_filter_leng_se_diao_4;
            case FuBeautyFilter.LengSeDiao_5:
                return R.string.bty_fu_beauty_filter_leng_se_diao_5;
            case FuBeautyFilter.LengSeDiao_6:
                return R.string.bty_fu_beauty_filter_leng_se_diao_6;
            case FuBeautyFilter.LengSeDiao_7:
                return R.string.bty_fu_beauty_filter_leng_se_diao_7;
            case FuBeautyFilter.LengSeDiao_8:
                return R.string.bty_fu_beauty_filter_leng_se_diao_8;
            case FuBeautyFilter.LengSeDiao_9:
                return R.string.bty_fu_beauty_filter_leng_se_diao_9;
            case FuBeautyFilter.LengSeDiao_10:
                return R.string.bty_fu_beauty_filter_leng_se_diao_10;
            case FuBeautyFilter.LengSeDiao_11:
                return R.string.bty_fu_beauty_filter_leng_se_diao_11;

            // GeXing also has 11 label cases, while getAll lists eight of them.
            case FuBeautyFilter.GeXing_1:
                return R.string.bty_fu_beauty_filter_ge_xing_1;
            case FuBeautyFilter.GeXing_2:
                return R.string.bty_fu_beauty_filter_ge_xing_2;
            case FuBeautyFilter.GeXing_3:
                return R.string.bty_fu_beauty_filter_ge_xing_3;
            case FuBeautyFilter.GeXing_4:
                return R.string.bty_fu_beauty_filter_ge_xing_4;
            case FuBeautyFilter.GeXing_5:
                return R.string.bty_fu_beauty_filter_ge_xing_5;
            case FuBeautyFilter.GeXing_6:
                return R.string.bty_fu_beauty_filter_ge_xing_6;
            case FuBeautyFilter.GeXing_7:
                return R.string.bty_fu_beauty_filter_ge_xing_7;
            case FuBeautyFilter.GeXing_8:
                return R.string.bty_fu_beauty_filter_ge_xing_8;
            case FuBeautyFilter.GeXing_9:
                return R.string.bty_fu_beauty_filter_ge_xing_9;
            case FuBeautyFilter.GeXing_10:
                return R.string.bty_fu_beauty_filter_ge_xing_10;
            case FuBeautyFilter.GeXing_11:
                return R.string.bty_fu_beauty_filter_ge_xing_11;

            // The string resources for this family use the stem xiao_qing_xing, so search for that
            // spelling when editing these labels.
            case FuBeautyFilter.XiaoQingXin_1:
                return R.string.bty_fu_beauty_filter_xiao_qing_xing_1;
            case FuBeautyFilter.XiaoQingXin_2:
                return R.string.bty_fu_beauty_filter_xiao_qing_xing_2;
            case FuBeautyFilter.XiaoQingXin_3:
                return R.string.bty_fu_beauty_filter_xiao_qing_xing_3;
            case FuBeautyFilter.XiaoQingXin_4:
                return R.string.bty_fu_beauty_filter_xiao_qing_xing_4;
            case FuBeautyFilter.XiaoQingXin_5:
                return R.string.bty_fu_beauty_filter_xiao_qing_xing_5;
            case FuBeautyFilter.XiaoQingXin_6:
                return R.string.bty_fu_beauty_filter_xiao_qing_xing_6;

            // HeiBai has five label cases, while getAll lists only the first four. HeiBai_5 still
            // gets a label if a model is constructed for it directly.
            case FuBeautyFilter.HeiBai_1:
                return R.string.bty_fu_beauty_filter_hei_bai_1;
            case FuBeautyFilter.HeiBai_2:
                return R.string.bty_fu_beauty_filter_hei_bai_2;
            case FuBeautyFilter.HeiBai_3:
                return R.string.bty_fu_beauty_filter_hei_bai_3;
            case FuBeautyFilter.HeiBai_4:
                return R.string.bty_fu_beauty_filter_hei_bai_4;
            case FuBeautyFilter.HeiBai_5:
                return R.string.bty_fu_beauty_filter_hei_bai_5;
        }
        // Reached only for a type with no case above. 0 is not a valid Android resource id, so
        // passing it to Resources.getString would throw NotFoundException; callers must check for
        // it first.
        return 0;
    }

    /**
     * Returns the preview drawable using the same switch layout as getNameResId. Unlike the
     * labels, the drawables are not one per type: several cases return the same icon, so a
     * drawable id cannot be mapped back to a single type.
     */
    @Override
    public int getImageResId()
    {
        switch (getType())
        {
            // Original uses its own drawable, named after the module, rather than the
            // icon_beauty_filter_ prefix that every other case here shares.
            case FuBeautyFilter.Original:
                return R.drawable.bty_fu_beauty_filter_original;
            case FuBeautyFilter.ZiRan_1:
                return R.drawable.icon_beauty_filter_natural_1;
            case FuBeautyFilter.ZiRan_2:
                return R.drawable.icon_beauty_filter_natural_2;
            case FuBeautyFilter.ZiRan_3:
                return R.drawable.icon_beauty_filter_natural_3;
            case FuBeautyFilter.ZiRan_4:
                return R.drawable.icon_beauty_filter_natural_4;
            case FuBeautyFilter.ZiRan_5:
                return R.drawable.icon_beauty_filter_natural_5;
            case FuBeautyFilter.ZiRan_6:
                return R.drawable.icon_beauty_filter_natural_6;
            case FuBeautyFilter.ZiRan_7:
                return R.drawable.icon_beauty_filter_natural_7;
            case FuBeautyFilter.ZiRan_8:
                return R.drawable.icon_beauty_filter_natural_8;


            // The ZhiGanHui cases keep the one-to-one suffix mapping, with ZhiGanHui_n returning
            // icon_beauty_filter_texture_gray_n.
            case FuBeautyFilter.ZhiGanHui_1:
                return R.drawable.icon_beauty_filter_texture_gray_1;
            case FuBeautyFilter.ZhiGanHui_2:
                return R.drawable.icon_beauty_filter_texture_gray_2;
            case FuBeautyFilter.ZhiGanHui_3:
                return R.drawable.icon_beauty_filter_texture_gray_3;
            case FuBeautyFilter.ZhiGanHui_4:
                return R.drawable.icon_beauty_filter_texture_gray_4;
            case FuBeautyFilter.ZhiGanHui_5:
                return R.drawable.icon_beauty_filter_texture_gray_5;
            case FuBeautyFilter.ZhiGanHui_6:
                return R.drawable.icon_beauty_filter_texture_gray_6;
            case FuBeautyFilter.ZhiGanHui_7:
                return R.drawable.icon_beauty_filter_texture_gray_7;
            case FuBeautyFilter.ZhiGanHui_8:
                return R.drawable.icon_beauty_filter_texture_gray_8;

            // The MiTao cases return icons from the xiaoqingxin set, the same drawables the
            // XiaoQingXin cases further down return. Editing one of those images changes the
            // previews of both families; five MiTao types share the _1 icon.
            case FuBeautyFilter.MiTao_1:
                return R.drawable.icon_beauty_filter_xiaoqingxin_1;
            case FuBeautyFilter.MiTao_2:
                return R.drawable.icon_beauty_filter_xiaoqingxin_1;
            case FuBeautyFilter.MiTao_3:
                return R.drawable.icon_beauty_filter_xiaoqingxin_3;
            case FuBeautyFilter.MiTao_4:
                return R.drawable.icon_beauty_filter_xiaoqingxin_4;
            case FuBeautyFilter.MiTao_5:
                return R.drawable.icon_beauty_filter_xiaoqingxin_1;
            case FuBeautyFilter.MiTao_6:
                return R.drawable.icon_beauty_filter_xiaoqingxin_6;
            case FuBeautyFilter.MiTao_7:
                return R.drawable.icon_beauty_filter_xiaoqingxin_1;
            case FuBeautyFilter.MiTao_8:
                return R.drawable.icon_beauty_filter_xiaoqingxin_1;

            // BaiLiang keeps a one-to-one mapping from suffix to icon for all seven of its types.
            case FuBeautyFilter.BaiLiang_1:
                return R.drawable.icon_beauty_filter_bailiang_1;
            case FuBeautyFilter.BaiLiang_2:
                return R.drawable.icon_beauty_filter_bailiang_2;
            case FuBeautyFilter.BaiLiang_3:
                return R.drawable.icon_beauty_filter_bailiang_3;
            case FuBeautyFilter.BaiLiang_4:
                return R.drawable.icon_beauty_filter_bailiang_4;
            case FuBeautyFilter.BaiLiang_5:
                return R.drawable.icon_beauty_filter_bailiang_5;
            case FuBeautyFilter.BaiLiang_6:
                return R.drawable.icon_beauty_filter_bailiang_6;
            case FuBeautyFilter.BaiLiang_7:
                return R.drawable.icon_beauty_filter_bailiang_7;

            // FenNen_4 returns the FenNen_3 icon. FenNen_4 is also absent from getAll, so only a
            // model built directly for that type shows this icon.
            case FuBeautyFilter.FenNen_1:
                return R.drawable.icon_beauty_filter_fennen_1;
            case FuBeautyFilter.FenNen_2:
                return R.drawable.icon_beauty_filter_fennen_2;
            case FuBeautyFilter.FenNen_3:
                return R.drawable.icon_beauty_filter_fennen_3;
            case FuBeautyFilter.FenNen_4:
                return R.drawable.icon_beauty_filter_fennen_3;
            case FuBeautyFilter.FenNen_5:
                return R.drawable.icon_beauty_filter_fennen_5;
            case FuBeautyFilter.FenNen_6:
                return R.drawable.icon_beauty_filter_fennen_6;
            case FuBeautyFilter.FenNen_7:
                return R.drawable.icon_beauty_filter_fennen_7;
            case FuBeautyFilter.FenNen_8:
                return R.drawable.icon_beauty_filter_fennen_8;

            // Within LengSeDiao, types 5, 6 and 9 return the _1 icon and type 10 returns the _11
            // icon. getAll omits exactly those four types.
            case FuBeautyFilter.LengSeDiao_1:
                return R.drawable.icon_beauty_filter_lengsediao_1;
            case FuBeautyFilter.LengSeDiao_2:
                return R.drawable.icon_beauty_filter_lengsediao_2;
            case FuBeautyFilter.LengSeDiao_3:
                return R.drawable.icon_beauty_filter_lengsediao_3;
            case FuBeautyFilter.LengSeDiao_4:
                return R.drawable.icon_beauty_filter_lengsediao_4;
            case FuBeautyFilter.LengSeDiao_5:
                return R.drawable.icon_beauty_filter_lengsediao_1;
            case FuBeautyFilter.LengSeDiao_6:
                return R.drawable.icon_beauty_filter_lengsediao_1;
            case FuBeautyFilter.LengSeDiao_7:
                return R.drawable.icon_beauty_filter_lengsediao_7;
            case FuBeautyFilter.LengSeDiao_8:
                return R.drawable.icon_beauty_filter_lengsediao_8;
            case FuBeautyFilter.LengSeDiao_9:
                return R.drawable.icon_beauty_filter_lengsediao_1;
            case FuBeautyFilter.LengSeDiao_10:
                return R.drawable.icon_beauty_filter_lengsediao_11;
            case FuBeautyFilter.LengSeDiao_11:
                return R.drawable.icon_beauty_filter_lengsediao_11;

            // GeXing_6, GeXing_8 and GeXing_9 return the GeXing_1 icon, and getAll leaves out
            // exactly those three.
            case FuBeautyFilter.GeXing_1:
                return R.drawable.icon_beauty_filter_gexing_1;
            case FuBeautyFilter.GeXing_2:
                return R.drawable.icon_beauty_filter_gexing_2;
            case FuBeautyFilter.GeXing_3:
                return R.drawable.icon_beauty_filter_gexing_3;
            case FuBeautyFilter.GeXing_4:
                return R.drawable.icon_beauty_filter_gexing_4;
            case FuBeautyFilter.GeXing_5:
                return R.drawable.icon_beauty_filter_gexing_5;
            case FuBeautyFilter.GeXing_6:
                return R.drawable.icon_beauty_filter_gexing_1;
            case FuBeautyFilter.GeXing_7:
                return R.drawable.icon_beauty_filter_gexing_7;
            case FuBeautyFilter.GeXing_8:
                return R.drawable.icon_beauty_filter_gexing_1;
            case FuBeautyFilter.GeXing_9:
                return R.drawable.icon_beauty_filter_gexing_1;
            case FuBeautyFilter.GeXing_10:
                return R.drawable.icon_beauty_filter_gexing_10;
            case FuBeautyFilter.GeXing_11:
                return R.drawable.icon_beauty_filter_gexing_11;

            // XiaoQingXin_2 and XiaoQingXin_5 return the _1 icon, and they are the two members
            // getAll skips.
            case FuBeautyFilter.XiaoQingXin_1:
                return R.drawable.icon_beauty_filter_xiaoqingxin_1;
            case FuBeautyFilter.XiaoQingXin_2:
                return R.drawable.icon_beauty_filter_xiaoqingxin_1;
            case FuBeautyFilter.XiaoQingXin_3:
                return R.drawable.icon_beauty_filter_xiaoqingxin_3;
            case FuBeautyFilter.XiaoQingXin_4:
                return R.drawable.icon_beauty_filter_xiaoqingxin_4;
            case FuBeautyFilter.XiaoQingXin_5:
                return R.drawable.icon_beauty_filter_xiaoqingxin_1;
            case FuBeautyFilter.XiaoQingXin_6:
                return R.drawable.icon_beauty_filter_xiaoqingxin_6;

            // HeiBai_5 returns the HeiBai_1 icon and is left out of getAll.
            case FuBeautyFilter.HeiBai_1:
                return R.drawable.icon_beauty_filter_heibai_1;
            case FuBeautyFilter.HeiBai_2:
                return R.drawable.icon_beauty_filter_heibai_2;
            case FuBeautyFilter.HeiBai_3:
                return R.drawable.icon_beauty_filter_heibai_3;
            case FuBeautyFilter.HeiBai_4:
                return R.drawable.icon_beauty_filter_heibai_4;
            case FuBeautyFilter.HeiBai_5:
                return R.drawable.icon_beauty_filter_heibai_1;
        }
        // This is the same 0 fallback as the label lookup, reached only for a type with no case in
        // this switch.
        return 0;
    }

    /**
     * Builds a new list of 62 newly constructed models on every call. The count is 1 Original plus
     * 8 ZiRan, 8 ZhiGanHui, 8 MiTao, 7 BaiLiang, 7 FenNen, 7 LengSeDiao, 8 GeXing, 4 XiaoQingXin
     * and 4 HeiBai.
     */
    public static List<FuBeautyFilterModel> getAll()
    {
        // ArrayList keeps insertion order, so the returned order is exactly the order of the add
        // calls below, grouped by family.
        List<FuBeautyFilterModel> listFilters = new ArrayList<>();

        // Original must stay first, because the selection at the end targets index 0. Moving it
        // would pre-select a different filter.
        listFilters.add(new FuBeautyFilterModel(FuBeautyFilter.Original));
        listFilters.add(new FuBeautyFilterModel(FuBeautyFilter.ZiRan_1));
        listFilters.add(new FuBeautyFilterModel(FuBeautyFilter.ZiRan_2));
        listFilters.add(new FuBeautyFilterModel(FuBeautyFilter.ZiRan_3));
        listFilters.add(new FuBeautyFilterModel(FuBeautyFilter.ZiRan_4));
        listFilters.add(new FuBeautyFilterModel(FuBeautyFilter.ZiRan_5));
        listFilters.add(new FuBeautyFilterModel(FuBeautyFilter.ZiRan_6));
        listFilters.add(new FuBeautyFilterModel(FuBeautyFilter.ZiRan_7));
        listFilters.add(new FuBeautyFilterModel(FuBeautyFilter.ZiRan_8));

        // All eight ZhiGanHui types are added, as are all eight ZiRan types above and all eight
        // MiTao types below.
        listFilters.add(new FuBeautyFilterModel(FuBeautyFilter.ZhiGanHui_1));
        listFilters.add(new FuBeautyFilterModel(FuBeautyFilter.ZhiGanHui_2));
        listFilters.add(new FuBeautyFilterModel(FuBeautyFilter.ZhiGanHui_3));
        listFilters.add(new FuBeautyFilterModel(FuBeautyFilter.ZhiGanHui_4));
        listFilters.add(new FuBeautyFilterModel(FuBeautyFilter.ZhiGanHui_5));
        listFilters.add(new FuBeautyFilterModel(FuBeautyFilter.ZhiGanHui_6));
        listFilters.add(new FuBeautyFilterModel(FuBeautyFilter.ZhiGanHui_7));
        listFilters.add(new FuBeautyFilterModel(FuBeautyFilter.ZhiGanHui_8));

        listFilters.add(new FuBeautyFilterModel(FuBeautyFilter.MiTao_1));
        listFilters.add(new FuBeautyFilterModel(FuBeautyFilter.MiTao_2));
        listFilters.add(new FuBeautyFilterModel(FuBeautyFilter.MiTao_3));
        listFilters.add(new FuBeautyFilterModel(FuBeautyFilter.MiTao_4));
        listFilters.add(new FuBeautyFilterModel(FuBeautyFilter.MiTao_5));
        listFilters.add(new FuBeautyFilterModel(FuBeautyFilter.MiTao_6));
        listFilters.add(new FuBeautyFilterModel(FuBeautyFilter.MiTao_7));
        listFilters.add(new FuBeautyFilterModel(FuBeautyFilter.MiTao_8));

        listFilters.add(new FuBeautyFilterModel(FuBeautyFilter.BaiLiang_1));
        listFilters.add(new FuBeautyFilterModel(FuBeautyFilter.BaiLiang_2));
        listFilters.add(new FuBeautyFilterModel(FuBeautyFilter.BaiLiang_3));
        listFilters.add(new FuBeautyFilterModel(FuBeautyFilter.BaiLiang_4));
        listFilters.add(new FuBeautyFilterModel(FuBeautyFilter.BaiLiang_5));
        listFilters.add(new FuBeautyFilterModel(FuBeautyFilter.BaiLiang_6));
        listFilters.add(new FuBeautyFilterModel(FuBeautyFilter.BaiLiang_7));

        listFilters.add(new FuBeautyFilterModel(FuBeautyFilter.FenNen_1));
        listFilters.add(new FuBeautyFilterModel(FuBeautyFilter.FenNen_2));
        listFilters.add(new FuBeautyFilterModel(FuBeautyFilter.FenNen_3));
        // FenNen_4 is skipped here, although getNameResId and getImageResId both handle it.
        listFilters.add(new FuBeautyFilterModel(FuBeautyFilter.FenNen_5));
        listFilters.add(new FuBeautyFilterModel(FuBeautyFilter.FenNen_6));
        listFilters.add(new FuBeautyFilterModel(FuBeautyFilter.FenNen_7));
        listFilters.add(new FuBeautyFilterModel(FuBeautyFilter.FenNen_8));

        listFilters.add(new FuBeautyFilterModel(FuBeautyFilter.LengSeDiao_1));
        listFilters.add(new FuBeautyFilterModel(FuBeautyFilter.LengSeDiao_2));
        listFilters.add(new FuBeautyFilterModel(FuBeautyFilter.LengSeDiao_3));
        listFilters.add(new FuBeautyFilterModel(FuBeautyFilter.LengSeDiao_4));
        // LengSeDiao jumps from 4 to 7 and from 8 to 11, leaving out types 5, 6, 9 and 10.
        listFilters.add(new FuBeautyFilterModel(FuBeautyFilter.LengSeDiao_7));
        listFilters.add(new FuBeautyFilterModel(FuBeautyFilter.LengSeDiao_8));
        listFilters.add(new FuBeautyFilterModel(FuBeautyFilter.LengSeDiao_11));

        listFilters.add(new FuBeautyFilterModel(FuBeautyFilter.GeXing_1));
        listFilters.add(new FuBeautyFilterModel(FuBeautyFilter.GeXing_2));
        listFilters.add(new FuBeautyFilterModel(FuBeautyFilter.GeXing_3));
        listFilters.add(new FuBeautyFilterModel(FuBeautyFilter.GeXing_4));
        listFilters.add(new FuBeautyFilterModel(FuBeautyFilter.GeXing_5));
        // GeXing_6, GeXing_8 and GeXing_9 are not added between GeXing_5 and GeXing_10.
        listFilters.add(new FuBeautyFilterModel(FuBeautyFilter.GeXing_7));
        listFilters.add(new FuBeautyFilterModel(FuBeautyFilter.GeXing_10));
        listFilters.add(new FuBeautyFilterModel(FuBeautyFilter.GeXing_11));

        // Only four of the six XiaoQingXin types are listed: 1, 3, 4 and 6.
        listFilters.add(new FuBeautyFilterModel(FuBeautyFilter.XiaoQingXin_1));
        listFilters.add(new FuBeautyFilterModel(FuBeautyFilter.XiaoQingXin_3));
        listFilters.add(new FuBeautyFilterModel(FuBeautyFilter.XiaoQingXin_4));
        listFilters.add(new FuBeautyFilterModel(FuBeautyFilter.XiaoQingXin_6));

        // HeiBai stops at 4, so HeiBai_5 is not added.
        listFilters.add(new FuBeautyFilterModel(FuBeautyFilter.HeiBai_1));
        listFilters.add(new FuBeautyFilterModel(FuBeautyFilter.HeiBai_2));
        listFilters.add(new FuBeautyFilterModel(FuBeautyFilter.HeiBai_3));
        listFilters.add(new FuBeautyFilterModel(FuBeautyFilter.HeiBai_4));

        // Marks the first entry, Original, as selected by default. The list built above always
        // holds 62 entries, so get(0) cannot throw here.
        listFilters.get(0).setSelected(true);
        return listFilters;
    }

}
