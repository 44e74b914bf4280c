/*
 * Recycler adapter for the society list: each row shows logo, name, leader name and member count
 * from a SocietyModel, and tapping a row opens SocietyDetailsActivity for that society.
 */
package com.raltedex.live.module.society.adapter;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltedex.live.module.common.glide.GlideUtil;
import com.raltedex.live.module.society.R;
import com.raltedex.live.module.society.activity.SocietyDetailsActivity;
import com.raltedex.live.module.society.model.SocietyModel;
import com.sd.lib.adapter.FSimpleRecyclerAdapter;
import com.sd.lib.adapter.viewholder.FRecyclerViewHolder;

/**
 * 社团列表，点击打开社团详情
 */
public class SocietyListAdapter extends FSimpleRecyclerAdapter<SocietyModel>
{
    @Override
    public int getLayoutId(ViewGroup parent, int viewType)
    {
        return R.layout.society_item_society_list;
    }

    @Override
    public void onBindData(FRecyclerViewHolder<SocietyModel> holder, int position, final SocietyModel model)
    {
        final ImageView iv_image = holder.findViewById(R.id.iv_image);
        final TextView tv_name = holder.findViewById(R.id.tv_name);
        final TextView tv_leader_name = holder.findViewById(R.id.tv_leader_name);
        final TextView tv_people_number = holder.findViewById(R.id.tv_people_number);

        GlideUtil.load(model.getLogo()).into(iv_image);
        tv_name.setText(model.getName());
        tv_leader_name.setText(model.getLeader_name());
        // The count is an int and is turned into text first; passing the int straight to setText
        // would be read as a string resource id.
        tv_people_number.setText(String.valueOf(model.getUser_count()));

        // A new listener is set on each bind, replacing the old one, so a recycled row opens the
        // society it currently shows; model is final so the listener can capture it.
        holder.itemView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                final Intent intent = new Intent(v.getContext(), SocietyDetailsActivity.class);
                // The id goes in as an int extra, a form SocietyDetailsActivity's extra parser
                // accepts.
                intent.putExtra(SocietyDetailsActivity.EXTRA_SOCIETY_ID, model.getSociety_id());
                v.getContext().startActivity(intent);
            }
        });
    }
}
