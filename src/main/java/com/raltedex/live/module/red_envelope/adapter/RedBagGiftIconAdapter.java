/*
 * Adapter for the inner horizontal icon list inside each gift-package row; it loads each prop's
 * icon URL into the row's image view through GlideUtil.
 */
package com.raltedex.live.module.red_envelope.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.raltedex.live.module.common.glide.GlideUtil;
import com.raltedex.live.module.red_envelope.R;
import com.raltedex.live.module.red_envelope.model.RedBagGiftModel;
import com.sd.lib.adapter.FSimpleRecyclerAdapter;
import com.sd.lib.adapter.viewholder.FRecyclerViewHolder;

public class RedBagGiftIconAdapter extends FSimpleRecyclerAdapter<RedBagGiftModel.PropListBean>
{
    @Override
    public int getLayoutId(ViewGroup parent, int viewType)
    {
        return R.layout.item_red_bag_gift_icon;
    }

    @Override
    public void onBindData(FRecyclerViewHolder<RedBagGiftModel.PropListBean> holder, int position, RedBagGiftModel.PropListBean model)
    {
        ImageView iv_gift = holder.findViewById(R.id.iv_gift);
        // The icon is loaded afresh on every bind, so a recycled cell is repointed to this prop's
        // image.
        GlideUtil.load(model.getIcon()).into(iv_gift);
    }
}
