package com.raltedex.live.module_bty_fu.model;

import com.raltedex.live.module.bty.model.BeautyFilterModel;
import com.raltedex.live.module_bty_fu.R;
import com.raltedex.live.module_bty_fu.constant.FuBeautyFilter;

import java.util.ArrayList;
import java.util.List;

/**
 * One selectable filter, identified only by its int type. Type 0 is the reset/original entry.
 * Other types encode a group in the hundreds digit and a position within that group in the last
 * two digits. For example, 603 is the third entry of group 6, whose name and icon keys are
 * leng_se_diao / lengsediao.
 */
public class FuBeautyFilterModel extends BeautyFilterModel
{

    /**
     * The type is not checked here. A type that none of the switches below handle still
     * constructs, but both resource getters then return 0 for it.
     */
    public FuBeautyFilterModel(int type)
    {
        super(type);
    }

    /**
     * sdk中的滤镜名字
     */
    public String getSDKName()
    {
        // The type-to-SDK-name mapping lives in FuBeautyFilter, so a new type must be added there
        // as well as in both switches below and in getAll.
        return FuBeautyFilter.getSDKName(getType());
    }

    @Override
    public boolean isReset()
    {
        // Only type 0 counts as reset. getAll puts that entry first and preselects it, so the
        // default selection is always the reset entry.
        return getType() == 0;
    }


