/*
 * Pager adapter for the live-room carousel. Each page is a new center-cropped ImageView loaded
 * from the model's image, and a tap on it is reported with that model through the adapter's
 * CallbackHolder.
 */
package com.raltedex.module_live.room.module_carousel.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.raltedex.live.module.common.glide.GlideUtil;
import com.raltedex.module_live.room.module_carousel.model.LiveCarouselModel;
import com.sd.lib.adapter.FPagerAdapter;
import com.sd.lib.adapter.callback.CallbackHolder;

/**
 * 直播间轮播图
 */
public class RoomCarouselAdapter extends FPagerAdapter<LiveCarouselModel>
{
    /**
     * Click listeners register here. Each page's tap is forwarded to them together with its model.
     */
    private final CallbackHolder<LiveCarouselModel> mCallbackHolder = new CallbackHolder<>();

    public CallbackHolder<LiveCarouselModel> getCallbackHolder()
    {
        return mCallbackHolder;
    }

    @Override
    public View getView(ViewGroup container, int position)
    {
        final LiveCarouselModel model = getDataHolder().get(position);
        final ImageView imageView = new ImageView(container.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Loading is asynchronous through GlideUtil, so the page can show empty until the image
        // arrives.
        GlideUtil.load(model.getImage()).into(imageView);
        imageView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // model is captured per page, so each tap reports the slide it belongs to.
                mCallbackHolder.notifyItemClickCallback(model, v);
            }
        });
        return imageView;
    }
}
