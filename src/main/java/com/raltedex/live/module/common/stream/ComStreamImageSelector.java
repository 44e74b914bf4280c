/*
 * Contract for picking images. Three calls each return one path through the callback: from the
 * album, from the camera, or from either. The count overload returns several album paths as a
 * collection.
 */
package com.raltedex.live.module.common.stream;

import android.app.Activity;

import com.sd.lib.stream.FStream;
import com.sd.libcore.utils.FCommonCallback;

import java.util.Collection;

/**
 * 选择图片，回调图片路径
 */
public interface ComStreamImageSelector extends FStream
{
    ComStreamImageSelector DEFAULT = new ProxyBuilder().build(ComStreamImageSelector.class);

    /**
     * 相册或者拍照
     */
    void comSelectImage(Activity activity, FCommonCallback<String> callback);

    void comSelectImageAlbum(Activity activity, FCommonCallback<String> callback);

    void comSelectImageCamera(Activity activity, FCommonCallback<String> callback);

    /**
     * 从相册选择多张
     */
    void comSelectImage(Activity activity, int count, FCommonCallback<Collection<String>> callback);
}
