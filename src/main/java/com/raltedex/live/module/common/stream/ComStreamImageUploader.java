/*
 * Contract for uploading local images: one path gives one UploadImageResult, and a list of paths
 * gives a list of results through a single callback.
 */
package com.raltedex.live.module.common.stream;

import android.app.Activity;

import com.raltedex.live.module.common.model.UploadImageResult;
import com.sd.lib.stream.FStream;
import com.sd.libcore.utils.FCommonCallback;

import java.util.List;

/**
 * 上传图片
 */
public interface ComStreamImageUploader extends FStream
{
    ComStreamImageUploader DEFAULT = new ProxyBuilder().build(ComStreamImageUploader.class);

    void comUploadImage(Activity activity, String imagePath, FCommonCallback<UploadImageResult> callback);

    void comUploadImageList(Activity activity, List<String> imagePathList, FCommonCallback<List<UploadImageResult>> callback);
}
