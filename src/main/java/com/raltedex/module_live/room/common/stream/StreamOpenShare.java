package com.raltedex.module_live.room.common.stream;

import android.app.Activity;

import com.sd.lib.stream.FStream;
import com.umeng.socialize.UMShareListener;

/**
 * 打开直播间分享
 */
public interface StreamOpenShare extends FStream
{
    /**
     * @param listener 分享结果监听，可以为null
     */
    void openShare(Activity activity, UMShareListener listener);
}
