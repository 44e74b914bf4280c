package com.raltedex.live.module.bty.tencent.constant;

public class TCBeautyFilter
{
    /**
     * The ids run from 0 (Original) to 17 (RiXi) with no gaps. Each new filter needs an id not
     * already used.
     */
    public static final int Original = 0; //原图
    public static final int BiaoZhun = 1; //标准
    public static final int YingHong = 2; //樱红
    public static final int YunShang = 3; //云裳
    public static final int ChunZhen = 4; //纯真
    public static final int BaiLan = 5; //白兰
    public static final int YuanQi = 6; //元气
    public static final int ChaoTuo = 7; //超脱
    public static final int XiangFen = 8; //香氛
    public static final int MeiBai = 9; //美白
    public static final int LangMan = 10; //浪漫
    public static final int QingXin = 11; //清新
    public static final int WeiMei = 12; //唯美
    public static final int FenNen = 13; //粉嫩
    public static final int HuaiJiu = 14; //怀旧
    public static final int LanDiao = 15; //蓝调
    public static final int QingLiang = 16; //清凉
    public static final int RiXi = 17; //日系
}
