/*
 * Contract for cropping an image file; the callback receives the path of the cropped image.
 */
package com.raltedex.live.module.common.stream;

import android.app.Activity;

import com.sd.lib.stream.FStream;
import com.sd.libcore.utils.FCommonCallback;

/**
 * 裁剪图片，回调裁剪后的图片路径
 */
public interface ComStreamImageClipper extends FStream
{
    ComStreamImageClipper DEFAULT = new ProxyBuilder().build(ComStreamImageClipper.class);

    void comClipImage(Activity activity, String originalImagePath, FCommonCallback<String> callback);

    /**
     * This overload also takes the crop aspect ratio as X and Y parts, for example 16 and 9 for a
     * wide crop.
     */
    void comClipImage(Activity activity, String originalImagePath, float aspectRatioX, float aspectRatioY, FCommonCallback<String> callback);
}
