/*
 * Defines integer ids for beauty filters and maps each id to the lowercase string name returned by
 * getSDKName. Apart from Original (0), the hundreds digit of an id gives its group and the last
 * two digits give its position in that group, so 304 is the fourth MiTao entry. getSDKName spells
 * the group name in lowercase, appends the position, and returns an empty string for any id it
 * does not list.
 */
package com.raltedex.live.module_bty_fu.constant;

public class FuBeautyFilter
{
    //0.原数据
    public static final int Original = 0;
    //1自然
    public static final int ZiRan_1 = 101;
    /**
     * ZiRan runs from 101 to 108. Positions start at 1, so a group's zero position, such as 100,
     * has no constant.
     */
    public static final int ZiRan_2 = 102;
    public static final int ZiRan_3 = 103;
    public static final int ZiRan_4 = 104;
    public static final int ZiRan_5 = 105;
    public static final int ZiRan_6 = 106;
    public static final int ZiRan_7 = 107;
    public static final int ZiRan_8 = 108;
    //2质感灰
    public static final int ZhiGanHui_1 = 201;
    /**
     * ZhiGanHui runs from 201 to 208, eight entries like ZiRan.
     */
    public static final int ZhiGanHui_2 = 202;
    public static final int ZhiGanHui_3 = 203;
    public static final int ZhiGanHui_4 = 204;
    public static final int ZhiGanHui_5 = 205;
    public static final int ZhiGanHui_6 = 206;
    public static final int ZhiGanHui_7 = 207;
    public static final int ZhiGanHui_8 = 208;
    //3蜜桃
    public static final int MiTao_1 = 301;
    /**
     * MiTao follows the same pattern, 301 to 308.
     */
    public static final int MiTao_2 = 302;
    public static final int MiTao_3 = 303;
    public static final int MiTao_4 = 304;
    public static final int MiTao_5 = 305;
    public static final int MiTao_6 = 306;
    public static final int MiTao_7 = 307;
    public static final int MiTao_8 = 308;
    //4白亮
    public static final int BaiLiang_1 = 401;
    /**
     * BaiLiang stops at 407, so 408 has no constant and getSDKName returns an empty string for it.
     */
    public static final int BaiLiang_2 = 402;
    public static final int BaiLiang_3 = 403;
    public static final int BaiLiang_4 = 404;
    public static final int BaiLiang_5 = 405;
    public static final int BaiLiang_6 = 406;
    public static final int BaiLiang_7 = 407;
    //5粉嫩
    public static final int FenNen_1 = 501;
    /**
     * FenNen runs from 501 to 508.
     */
    public static final int FenNen_2 = 502;
    public static final int FenNen_3 = 503;
    public static final int FenNen_4 = 504;
    public static final int FenNen_5 = 505;
    public static final int FenNen_6 = 506;
    public static final int FenNen_7 = 507;
    public static final int FenNen_8 = 508;
    //6冷色调
    public static final int LengSeDiao_1 = 601;
    /**
     * LengSeDiao has eleven entries, 601 to 611, so its positions need two digits.
     */
    public static final int LengSeDiao_2 = 602;
    public static final int LengSeDiao_3 = 603;
    public static final int LengSeDiao_4 = 604;
    public static final int LengSeDiao_5 = 605;
    public static final int LengSeDiao_6 = 606;
    public static final int LengSeDiao_7 = 607;
    public static final int LengSeDiao_8 = 608;
    public static final int LengSeDiao_9 = 609;
    /**
     * Positions must stay below 100 so an id never reaches the next group's range; 11 is the
     * largest position used in any group.
     */
    public static final int LengSeDiao_10 = 610;
    public static final int LengSeDiao_11 = 611;
    //7个性
    public static final int GeXing_1 = 701;
    /**
     * GeXing also has eleven entries, 701 to 711.
     */
    public static final int GeXing_2 = 702;
    public static final int GeXing_3 = 703;
    public static final int GeXing_4 = 704;
    public static final int GeXing_5 = 705;
    public static final int GeXing_6 = 706;
    public static final int GeXing_7 = 707;
    public static final int GeXing_8 = 708;
    public static final int GeXing_9 = 709;
    public static final int GeXing_10 = 710;
    public static final int GeXing_11 = 711;
    //8小清新
    public static final int XiaoQingXin_1 = 801;
    /**
     * XiaoQingXin has six entries, 801 to 806.
     */
    public static final int XiaoQingXin_2 = 802;
    public static final int XiaoQingXin_3 = 803;
    public static final int XiaoQingXin_4 = 804;
    public static final int XiaoQingXin_5 = 805;
    public static final int XiaoQingXin_6 = 806;
    //9黑白
    public static final int HeiBai_1 = 901;
    /**
     * HeiBai has five entries, 901 to 905, and is the last group defined.
     */
    public static final int HeiBai_2 = 902;
    public static final int HeiBai_3 = 903;
    public static final int HeiBai_4 = 904;
    public static final int HeiBai_5 = 905;