    /**
     * Maps the type to its display-name string. Each case here has a matching case in
     * getImageResId, and the two switches must be kept in step when types are added or removed.
     */
    @Override
    public int getNameResId()
    {
        // Groups run 101-108, 201-208, 301-308, 401-407, 501-508, 601-611, 701-711, 801-806 and
        // 901-905. The group sizes differ, so the highest index in one group says nothing about
        // another.
        switch (getType())
        {
            case 0:
                return R.string.bty_fu_beauty_filter_reset;
            case 101:
                return R.string.bty_fu_beauty_filter_zi_ran_1;
            case 102:
                return R.string.bty_fu_beauty_filter_zi_ran_2;
            case 103:
                return R.string.bty_fu_beauty_filter_zi_ran_3;
            case 104:
                return R.string.bty_fu_beauty_filter_zi_ran_4;
            case 105:
                return R.string.bty_fu_beauty_filter_zi_ran_5;
            case 106:
                return R.string.bty_fu_beauty_filter_zi_ran_6;
            case 107:
                return R.string.bty_fu_beauty_filter_zi_ran_7;
            case 108:
                return R.string.bty_fu_beauty_filter_zi_ran_8;


            case 201:
                return R.string.bty_fu_beauty_filter_zhi_gan_hui_1;
            case 202:
                return R.string.bty_fu_beauty_filter_zhi_gan_hui_2;
            case 203:
                return R.string.bty_fu_beauty_filter_zhi_gan_hui_3;
            case 204:
                return R.string.bty_fu_beauty_filter_zhi_gan_hui_4;
            case 205:
                return R.string.bty_fu_beauty_filter_zhi_gan_hui_5;
            case 206:
                return R.string.bty_fu_beauty_filter_zhi_gan_hui_6;
            case 207:
                return R.string.bty_fu_beauty_filter_zhi_gan_hui_7;
            case 208:
                return R.string.bty_fu_beauty_filter_zhi_gan_hui_8;

            case 301:
                return R.string.bty_fu_beauty_filter_mi_tao_1;
            case 302:
                return R.string.bty_fu_beauty_filter_mi_tao_2;
            case 303:
                return R.string.bty_fu_beauty_filter_mi_tao_3;
            case 304:
                return R.string.bty_fu_beauty_filter_mi_tao_4;
            case 305:
                return R.string.bty_fu_beauty_filter_mi_tao_5;
            case 306:
                return R.string.bty_fu_beauty_filter_mi_tao_6;
            case 307:
                return R.string.bty_fu_beauty_filter_mi_tao_7;
            case 308:
                return R.string.bty_fu_beauty_filter_mi_tao_8;

            case 401:
                return R.string.bty_fu_beauty_filter_bai_liang_1;
            case 402:
                return R.string.bty_fu_beauty_filter_bai_liang_2;
            case 403:
                return R.string.bty_fu_beauty_filter_bai_liang_3;
            case 404:
                return R.string.bty_fu_beauty_filter_bai_liang_4;
            case 405:
                return R.string.bty_fu_beauty_filter_bai_liang_5;
            case 406:
                return R.string.bty_fu_beauty_filter_bai_liang_6;
            case 407:
                return R.string.bty_fu_beauty_filter_bai_liang_7;

            case 501:
                return R.string.bty_fu_beauty_filter_fen_nen_1;
            case 502:
                return R.string.bty_fu_beauty_filter_fen_nen_2;
            case 503:
                return R.string.bty_fu_beauty_filter_fen_nen_3;
            case 504:
                return R.string.bty_fu_beauty_filter_fen_nen_4;
            case 505:
                return R.string.bty_fu_beauty_filter_fen_nen_5;
            case 506:
                return R.string.bty_fu_beauty_filter_fen_nen_6;
            case 507:
                return R.string.bty_fu_beauty_filter_fen_nen_7;
            case 508:
                return R.string.bty_fu_beauty_filter_fen_nen_8;

            case 601:
                return R.string.bty_fu_beauty_filter_leng_se_diao_1;
            case 602:
                return R.string.bty_fu_beauty_filter_leng_se_diao_2;
            case 603:
                return R.string.bty_fu_beauty_filter_leng_se_diao_3;
            case 604:
                return R.string.bty_fu_beauty_filter_leng_se_diao_4;
            case 605:
                return R.string.bty_fu_beauty_filter_leng_se_diao_5;
            case 606:
                return R.string.bty_fu_beauty_filter_leng_se_diao_6;
            case 607:
                return R.string.bty_fu_beauty_filter_leng_se_diao_7;
            case 608:
                return R.string.bty_fu_beauty_filter_leng_se_diao_8;
            case 609:
                return R.string.bty_fu_beauty_filter_leng_se_diao_9;
            case 610:
                return R.string.bty_fu_beauty_filter_leng_se_diao_10;
            case 611:
                return R.string.bty_fu_beauty_filter_leng_se_diao_11;

            case 701:
                return R.string.bty_fu_beauty_filter_ge_xing_1;
            case 702:
                return R.string.bty_fu_beauty_filter_ge_xing_2;
            case 703:
                return R.string.bty_fu_beauty_filter_ge_xing_3;
            case 704:
                return R.string.bty_fu_beauty_filter_ge_xing_4;
            case 705:
                return R.string.bty_fu_beauty_filter_ge_xing_5;
            case 706:
                return R.string.bty_fu_beauty_filter_ge_xing_6;
            case 707:
                return R.string.bty_fu_beauty_filter_ge_xing_7;
            case 708:
                return R.string.bty_fu_beauty_filter_ge_xing_8;
            case 709:
                return R.string.bty_fu_beauty_filter_ge_xing_9;
            case 710:
                return R.string.bty_fu_beauty_filter_ge_xing_10;
            case 711:
                return R.string.bty_fu_beauty_filter_ge_xing_11;

            case 801:
                return R.string.bty_fu_beauty_filter_xiao_qing_xing_1;
            case 802:
                return R.string.bty_fu_beauty_filter_xiao_qing_xing_2;
            case 803:
                return R.string.bty_fu_beauty_filter_xiao_qing_xing_3;
            case 804:
                return R.string.bty_fu_beauty_filter_xiao_qing_xing_4;
            case 805:
                return R.string.bty_fu_beauty_filter_xiao_qing_xing_5;
            case 806:
                return R.string.bty_fu_beauty_filter_xiao_qing_xing_6;

            case 901:
                return R.string.bty_fu_beauty_filter_hei_bai_1;
            case 902:
                return R.string.bty_fu_beauty_filter_hei_bai_2;
            case 903:
                return R.string.bty_fu_beauty_filter_hei_bai_3;
            case 904:
                return R.string.bty_fu_beauty_filter_hei_bai_4;
            case 905:
                return R.string.bty_fu_beauty_filter_hei_bai_5;
        }
        // Any type not listed above ends up here. 0 is never a valid Android resource id, so
        // callers must treat it as "no name" rather than pass it to a lookup.
        return 0;
    }

