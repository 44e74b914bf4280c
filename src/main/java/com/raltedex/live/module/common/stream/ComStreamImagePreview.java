/*
 * Contract for previewing a list of image paths, starting at the given index within that list.
 */
package com.raltedex.live.module.common.stream;

import android.app.Activity;

import com.sd.lib.stream.FStream;

import java.util.ArrayList;

/**
 * 预览图片
 */
public interface ComStreamImagePreview extends FStream
{
    ComStreamImagePreview DEFAULT = new ProxyBuilder().build(ComStreamImagePreview.class);

    void comPreviewImage(Activity activity, ArrayList<String> imagePathList, int position);
}