    /**
     * The name comes from one explicit case per constant rather than from arithmetic on the id, so
     * a new constant also needs its own case. Ids without a case, such as negative values, 100 or
     * 999, fall through to the default.
     */
    public static String getSDKName(int filterId)
    {
        switch (filterId)
        {
            // Original maps to "origin" and has no group digit or position suffix.
            case Original:
                return "origin";

            // Each name is the lowercase group name with the position appended, so ZiRan_1 (101)
            // gives "ziran1".
            case ZiRan_1:
                return "ziran1";
            case ZiRan_2:
                return "ziran2";
            case ZiRan_3:
                return "ziran3";
            case ZiRan_4:
                return "ziran4";
            case ZiRan_5:
                return "ziran5";
            case ZiRan_6:
                return "ziran6";
            case ZiRan_7:
                return "ziran7";
            case ZiRan_8:
                return "ziran8";

            // ZhiGanHui ids 201 to 208 map in order to zhiganhui1 through zhiganhui8.
            case ZhiGanHui_1:
                return "zhiganhui1";
            case ZhiGanHui_2:
                return "zhiganhui2";
            case ZhiGanHui_3:
                return "zhiganhui3";
            case ZhiGanHui_4:
                return "zhiganhui4";
            case ZhiGanHui_5:
                return "zhiganhui5";
            case ZhiGanHui_6:
                return "zhiganhui6";
            case ZhiGanHui_7:
                return "zhiganhui7";
            case ZhiGanHui_8:
                return "zhiganhui8";

            case MiTao_1:
                return "mitao1";
            case MiTao_2:
                return "mitao2";
            case MiTao_3:
                return "mitao3";
            case MiTao_4:
                return "mitao4";
            case MiTao_5:
                return "mitao5";
            case MiTao_6:
                return "mitao6";
            case MiTao_7:
                return "mitao7";
            case MiTao_8:
                return "mitao8";

            // BaiLiang names end at bailiang7 because no 408 constant exists.
            case BaiLiang_1:
                return "bailiang1";
            case BaiLiang_2:
                return "bailiang2";
            case BaiLiang_3:
                return "bailiang3";
            case BaiLiang_4:
                return "bailiang4";
            case BaiLiang_5:
                return "bailiang5";
            case BaiLiang_6:
                return "bailiang6";
            case BaiLiang_7:
                return "bailiang7";

            case FenNen_1:
                return "fennen1";
            case FenNen_2:
                return "fennen2";
            case FenNen_3:
                return "fennen3";
            case FenNen_4:
                return "fennen4";
            case FenNen_5:
                return "fennen5";
            case FenNen_6:
                return "fennen6";
            case FenNen_7:
                return "fennen7";
            case FenNen_8:
                return "fennen8";

            case LengSeDiao_1:
                return "lengsediao1";
            case LengSeDiao_2:
                return "lengsediao2";
            case LengSeDiao_3:
                return "lengsediao3";
            case LengSeDiao_4:
                return "lengsediao4";
            case LengSeDiao_5:
                return "lengsediao5";
            case LengSeDiao_6:
                return "lengsediao6";
            case LengSeDiao_7:
                return "lengsediao7";
            case LengSeDiao_8:
                return "lengsediao8";
            case LengSeDiao_9:
                return "lengsediao9";
            // Two-digit positions are appended as they are, with no padding, so LengSeDiao_10
            // (610) gives "lengsediao10" while LengSeDiao_1 gives "lengsediao1".
            case LengSeDiao_10:
                return "lengsediao10";
            case LengSeDiao_11:
                return "lengsediao11";

            case GeXing_1:
                return "gexing1";
            case GeXing_2:
                return "gexing2";
            case GeXing_3:
                return "gexing3";
            case GeXing_4:
                return "gexing4";
            case GeXing_5:
                return "gexing5";
            case GeXing_6:
                return "gexing6";
            case GeXing_7:
                return "gexing7";
            case GeXing_8:
                return "gexing8";
            case GeXing_9:
                return "gexing9";
            case GeXing_10:
                return "gexing10";
            case GeXing_11:
                return "gexing11";

            case XiaoQingXin_1:
                return "xiaoqingxin1";
            case XiaoQingXin_2:
                return "xiaoqingxin2";
            case XiaoQingXin_3:
                return "xiaoqingxin3";
            case XiaoQingXin_4:
                return "xiaoqingxin4";
            case XiaoQingXin_5:
                return "xiaoqingxin5";
            case XiaoQingXin_6:
                return "xiaoqingxin6";

            case HeiBai_1:
                return "heibai1";
            case HeiBai_2:
                return "heibai2";
            case HeiBai_3:
                return "heibai3";
            case HeiBai_4:
                return "heibai4";
            case HeiBai_5:
                return "heibai5";
            // An unmatched id returns an empty string rather than null or an exception, so an
            // empty result means the id matched no case.
            default:
                return "";
        }
    }
}
