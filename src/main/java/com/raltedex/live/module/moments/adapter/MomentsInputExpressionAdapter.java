/*
 * Binds expression icons for a grid and keeps a record of each bound image view, so a host can
 * read them back through getItemView and adjust them.
 */
package com.raltedex.live.module.moments.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.raltedex.live.module.moments.R;
import com.raltedex.live.module.moments.model.MomentsExpressionModel;
import com.sd.lib.adapter.FSimpleRecyclerAdapter;
import com.sd.lib.adapter.viewholder.FRecyclerViewHolder;

import java.util.Collection;
import java.util.Map;
import java.util.WeakHashMap;

public class MomentsInputExpressionAdapter extends FSimpleRecyclerAdapter<MomentsExpressionModel>
{
    /**
     * Keys are the bound ImageViews. Weak keys let views the RecyclerView drops fall out of the
     * map, and rebinding the same view replaces its entry instead of adding one.
     */
    private final Map<View, Integer> mViewHolder = new WeakHashMap<>();

    public Collection<View> getItemView()
    {
        return mViewHolder.keySet();
    }

    @Override
    public int getLayoutId(ViewGroup parent, int viewType)
    {
        return R.layout.moments_view_input_expression_item;
    }

    @Override
    public void onBindData(FRecyclerViewHolder<MomentsExpressionModel> holder, int position, final MomentsExpressionModel model)
    {
        final ImageView ivImage = holder.findViewById(R.id.iv_image);

        // Placeholder items show no image and clear any listener left from a recycled view, so
        // they ignore taps.
        if (model.isPlaceholder())
        {
            ivImage.setImageResource(0);
            holder.itemView.setOnClickListener(null);
        } else
        {
            ivImage.setImageResource(model.getResId());
            holder.itemView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // Only fully opaque icons report clicks, so an icon the host has faded cannot
                    // be selected.
                    if (ivImage.getAlpha() >= 1f)
                    {
                        getCallbackHolder().notifyItemClickCallback(model, v);
                    }
                }
            });
        }

        mViewHolder.put(ivImage, position);
    }
}