    /**
     * Maps the type to its preview icon. The icon key words (natural, texture_gray, bailiang, ...)
     * differ from the name key words (zi_ran, zhi_gan_hui, bai_liang, ...), so match entries by
     * type, not by resource name.
     */
    @Override
    public int getImageResId()
    {
        switch (getType())
        {
            case 0:
                return R.drawable.bty_fu_beauty_filter_original;
            case 101:
                return R.drawable.icon_beauty_filter_natural_1;
            case 102:
                return R.drawable.icon_beauty_filter_natural_2;
            case 103:
                return R.drawable.icon_beauty_filter_natural_3;
            case 104:
                return R.drawable.icon_beauty_filter_natural_4;
            case 105:
                return R.drawable.icon_beauty_filter_natural_5;
            case 106:
                return R.drawable.icon_beauty_filter_natural_6;
            case 107:
                return R.drawable.icon_beauty_filter_natural_7;
            case 108:
                return R.drawable.icon_beauty_filter_natural_8;


            case 201:
                return R.drawable.icon_beauty_filter_texture_gray_1;
            case 202:
                return R.drawable.icon_beauty_filter_texture_gray_2;
            case 203:
                return R.drawable.icon_beauty_filter_texture_gray_3;
            case 204:
                return R.drawable.icon_beauty_filter_texture_gray_4;
            case 205:
                return R.drawable.icon_beauty_filter_texture_gray_5;
            case 206:
                return R.drawable.icon_beauty_filter_texture_gray_6;
            case 207:
                return R.drawable.icon_beauty_filter_texture_gray_7;
            case 208:
                return R.drawable.icon_beauty_filter_texture_gray_8;

            // Several types return another type's drawable. 302, 305, 307 and 308 all return
            // xiaoqingxin_1, and types 801-806 return from the same xiaoqingxin set. Editing one
            // of those drawables changes the icon of every type that returns it.
            case 301:
                return R.drawable.icon_beauty_filter_xiaoqingxin_1;
            case 302:
                return R.drawable.icon_beauty_filter_xiaoqingxin_1;
            case 303:
                return R.drawable.icon_beauty_filter_xiaoqingxin_3;
            case 304:
                return R.drawable.icon_beauty_filter_xiaoqingxin_4;
            case 305:
                return R.drawable.icon_beauty_filter_xiaoqingxin_1;
            case 306:
                return R.drawable.icon_beauty_filter_xiaoqingxin_6;
            case 307:
                return R.drawable.icon_beauty_filter_xiaoqingxin_1;
            case 308:
                return R.drawable.icon_beauty_filter_xiaoqingxin_1;

            case 401:
                return R.drawable.icon_beauty_filter_bailiang_1;
            case 402:
                return R.drawable.icon_beauty_filter_bailiang_2;
            case 403:
                return R.drawable.icon_beauty_filter_bailiang_3;
            case 404:
                return R.drawable.icon_beauty_filter_bailiang_4;
            case 405:
                return R.drawable.icon_beauty_filter_bailiang_5;
            case 406:
                return R.drawable.icon_beauty_filter_bailiang_6;
            case 407:
                return R.drawable.icon_beauty_filter_bailiang_7;

            case 501:
                return R.drawable.icon_beauty_filter_fennen_1;
            case 502:
                return R.drawable.icon_beauty_filter_fennen_2;
            case 503:
                return R.drawable.icon_beauty_filter_fennen_3;
            case 504:
                // 504 returns the same drawable as 503.
                return R.drawable.icon_beauty_filter_fennen_3;
            case 505:
                return R.drawable.icon_beauty_filter_fennen_5;
            case 506:
                return R.drawable.icon_beauty_filter_fennen_6;
            case 507:
                return R.drawable.icon_beauty_filter_fennen_7;
            case 508:
                return R.drawable.icon_beauty_filter_fennen_8;

            case 601:
                return R.drawable.icon_beauty_filter_lengsediao_1;
            case 602:
                return R.drawable.icon_beauty_filter_lengsediao_2;
            case 603:
                return R.drawable.icon_beauty_filter_lengsediao_3;
            case 604:
                return R.drawable.icon_beauty_filter_lengsediao_4;
            case 605:
                // 605, 606 and 609 return lengsediao_1, and 610 returns the same drawable as 611.
                return R.drawable.icon_beauty_filter_lengsediao_1;
            case 606:
                return R.drawable.icon_beauty_filter_lengsediao_1;
            case 607:
                return R.drawable.icon_beauty_filter_lengsediao_7;
            case 608:
                return R.drawable.icon_beauty_filter_lengsediao_8;
            case 609:
                return R.drawable.icon_beauty_filter_lengsediao_1;
            case 610:
                return R.drawable.icon_beauty_filter_lengsediao_11;
            case 611:
                return R.drawable.icon_beauty_filter_lengsediao_11;

            case 701:
                return R.drawable.icon_beauty_filter_gexing_1;
            case 702:
                return R.drawable.icon_beauty_filter_gexing_2;
            case 703:
                return R.drawable.icon_beauty_filter_gexing_3;
            case 704:
                return R.drawable.icon_beauty_filter_gexing_4;
            case 705:
                return R.drawable.icon_beauty_filter_gexing_5;
            case 706:
                // 706, 708 and 709 return gexing_1.
                return R.drawable.icon_beauty_filter_gexing_1;
            case 707:
                return R.drawable.icon_beauty_filter_gexing_7;
            case 708:
                return R.drawable.icon_beauty_filter_gexing_1;
            case 709:
                return R.drawable.icon_beauty_filter_gexing_1;
            case 710:
                return R.drawable.icon_beauty_filter_gexing_10;
            case 711:
                return R.drawable.icon_beauty_filter_gexing_11;

            case 801:
                return R.drawable.icon_beauty_filter_xiaoqingxin_1;
            case 802:
                return R.drawable.icon_beauty_filter_xiaoqingxin_1;
            case 803:
                return R.drawable.icon_beauty_filter_xiaoqingxin_3;
            case 804:
                return R.drawable.icon_beauty_filter_xiaoqingxin_4;
            case 805:
                return R.drawable.icon_beauty_filter_xiaoqingxin_1;
            case 806:
                return R.drawable.icon_beauty_filter_xiaoqingxin_6;

            case 901:
                return R.drawable.icon_beauty_filter_heibai_1;
            case 902:
                return R.drawable.icon_beauty_filter_heibai_2;
            case 903:
                return R.drawable.icon_beauty_filter_heibai_3;
            case 904:
                return R.drawable.icon_beauty_filter_heibai_4;
            case 905:
                return R.drawable.icon_beauty_filter_heibai_1;
        }
        // As with the names, an unhandled type yields 0, which is not a usable drawable id.
        return 0;
    }

