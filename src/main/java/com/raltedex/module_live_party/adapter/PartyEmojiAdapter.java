/*
 * Shows party emoji thumbnails, loading each image with Glide from its resource id and reporting
 * taps through the adapter's item click callback. Placeholder items get no image and no click
 * handling.
 */
package com.raltedex.module_live_party.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.raltedex.live.R;
import com.raltedex.live.databinding.ItemPartyEmojiBinding;
import com.raltedex.live.module.common.glide.GlideUtil;
import com.raltedex.module_live_party.model.PartyEmojiModel;
import com.sd.lib.adapter.FSimpleRecyclerAdapter;
import com.sd.lib.adapter.viewholder.FRecyclerViewHolder;

public class PartyEmojiAdapter extends FSimpleRecyclerAdapter<PartyEmojiModel>
{
    @Override
    public void onBindData(FRecyclerViewHolder<PartyEmojiModel> holder, int position, final PartyEmojiModel model)
    {
        // Binds the generated view binding to the recycled item view on each call.
        final ItemPartyEmojiBinding binding = ItemPartyEmojiBinding.bind(holder.itemView);

        if (model.isPlaceholder())
        {
            // Resource 0 clears an image left from a previous item, and the null listener stops a
            // placeholder from reporting clicks.
            binding.ivEmoji.setImageResource(0);
            binding.getRoot().setOnClickListener(null);
        } else
        {
            GlideUtil.loadByDiskCacheOfSource(model.getResId()).into(binding.ivEmoji);
            binding.getRoot().setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    // Forwards the tap and its model to listeners registered on the callback
                    // holder.
                    getCallbackHolder().notifyItemClickCallback(model, view);
                }
            });
        }
    }

    @Override
    public int getLayoutId(ViewGroup parent, int viewType)
    {
        return R.layout.item_party_emoji;
    }
}
