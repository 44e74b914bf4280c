/*
 * Binds expression models to grid cells that each show one image. Placeholder models get no image
 * and no click listener. Every bound image view is recorded in a weak map, so the owning view can
 * walk the image views that currently exist. A click is passed on to the item-click callback only
 * while the cell's image is fully opaque.
 */
package com.raltedex.live.module_expression.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.raltedex.live.module_expression.R;
import com.raltedex.live.module_expression.databinding.ItemExpressionBinding;
import com.raltedex.live.module_expression.model.ExpressionModel;
import com.sd.lib.adapter.FSimpleRecyclerAdapter;
import com.sd.lib.adapter.viewholder.FRecyclerViewHolder;

import java.util.Collection;
import java.util.Map;
import java.util.WeakHashMap;

public class ExpressionAdapter extends FSimpleRecyclerAdapter<ExpressionModel>
{

    /**
     * Keys are weakly held image views, so entries vanish once a view is collected. A recycled
     * view is rebound under the same key and its position is overwritten.
     */
    private final Map<View, Integer> mViewHolder = new WeakHashMap<>();

    /**
     * Returns the map's live key set, not a copy, so later binds and collected views change what
     * callers see.
     */
    public Collection<View> getItemView()
    {
        return mViewHolder.keySet();
    }

    @Override
    public int getLayoutId(ViewGroup parent, int viewType)
    {
        return R.layout.item_expression;
    }

    @Override
    public void onBindData(FRecyclerViewHolder<ExpressionModel> holder, final int position, final ExpressionModel model)
    {
        final ItemExpressionBinding binding = ItemExpressionBinding.bind(holder.itemView);
        if (model.isPlaceholder())
        {
            // Resource 0 clears any image left over from a recycled cell. The null listener
            // removes a click handler left over from an earlier real item.
            binding.ivImage.setImageResource(0);
            binding.getRoot().setOnClickListener(null);
        } else
        {
            binding.ivImage.setImageResource(model.getResId());
            binding.getRoot().setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // ExpressionView lowers the alpha of cells under the action buttons, so a
                    // partly faded cell ignores taps.
                    if (binding.ivImage.getAlpha() >= 1)
                    {
                        getCallbackHolder().notifyItemClickCallback(model, v);
                    }
                }
            });
        }
        mViewHolder.put(binding.ivImage, position);
    }
}
