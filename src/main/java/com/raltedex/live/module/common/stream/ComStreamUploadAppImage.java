/*
 * Contract that picks an image from the album and uploads it. One call crops the image before
 * uploading, the other uploads it as picked, and both return an UploadImageResult.
 */
package com.raltedex.live.module.common.stream;

import android.app.Activity;

import com.raltedex.live.module.common.model.UploadImageResult;
import com.sd.lib.stream.FStream;
import com.sd.libcore.utils.FCommonCallback;

/**
 * 从相册选择图片并上传
 */
public interface ComStreamUploadAppImage extends FStream
{
    ComStreamUploadAppImage DEFAULT = new ProxyBuilder().build(ComStreamUploadAppImage.class);

    /**
     * 裁剪后上传
     */
    void comUploadAppImageAlbum(Activity activity, FCommonCallback<UploadImageResult> callback);

    /**
     * 上传原图
     */
    void comUploadOriginAppImageAlbum(Activity activity, FCommonCallback<UploadImageResult> callback);
}
