/*
 * Shows live video categories as a list where the selected category gets a filled background and
 * white text. The data is set in the constructor and the select manager uses the
 * SINGLE_MUST_ONE_SELECTED mode. Clicking a row only reports it to the item-click callback; this
 * adapter never changes the selection itself, so callers must select through getSelectManager for
 * the highlight to change.
 */
package com.raltedex.live.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raltedex.live.R;
import com.raltedex.live.module_model.common.LiveCategoryModel;
import com.sd.lib.adapter.FRecyclerAdapter;
import com.sd.lib.adapter.selectable.FAdapterSelectManager;
import com.sd.lib.adapter.viewholder.FRecyclerViewHolder;
import com.sd.lib.selectmanager.SelectManager;

import java.util.List;

public class VideoCategoryAdapter extends FRecyclerAdapter<LiveCategoryModel> {

    private final SelectManager<LiveCategoryModel> mSelectManager = new FAdapterSelectManager<>(this);

    public VideoCategoryAdapter(List<LiveCategoryModel> items, Context context) {
        super(context);
        // The mode is set before the data is loaded, so the manager is already configured when it
        // first sees the items.
        getSelectManager().setMode(SelectManager.Mode.SINGLE_MUST_ONE_SELECTED);
        getDataHolder().setData(items);
    }

    public SelectManager<LiveCategoryModel> getSelectManager() {
        return mSelectManager;
    }

    @Override
    public FRecyclerViewHolder<LiveCategoryModel> onCreateVHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(R.layout.item_video_category, parent);
        // The holder is linked to this adapter right after it is created, before any binding.
        holder.setAdapter(this);
        return holder;
    }

    @Override
    public void onBindData(FRecyclerViewHolder<LiveCategoryModel> viewHolder, int position, final LiveCategoryModel model) {
        final ViewHolder holder = (ViewHolder) viewHolder;
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the callback is notified; the highlight moves only after a caller changes
                // the selection through getSelectManager.
                notifyItemClickCallback(model, viewHolder.itemView);
            }
        });

        holder.tvCategory.setText(model.getTitle());

        // Colors are read from the row's own resources, and both branches reset background and
        // text color so recycled rows do not keep stale styling.
        final Resources resources = holder.itemView.getResources();
        final boolean selected = getSelectManager().isSelected(model);
        if (selected) {
            holder.itemView.setBackgroundResource(R.drawable.video_category_selected_shape);
            holder.tvCategory.setTextColor(resources.getColor(R.color.white));
        } else {
            holder.itemView.setBackgroundResource(R.drawable.video_category_shape);
            holder.tvCategory.setTextColor(resources.getColor(R.color.black));
        }

    }

    private static class ViewHolder extends FRecyclerViewHolder<LiveCategoryModel> {

        private TextView tvCategory;

        private ViewHolder(int layoutId, ViewGroup parent) {
            super(layoutId, parent);
        }

        @Override
        public void onCreate() {
            // The category text view is found once when the holder is created and reused on every
            // bind.
            tvCategory = get(R.id.tv_category);
        }

        @Override
        public void onBindData(int position, LiveCategoryModel model) {
        }
    }
}
