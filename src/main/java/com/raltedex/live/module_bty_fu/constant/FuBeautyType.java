/*
 * Numbers the beauty types with consecutive ungrouped ids from 1 to 8, each labelled by the note
 * above it, and sets Reset to 0.
 */
package com.raltedex.live.module_bty_fu.constant;

public class FuBeautyType
{
    public static final int Reset = 0;
    //1磨皮
    public static final int MoPi = 1;
    //2美白
    public static final int MeiBai = 2;
    //3红润
    public static final int HongRun = 3;
    //4亮眼
    public static final int LiangYan = 4;
    //5美牙
    public static final int MeiYa = 5;
    //6黑眼圈
    public static final int HeiYanQuan = 6;
    //7法令纹
    public static final int FaLingWen = 7;
    //8锐化
    public static final int RuiHua = 8;

}
