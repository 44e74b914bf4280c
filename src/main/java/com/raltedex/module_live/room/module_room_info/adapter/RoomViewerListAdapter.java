/*
 * Binds each viewer in the room's viewer list to a row. The first three positions get a ranked
 * background. Later rows show an avatar frame only when the viewer has one. Every row loads the
 * head image and an optional level icon with Glide. Tapping a row passes the viewer and the tapped
 * view to the adapter's item-click callbacks.
 */
package com.raltedex.module_live.room.module_room_info.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.raltedex.live.R;
import com.raltedex.live.databinding.ItemRoomViewerListBinding;
import com.raltedex.live.module.common.glide.RequestOptionsDefault;
import com.raltedex.live.module.common.glide.RequestOptionsHeadImage;
import com.raltedex.live.module.common.model.UserModel;
import com.sd.lib.adapter.FSimpleRecyclerAdapter;
import com.sd.lib.adapter.viewholder.FRecyclerViewHolder;
import com.sd.lib.context.FContext;
import com.sd.lib.utils.FViewUtil;

public class RoomViewerListAdapter extends FSimpleRecyclerAdapter<UserModel> {
    @Override
    public int getLayoutId(ViewGroup parent, int viewType) {
        return R.layout.item_room_viewer_list;
    }

    @Override
    public void onBindData(final FRecyclerViewHolder<UserModel> holder, int position, final UserModel model) {
        // Both overlays are reset to INVISIBLE on every bind because rows are recycled; without
        // this, a frame or background from an earlier position would remain on the reused row.
        ItemRoomViewerListBinding binding = ItemRoomViewerListBinding.bind(holder.itemView);
        binding.ivFrameImage.setVisibility(View.INVISIBLE);
        binding.ivBg.setVisibility(View.INVISIBLE);

        // Positions 0, 1 and 2 get the first, second and third backgrounds and never show a frame.
        // From position 3 on, for example the fourth viewer, the frame shows only when
        // avatar_frame_image is non-empty.
        if (position == 0) {
            binding.ivBg.setVisibility(View.VISIBLE);
            binding.ivBg.setBackgroundResource(R.drawable.live_bg_first_viewer);
        } else if (position == 1) {
            binding.ivBg.setVisibility(View.VISIBLE);
            binding.ivBg.setBackgroundResource(R.drawable.live_bg_second_viewer);
        } else if (position == 2) {
            binding.ivBg.setVisibility(View.VISIBLE);
            binding.ivBg.setBackgroundResource(R.drawable.live_bg_third_viewer);
        } else {
            if (!TextUtils.isEmpty(model.getAvatar_frame_image())) {
                binding.ivFrameImage.setVisibility(View.VISIBLE);
                // A default frame is set first and is replaced once Glide delivers the viewer's
                // own frame image.
                binding.ivFrameImage.setBackgroundResource(R.drawable.com_ic_frame_vip);

                Glide.with(getContext())
                        .asDrawable()
                        .load(model.getAvatar_frame_image())
                        .into(new ImageViewTarget<Drawable>(binding.ivFrameImage) {
                            @Override
                            protected void setResource(@Nullable Drawable resource) {
                                binding.ivFrameImage.setBackground(resource);
                            }
                        });
            }
        }

        // The head image and level icon load through FContext.get() rather than getContext(), with
        // the head-image request options.
        Glide.with(FContext.get())
                .load(model.getHead_image())
                .apply(new RequestOptionsHeadImage())
                .into(binding.ivPic);

        // A null or empty v_icon hides the level icon with GONE, so it takes no space in the row.
        if (!TextUtils.isEmpty(model.getV_icon())) {
            FViewUtil.setVisibility(binding.ivLevel, View.VISIBLE);
            Glide.with(FContext.get())
                    .load(model.getV_icon())
                    .apply(new RequestOptionsDefault())
                    .into(binding.ivLevel);
        } else {
            FViewUtil.setVisibility(binding.ivLevel, View.GONE);
        }

        // The listener is replaced on every bind, so a click always reports the viewer currently
        // shown in this row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCallbackHolder().notifyItemClickCallback(model, v);
            }
        });
    }

    /**
     * Sets the child with the given id to a fraction of the layout's width and height; for
     * example, 0.5 makes it half of each. It clones the current constraints, changes both
     * percentages and applies the set back.
     */
    private void togglePercent(float percent, ConstraintLayout viewGroup, int id) {
        ConstraintSet set = new ConstraintSet();
        set.clone(viewGroup);
        set.constrainPercentHeight(id, percent);
        set.constrainPercentWidth(id, percent);
        set.applyTo(viewGroup);
    }
}
