package com.raltedex.live.module.livesdk.tencent.beauty;

/**
 * Face-shape adjustments handled by TCBeautyManager.setBeautyShape. Each constant needs a matching
 * case there to have any effect.
 */
public enum TCBeautyShape
{
    /**
     * 大眼
     */
    EyeScale,
    /**
     * 瘦脸
     */
    FaceSlim,
    /**
     * v脸
     */
    FaceV,
    /**
     * 下巴
     */
    Chin,
    /**
     * 短脸
     */
    FaceShort,
    /**
     * 瘦鼻
     */
    NoseSlim,
    /**
     * 亮眼
     */
    EyeLighten,
    /**
     * 白牙
     */
    ToothWhiten,
    /**
     * 祛皱
     */
    WrinkleRemove,
    /**
     * 祛黑眼圈
     */
    PounchRemove,
    /**
     * 法令纹
     */
    SmileLinesRemove,
    /**
     * 发际线
     */
    Forehead,
    /**
     * 眼距
     */
    EyeDistance,
    /**
     * 眼角
     */
    EyeAngle,
    /**
     * 口形
     */
    MouthShape,
    /**
     * 鼻翼
     */
    NoseWing,
    /**
     * 鼻子位置
     */
    NosePosition,
    /**
     * 嘴唇厚度
     */
    LipsThickness,
    /**
     * 脸型
     */
    FaceBeauty,
}
