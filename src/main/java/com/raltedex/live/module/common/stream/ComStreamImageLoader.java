/*
 * Contract for loading an image from a URL into an ImageView, with a separate call for avatars.
 */
package com.raltedex.live.module.common.stream;

import android.content.Context;
import android.widget.ImageView;

import com.sd.lib.stream.FStream;

/**
 * 加载图片
 */
public interface ComStreamImageLoader extends FStream
{
    ComStreamImageLoader DEFAULT = new ProxyBuilder().build(ComStreamImageLoader.class);

    void comLoadImage(Context context, String url, ImageView imageView, Config config);

    /**
     * 加载头像
     */
    void comLoadImageHead(Context context, String url, ImageView imageView);

    /**
     * Config is passed with each comLoadImage call. A new instance has cache set to true; set it
     * to false to ask for a load without cache.
     */
    class Config
    {
        /**
         * 是否使用缓存
         */
        public boolean cache = true;
    }
}
