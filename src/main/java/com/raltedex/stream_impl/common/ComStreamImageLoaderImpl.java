/*
 * Loads images with Glide for the image loader stream. comLoadImage applies the default options
 * and turns memory and disk caching on or off from config. comLoadImageHead uses the head-image
 * options with no cache switch.
 */
package com.raltedex.stream_impl.common;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.raltedex.live.module.common.glide.RequestOptionsDefault;
import com.raltedex.live.module.common.glide.RequestOptionsHeadImage;
import com.raltedex.live.module.common.stream.ComStreamImageLoader;
import com.sd.lib.stream.FStream;

public class ComStreamImageLoaderImpl implements ComStreamImageLoader
{
    @Override
    public void comLoadImage(Context context, String url, ImageView imageView, Config config)
    {
        // A null config means caching is on. Example: config.cache false gives
        // skipMemoryCache(true) and DiskCacheStrategy.NONE, so each load fetches the image again.
        final boolean cache = config == null || config.cache;
        // The cache calls come after apply, so they override any cache choice inside
        // RequestOptionsDefault.
        Glide.with(context).load(url)
                .apply(new RequestOptionsDefault())
                .skipMemoryCache(!cache)
                .diskCacheStrategy(cache ? DiskCacheStrategy.AUTOMATIC : DiskCacheStrategy.NONE)
                .into(imageView);
    }

    @Override
    public void comLoadImageHead(Context context, String url, ImageView imageView)
    {
        Glide.with(context).load(url).apply(new RequestOptionsHeadImage()).into(imageView);
    }

    @Override
    public Object getTagForStream(Class<? extends FStream> streamClass)
    {
        return null;
    }
}
