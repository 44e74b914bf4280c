/*
 * Shows one avatar with its frame for each like entry and passes a tap on a row, with that entry,
 * to the adapter's item click callback.
 */
package com.raltedex.live.module.moments.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.raltedex.live.module.common.view.AvatarFrameView;
import com.raltedex.live.module.moments.R;
import com.raltedex.live.module.moments.model.MomentsData;
import com.sd.lib.adapter.FSimpleRecyclerAdapter;
import com.sd.lib.adapter.viewholder.FRecyclerViewHolder;

public class MomentsLikeAdapter extends FSimpleRecyclerAdapter<MomentsData.MomentsDiggInfo>
{
    @Override
    public int getLayoutId(ViewGroup parent, int viewType)
    {
        return R.layout.moments_view_like_item;
    }

    @Override
    public void onBindData(final FRecyclerViewHolder<MomentsData.MomentsDiggInfo> holder, int position, final MomentsData.MomentsDiggInfo model)
    {
        final AvatarFrameView viewHead = holder.findViewById(R.id.view_head);
        viewHead.bindData(model.getAvatar(), model.getAvatar_frame_image(), 0);

        // A new listener on each bind captures the current model, so a recycled row never reports
        // the entry it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                getCallbackHolder().notifyItemClickCallback(model, view);
            }
        });
    }
}
