/*
 * Numbers the shape adjustments with consecutive ids from 1 to 21, each labelled by the note above
 * it, and sets Reset to 0. Unlike the filter ids, these ids carry no group encoding.
 */
package com.raltedex.live.module_bty_fu.constant;

public class FuBeautyShape
{
    /**
     * Reset is 0, below every adjustment id, so the ids 1 to 21 stay one contiguous range.
     */
    public static final int Reset = 0;
    //1：收脸
    public static final int ShouLian = 1;
    //2：V脸
    public static final int VLian = 2;
    //3窄脸
    public static final int ZhaiLian = 3;
    //4小脸
    public static final int XiaoLian = 4;
    //5大眼
    public static final int DaYan = 5;
    //6下巴
    public static final int XiaBa = 6;
    //7额头
    public static final int ETou = 7;
    //8瘦鼻
    public static final int ShouBi = 8;
    //9嘴型
    public static final int ZuiXing = 9;
    //10：开眼角
    public static final int KaiYanJiao = 10;
    //11眼距
    public static final int YanJv = 11;
    //12眼睛角度
    public static final int YanJingJiaoDu = 12;
    //13长鼻
    public static final int ChangBi = 13;
    //14缩人中
    public static final int SuoRenZhong = 14;
    //15微笑嘴角
    public static final int WeiXiaoZuiJiao = 15;
    //16短脸
    public static final int DuanLian = 16;
    //17瘦颧骨
    public static final int ShouQuanGu = 17;
    //18瘦下颌骨
    public static final int ShouXiaHeGu = 18;
    //19圆眼
    public static final int YuanYan = 19;
    //20眉毛上下
    public static final int MeiMaoShangXia = 20;
    //21眉间距
    public static final int MeiJianJu = 21;
}
