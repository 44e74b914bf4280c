/*
 * Integer ids for the face shape options, with 0 as the reset entry and shape options numbered 1
 * to 8.
 */
package com.raltedex.live.module_bty_cv.constant;

public class CvBeautyShape
{
    public static final int Reset = 0;
    public static final int BigEye = 1;
    public static final int FaceLift = 2;
    public static final int FaceV = 3;
    public static final int Jaw = 4;
    public static final int Nose = 5;
    public static final int Mouth = 6;
    public static final int SmilesFolds = 7;
    public static final int Teeth = 8;
}
