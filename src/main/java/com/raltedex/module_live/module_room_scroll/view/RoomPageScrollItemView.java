/*
 * A room page item that stacks a room cover image under a room view, with a close button on top.
 * bindData stores the room model and places a cover image view in the image container.
 * takeRoomImageView detaches that image view and hands it out, so it can be passed to another
 * bindData call without loading it again. attachRoomView swaps in the live room view. Taps on the
 * close view are forwarded to the Callback.
 */
package com.raltedex.module_live.module_room_scroll.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.raltedex.live.R;
import com.raltedex.live.databinding.ViewRoomPageScrollItemBinding;
import com.raltedex.live.module.common.glide.GlideUtil;
import com.raltedex.live.module_model.common.JoinRoomModel;
import com.sd.lib.blur.view.FBlurImageView;
import com.sd.lib.utils.FViewUtil;
import com.sd.libcore.utils.LogUtil;
import com.sd.libcore.view.FViewGroup;

public class RoomPageScrollItemView extends FViewGroup
{
    private final ViewRoomPageScrollItemBinding mBinding;
    private Callback mCallback;
    private JoinRoomModel mRoomModel;
    private ImageView mRoomImageView;

    public interface Callback
    {
        void onClickClose();
    }

    public RoomPageScrollItemView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setContentView(R.layout.view_room_page_scroll_item);
        mBinding = ViewRoomPageScrollItemBinding.bind(getContentView());

        // This view is registered as the listener, so a tap reaches onClick below, which matches
        // it by view identity.
        mBinding.viewCloseRoom.setOnClickListener(this);
    }

    public void setCallback(Callback callback)
    {
        mCallback = callback;
    }

    public JoinRoomModel getRoomModel()
    {
        return mRoomModel;
    }

    /**
     * Clears mRoomImageView and removes the view from its parent before returning it. The image
     * view is therefore owned by one item at a time, and a second call returns null.
     */
    public ImageView takeRoomImageView()
    {
        final ImageView imageView = mRoomImageView;
        if (imageView == null)
        {
            return null;
        }

        mRoomImageView = null;
        FViewUtil.removeView(imageView);
        return imageView;
    }

    /**
     * A null model is ignored and the previous model, image and visibility are kept.
     */
    public void bindData(JoinRoomModel model, ImageView roomImageView)
    {
        if (model == null)
        {
            return;
        }
        LogUtil.i("bindData tag:" + getTag() + " roomImageView:" + roomImageView);

        mRoomModel = model;
        // Clears the image container first, so an earlier cover never stays beside the new one.
        mBinding.flContainerImage.removeAllViews();

        final String roomImage = model.roomImage;
        // With an empty roomImage, the container is hidden and any roomImageView passed in is
        // ignored.
        if (TextUtils.isEmpty(roomImage))
        {
            mRoomImageView = null;
            showRoomImage(false);
        } else
        {
            // A view passed in is used as it is, without reloading. Only when none is given is a
            // new blurred, center-cropped view created and loaded from roomImage.
            if (roomImageView == null)
            {
                roomImageView = new FBlurImageView(getContext(), null);
                roomImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                GlideUtil.load(roomImage).into(roomImageView);
            }

            mRoomImageView = roomImageView;
            FViewUtil.replaceView(mBinding.flContainerImage, roomImageView);
            showRoomImage(true);
        }
    }

    public void attachRoomView(View roomView)
    {
        // Removes any previous room view, so the container holds at most one.
        mBinding.flContainerRoomView.removeAllViews();
        mBinding.flContainerRoomView.addView(roomView);
    }

    public void showRoomImage(boolean show)
    {
        mBinding.flContainerImage.setVisibility(show ? VISIBLE : GONE);
    }

    public void showCloseView(boolean show)
    {
        mBinding.viewCloseRoom.setVisibility(show ? VISIBLE : GONE);
    }

    @Override
    public void onClick(View v)
    {
        super.onClick(v);
        if (v == mBinding.viewCloseRoom)
        {
            if (mCallback != null)
            {
                mCallback.onClickClose();
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom)
    {
        super.onLayout(changed, left, top, right, bottom);
        LogUtil.i("onLayout tag:" + getTag());
    }
}
