/*
 * Default placeholder options plus a circular crop of the loaded image.
 */
package com.raltedex.live.module.common.glide;

/**
 * 头像：圆形
 */
public class RequestOptionsHeadImage extends RequestOptionsDefault
{
    public RequestOptionsHeadImage()
    {
        circleCrop();
    }
}
