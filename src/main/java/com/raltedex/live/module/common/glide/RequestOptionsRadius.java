/*
 * Default placeholder options that center-crop the image and then round its corners.
 */
package com.raltedex.live.module.common.glide;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/**
 * 圆角图片
 */
public class RequestOptionsRadius extends RequestOptionsDefault
{
    /**
     * @param radius 圆角半径（像素）
     */
    public RequestOptionsRadius(int radius)
    {
        // Order matters: the image is cropped first, so the corners are rounded on the cropped
        // frame.
        transform(new CenterCrop(), new RoundedCorners(radius));
    }
}