    /**
     * Builds the list of filters offered to the user, in display order. Each call creates new
     * models, so selection state set on one returned list is not seen by another.
     */
    public static List<FuBeautyFilterModel> getAll()
    {
        List<FuBeautyFilterModel> listFilters = new ArrayList<>();

        // The reset entry must stay at index 0, because the selection at the end marks index 0 and
        // isReset relies on type 0.
        listFilters.add(new FuBeautyFilterModel(0));
        listFilters.add(new FuBeautyFilterModel(101));
        listFilters.add(new FuBeautyFilterModel(102));
        listFilters.add(new FuBeautyFilterModel(103));
        listFilters.add(new FuBeautyFilterModel(104));
        listFilters.add(new FuBeautyFilterModel(105));
        listFilters.add(new FuBeautyFilterModel(106));
        listFilters.add(new FuBeautyFilterModel(107));
        listFilters.add(new FuBeautyFilterModel(108));

        listFilters.add(new FuBeautyFilterModel(201));
        listFilters.add(new FuBeautyFilterModel(202));
        listFilters.add(new FuBeautyFilterModel(203));
        listFilters.add(new FuBeautyFilterModel(204));
        listFilters.add(new FuBeautyFilterModel(205));
        listFilters.add(new FuBeautyFilterModel(206));
        listFilters.add(new FuBeautyFilterModel(207));
        listFilters.add(new FuBeautyFilterModel(208));

        listFilters.add(new FuBeautyFilterModel(301));
        listFilters.add(new FuBeautyFilterModel(302));
        listFilters.add(new FuBeautyFilterModel(303));
        listFilters.add(new FuBeautyFilterModel(304));
        listFilters.add(new FuBeautyFilterModel(305));
        listFilters.add(new FuBeautyFilterModel(306));
        listFilters.add(new FuBeautyFilterModel(307));
        listFilters.add(new FuBeautyFilterModel(308));

        listFilters.add(new FuBeautyFilterModel(401));
        listFilters.add(new FuBeautyFilterModel(402));
        listFilters.add(new FuBeautyFilterModel(403));
        listFilters.add(new FuBeautyFilterModel(404));
        listFilters.add(new FuBeautyFilterModel(405));
        listFilters.add(new FuBeautyFilterModel(406));
        listFilters.add(new FuBeautyFilterModel(407));

        listFilters.add(new FuBeautyFilterModel(501));
        listFilters.add(new FuBeautyFilterModel(502));
        listFilters.add(new FuBeautyFilterModel(503));
        // Not every type handled by the switches is offered here. 504, 605, 606, 609, 610, 706,
        // 708, 709, 802, 805 and 905 have names and icons but are left out of this list.
        listFilters.add(new FuBeautyFilterModel(505));
        listFilters.add(new FuBeautyFilterModel(506));
        listFilters.add(new FuBeautyFilterModel(507));
        listFilters.add(new FuBeautyFilterModel(508));

        listFilters.add(new FuBeautyFilterModel(601));
        listFilters.add(new FuBeautyFilterModel(602));
        listFilters.add(new FuBeautyFilterModel(603));
        listFilters.add(new FuBeautyFilterModel(604));
        // Group 6 goes from 604 straight to 607, 608 and 611, so list positions no longer follow
        // type numbers. Find an entry by its type, not by an offset within its group.
        listFilters.add(new FuBeautyFilterModel(607));
        listFilters.add(new FuBeautyFilterModel(608));
        listFilters.add(new FuBeautyFilterModel(611));

        listFilters.add(new FuBeautyFilterModel(701));
        listFilters.add(new FuBeautyFilterModel(702));
        listFilters.add(new FuBeautyFilterModel(703));
        listFilters.add(new FuBeautyFilterModel(704));
        listFilters.add(new FuBeautyFilterModel(705));
        listFilters.add(new FuBeautyFilterModel(707));
        listFilters.add(new FuBeautyFilterModel(710));
        listFilters.add(new FuBeautyFilterModel(711));

        // Group 8 lists only 801, 803, 804 and 806.
        listFilters.add(new FuBeautyFilterModel(801));
        listFilters.add(new FuBeautyFilterModel(803));
        listFilters.add(new FuBeautyFilterModel(804));
        listFilters.add(new FuBeautyFilterModel(806));

        listFilters.add(new FuBeautyFilterModel(901));
        listFilters.add(new FuBeautyFilterModel(902));
        listFilters.add(new FuBeautyFilterModel(903));
        listFilters.add(new FuBeautyFilterModel(904));

        // Selection is by list position. Inserting anything before the reset entry would make that
        // new entry the default selection instead.
        listFilters.get(0).setSelected(true);
        return listFilters;
    }

}
