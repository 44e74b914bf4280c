/*
 * Builds Glide requests with the context from FContext.get(). One method loads straight into a
 * view's background. The others return a RequestBuilder that the caller still has to finish with
 * into(...).
 */
package com.raltedex.live.module.common.glide;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.sd.lib.context.FContext;
import com.sd.lib.utils.context.FResUtil;

public class GlideUtil {

    /**
     * Disk caching and animation are both off for this load.
     */
    public static void loadBackground(Object model, final ImageView imageView) {
        Glide.with(FContext.get())
                .asDrawable()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .dontAnimate()
                .load(model)
                .into(new ImageViewTarget<Drawable>(imageView) {
                    @Override
                    protected void setResource(Drawable resource) {
                        // Puts the drawable on the view's background instead of calling
                        // setImageDrawable, so the view's own src is left as it is.
                        imageView.setBackground(resource);
                    }
                });
    }

    public static RequestBuilder<Drawable> load(Object model) {
        return Glide.with(FContext.get())
                .load(model)
                .apply(new RequestOptionsDefault());
    }

    /**
     * DiskCacheStrategy.RESOURCE writes the decoded resource to disk, and the default options are
     * applied after it.
     */
    public static RequestBuilder<Drawable> loadByDiskCacheOfSource(Object model) {
        return Glide.with(FContext.get())
                .load(model)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .apply(new RequestOptionsDefault());
    }

    public static RequestBuilder<Drawable> loadHeadImage(Object model) {
        return Glide.with(FContext.get())
                .load(model)
                .apply(new RequestOptionsHeadImage());
    }

    /**
     * A 10dp radius is converted to pixels with dp2px.
     */
    public static RequestBuilder<Drawable> loadRadiusImage(Object model) {
        return Glide.with(FContext.get())
                .load(model)
                .apply(new RequestOptionsRadius(FResUtil.dp2px(10.0F)));
    }

    /**
     * The radius is passed through unchanged, with no dp conversion as in the overload above.
     */
    public static RequestBuilder<Drawable> loadRadiusImage(Object model, int radius) {
        return Glide.with(FContext.get())
                .load(model)
                .apply(new RequestOptionsRadius(radius));
    }
}
