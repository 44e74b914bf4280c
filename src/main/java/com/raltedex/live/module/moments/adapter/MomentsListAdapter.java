/*
 * Binds each moment in the feed to a MomentsItemView and hands it the shared video manager and the
 * row position before its data. Row taps go to the item click callback with the model.
 */
package com.raltedex.live.module.moments.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.raltedex.live.module.moments.R;
import com.raltedex.live.module.moments.appview.MomentsItemView;
import com.raltedex.live.module.moments.common.MomentsVideoManager;
import com.raltedex.live.module.moments.model.MomentsData;
import com.sd.lib.adapter.FSimpleRecyclerAdapter;
import com.sd.lib.adapter.viewholder.FRecyclerViewHolder;

public class MomentsListAdapter extends FSimpleRecyclerAdapter<MomentsData>
{
    /**
     * One manager shared by all rows. It is set through setManager before rows are bound;
     * otherwise every item view receives null.
     */
    private MomentsVideoManager mManager;

    @Override
    public int getLayoutId(ViewGroup parent, int viewType)
    {
        return R.layout.moments_view_list_item;
    }

    @Override
    public void onBindData(final FRecyclerViewHolder<MomentsData> holder, final int position, final MomentsData model)
    {
        final MomentsItemView itemView = holder.findViewById(R.id.view_moments);
        itemView.setVideoData(mManager, position);
        itemView.setData(model, false);
        holder.itemView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                getCallbackHolder().notifyItemClickCallback(model, view);
            }
        });
    }

    /**
     * Existing rows are not rebound here; only rows bound afterwards receive the new manager.
     */
    public void setManager(MomentsVideoManager manager)
    {
        this.mManager = manager;
    }
}
