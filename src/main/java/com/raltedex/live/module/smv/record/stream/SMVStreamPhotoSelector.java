/*
 * Gets, through the DEFAULT proxy, a view that lets the user pick an album video inside the given
 * activity.
 */
package com.raltedex.live.module.smv.record.stream;

import android.app.Activity;
import android.view.View;

import com.sd.lib.stream.FStream;

/**
 * 相册模式选择视频
 */
public interface SMVStreamPhotoSelector extends FStream
{
    SMVStreamPhotoSelector DEFAULT = new ProxyBuilder().build(SMVStreamPhotoSelector.class);

    View getSelectPhotoView(Activity activity);
}
