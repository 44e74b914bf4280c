/*
 * Shows the anchor's current rank as text and, when tapped, opens the rank list dialog. The owner
 * pushes the rank string in through setData.
 */
package com.raltedex.module_live.room.module_rank.bvc_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.raltedex.live.R;
import com.raltedex.live.databinding.ViewRoomAnchorRankBinding;
import com.raltedex.module_live.room.module_rank.dialog.RoomAnchorRankDialog;
import com.sd.libcore.view.FViewGroup;

/**
 * 主播抢榜名次，点击打开抢榜列表
 */
public class RoomAnchorRankView extends FViewGroup
{
    private final ViewRoomAnchorRankBinding mBinding;

    public RoomAnchorRankView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setContentView(R.layout.view_room_anchor_rank);
        mBinding = ViewRoomAnchorRankBinding.bind(getContentView());
        // Clicks on the content area are routed to this view's own onClick, which then checks
        // which view was hit.
        mBinding.llContent.setOnClickListener(this);
    }

    /**
     * 名次
     */
    public void setData(String rank)
    {
        mBinding.tvRank.setText(rank);
    }

    @Override
    public void onClick(View v)
    {
        super.onClick(v);
        if (v == mBinding.llContent)
        {
            // A new dialog is created on each tap. It is built from the host activity of this
            // view, not from the plain context.
            new RoomAnchorRankDialog(getActivity()).show();
        }
    }
}
