/*
 * Binds avatar store entries to list rows. Each row shows the model's icon loaded through
 * GlideUtil, its name, its price and a currency label read from ComStreamAppRuntimeWorker.DEFAULT.
 * A tap anywhere on the row is handed to the adapter's item click callback together with the row's
 * model.
 */
package com.raltedex.live.module.avatar.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltedex.live.module.avatar.R;
import com.raltedex.live.module.avatar.model.AvatarMallModel;
import com.raltedex.live.module.common.glide.GlideUtil;
import com.raltedex.live.module.common.stream.ComStreamAppRuntimeWorker;
import com.sd.lib.adapter.FSimpleRecyclerAdapter;
import com.sd.lib.adapter.viewholder.FRecyclerViewHolder;

public class AvatarMallListAdapter extends FSimpleRecyclerAdapter<AvatarMallModel>
{
    @Override
    public int getLayoutId(ViewGroup parent, int viewType)
    {
        return R.layout.avatar_item_mall;
    }

    @Override
    public void onBindData(final FRecyclerViewHolder<AvatarMallModel> holder, int position, final AvatarMallModel model)
    {
        ImageView iv_icon = holder.findViewById(R.id.iv_icon);
        TextView tv_name = holder.findViewById(R.id.tv_name);
        TextView tv_money = holder.findViewById(R.id.tv_money);
        TextView tv_diamond_name = holder.findViewById(R.id.tv_diamond_name);

        GlideUtil.load(model.getIcon()).into(iv_icon);
        tv_name.setText(model.getName());
        tv_money.setText(model.getMoney());
        // The currency label comes from the shared runtime worker, not from the model, so it is
        // the same for every row bound at that time.
        tv_diamond_name.setText(ComStreamAppRuntimeWorker.DEFAULT.getDiamondName());

        // A new listener is set on every bind, so a recycled row reports the model it currently
        // shows rather than the one it was first bound to.
        holder.itemView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                getCallbackHolder().notifyItemClickCallback(model, v);
            }
        });
    }
}
