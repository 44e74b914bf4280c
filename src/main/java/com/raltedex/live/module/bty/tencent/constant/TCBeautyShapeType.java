/*
 * Numbers the face-shape adjustments with int codes and converts each code to the matching
 * TCBeautyShape value of the live SDK layer. toTCBeautyShape returns null both for Rest (0) and
 * for any code outside 0 to 19. Callers therefore have to read null as reset or as an unknown
 * code, never as a shape.
 */
package com.raltedex.live.module.bty.tencent.constant;

import com.raltedex.live.module.livesdk.tencent.beauty.TCBeautyShape;

public class TCBeautyShapeType
{
    /**
     * This code has no SDK shape of its own: toTCBeautyShape maps it to null.
     */
    public static final int Rest = 0; //重置
    public static final int EyeScale = 1; //大眼
    public static final int FaceSlim = 2; //瘦脸
    public static final int FaceV = 3; //V脸
    public static final int Chin = 4; //下巴
    public static final int FaceShort = 5; //短脸
    public static final int NoseSlim = 6; //瘦鼻
    public static final int EyeLighten = 7; //亮眼
    public static final int ToothWhiten = 8; //白牙
    public static final int WrinkleRemove = 9; //祛皱
    public static final int PounchRemove = 10; //祛眼袋
    public static final int SmileLinesRemove = 11; //祛法令纹
    public static final int Forehead = 12; //发际线
    public static final int EyeDistance = 13; //眼间距
    public static final int EyeAngle = 14; //眼角
    public static final int MouthShape = 15; //嘴形
    public static final int NoseWing = 16; //鼻翼
    public static final int NosePosition = 17; //鼻子位置
    public static final int LipsThickness = 18; //嘴唇厚度
    public static final int FaceBeauty = 19; //脸型

    /**
     * Switches on the code. For example, 2 gives TCBeautyShape.FaceSlim, while 0 returns null from
     * its own case and 20 falls through to the final null. The codes must stay compile-time
     * constants, because they are used as case labels.
     */
    public static TCBeautyShape toTCBeautyShape(int type)
    {
        switch (type)
        {
            case Rest:
                return null;
            case EyeScale:
                return TCBeautyShape.EyeScale;
            case FaceSlim:
                return TCBeautyShape.FaceSlim;
            case FaceV:
                return TCBeautyShape.FaceV;
            case Chin:
                return TCBeautyShape.Chin;
            case FaceShort:
                return TCBeautyShape.FaceShort;
            case NoseSlim:
                return TCBeautyShape.NoseSlim;
            case EyeLighten:
                return TCBeautyShape.EyeLighten;
            case ToothWhiten:
                return TCBeautyShape.ToothWhiten;
            case WrinkleRemove:
                return TCBeautyShape.WrinkleRemove;
            case PounchRemove:
                return TCBeautyShape.PounchRemove;
            case SmileLinesRemove:
                return TCBeautyShape.SmileLinesRemove;
            case Forehead:
                return TCBeautyShape.Forehead;
            case EyeDistance:
                return TCBeautyShape.EyeDistance;
            case EyeAngle:
                return TCBeautyShape.EyeAngle;
            case MouthShape:
                return TCBeautyShape.MouthShape;
            case NoseWing:
                return TCBeautyShape.NoseWing;
            case NosePosition:
                return TCBeautyShape.NosePosition;
            case LipsThickness:
                return TCBeautyShape.LipsThickness;
            case FaceBeauty:
                return TCBeautyShape.FaceBeauty;
        }
        // Reached for any code that has no case, such as a negative number or 20 and above.
        return null;
    }
}
