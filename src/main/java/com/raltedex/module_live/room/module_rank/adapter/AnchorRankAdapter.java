/*
 * A recycler adapter that fills each item_room_anchor_rank row from an AnchorRankModel with the
 * rank, the head and frame images, a live badge, the name, the gender and level icons and the
 * reward. It also shows a follow button unless the row belongs to the anchor or the current user,
 * or is already followed. Row and follow taps go to the optional Callback. setData must supply
 * both ids before rows are bound, because the follow check calls equals on them.
 */
package com.raltedex.module_live.room.module_rank.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.raltedex.live.R;
import com.raltedex.live.databinding.ItemRoomAnchorRankBinding;
import com.raltedex.live.module.common.utils.CommonUtils;
import com.raltedex.module_live.room.module_rank.model.AnchorRankModel;
import com.sd.lib.adapter.FSimpleRecyclerAdapter;
import com.sd.lib.adapter.viewholder.FRecyclerViewHolder;

public class AnchorRankAdapter extends FSimpleRecyclerAdapter<AnchorRankModel>
{
    private String mUserId;
    private String mAnchorId;

    private Callback mCallback;

    /**
     * Stores the viewer's id and the anchor's id, which onBindData compares against each row's
     * user id.
     */
    public void setData(String userId, String anchorId)
    {
        mUserId = userId;
        mAnchorId = anchorId;
    }

    @Override
    public void onBindData(FRecyclerViewHolder<AnchorRankModel> viewHolder, final int position, final AnchorRankModel model)
    {
        // The row's views are bound again on every call, so each field must be set in both
        // branches to overwrite what a recycled row showed before.
        ItemRoomAnchorRankBinding binding = ItemRoomAnchorRankBinding.bind(viewHolder.itemView);
        binding.tvRank.setText(model.getNow_rank());
        binding.viewHead.bindData(model.getHead_image(), model.getAvatar_frame_image(), 0);

        if (model.getIs_live() == 1)
        {
            binding.ivLiving.setVisibility(View.VISIBLE);
        } else
        {
            binding.ivLiving.setVisibility(View.GONE);
        }

        binding.tvName.setText(model.getNick_name());
        binding.ivGender.setImageResource(CommonUtils.getImageGender(model.getSex()));
        binding.ivLevel.setImageResource(CommonUtils.getImageLevel(model.getUser_level()));
        binding.tvReward.setText(model.getReward());

        final String rankUserId = model.getUser_id();
        // Example: with a viewer of "5" and an anchor of "9", the rows for "9" and "5" hide the
        // button, and a row for "7" shows it only when has_focus is not 1.
        if (rankUserId.equals(mAnchorId) || mUserId.equals(rankUserId) || model.getHas_focus() == 1)
        {
            binding.tvFollow.setVisibility(View.GONE);
        } else
        {
            binding.tvFollow.setVisibility(View.VISIBLE);
            binding.tvFollow.setText("关注");
            binding.tvFollow.setBackgroundResource(R.drawable.res_layer_main_color_gradient_0_corner_l);
            binding.tvFollow.setTextColor(getContext().getResources().getColor(R.color.white));

            // The click listener is attached only when the button is visible, and it reports the
            // position captured at bind time so the caller can update that row.
            binding.tvFollow.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    if (mCallback != null)
                    {
                        mCallback.onClickFollow(model, position);
                    }
                }
            });
        }

        // A tap anywhere on the row is forwarded only if a callback is set, and it carries the
        // model without the position.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (mCallback != null)
                {
                    mCallback.onClickItem(model);
                }
            }
        });
    }

    public void setCallback(Callback callback)
    {
        mCallback = callback;
    }

    @Override
    public int getLayoutId(ViewGroup parent, int viewType)
    {
        return R.layout.item_room_anchor_rank;
    }

    public interface Callback
    {
        void onClickFollow(AnchorRankModel item, int position);

        void onClickItem(AnchorRankModel item);
    }
}
