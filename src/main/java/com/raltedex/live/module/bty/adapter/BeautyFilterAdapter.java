/*
 * Binds beauty filter models into a shared item layout and keeps the current selection in an
 * FAdapterSelectManager bound to this adapter. When the manager first meets an item whose own
 * selected flag is set, it marks that item selected, so a selection stored in the models comes
 * back after new data is set. Each bind reads the selection to decide whether the row shows an
 * icon or the numeric progress. Taps go to the adapter's item click callback, so the owning view
 * decides what a tap does.
 */
package com.raltedex.live.module.bty.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.raltedex.live.module.bty.R;
import com.raltedex.live.module.bty.appview.BeautyItemView;
import com.raltedex.live.module.bty.model.BeautyFilterModel;
import com.sd.lib.adapter.FSimpleRecyclerAdapter;
import com.sd.lib.adapter.selectable.FAdapterSelectManager;
import com.sd.lib.adapter.viewholder.FRecyclerViewHolder;
import com.sd.lib.selectmanager.SelectManager;

/**
 * 美颜滤镜列表适配器
 */
public class BeautyFilterAdapter<T extends BeautyFilterModel> extends FSimpleRecyclerAdapter<T>
{
    /**
     * Selection is held here and not in the models; the models' own flag is read only when the
     * manager first meets an item.
     */
    private final SelectManager<T> mSelectManager = new FAdapterSelectManager<>(this);

    public BeautyFilterAdapter()
    {
        getSelectManager().setOnItemInitCallback(new SelectManager.OnItemInitCallback<T>()
        {
            @Override
            public void onInitItem(T item)
            {
                if (item.isSelected())
                    getSelectManager().setSelected(item, true);
            }
        });
    }

    public SelectManager<T> getSelectManager()
    {
        return mSelectManager;
    }

    @Override
    public int getLayoutId(ViewGroup viewType, int parent)
    {
        return R.layout.bty_item_beauty_filter;
    }

    @Override
    public void onBindData(FRecyclerViewHolder<T> holder, int position, final T model)
    {
        final BeautyItemView view = (BeautyItemView) holder.findViewById(R.id.view_beauty_item);

        // Read once so that all the branches below choose their display from the same selection
        // state.
        final boolean isSelected = getSelectManager().isSelected(model);
        view.tv_name.setText(model.getFormatName());
        view.tv_progress.setText(String.valueOf(model.getProgress()));
        view.setSelected(getSelectManager().isSelected(model));

        // Reset items always show an image: the dedicated selected icon when chosen, otherwise the
        // model's own icon. Other items swap the icon for the progress text while selected and
        // show the icon otherwise.
        if (model.isReset())
        {
            if (isSelected)
            {
                // 选中状态的重置按钮
                view.iv_image.setImageResource(R.drawable.bty_ic_beauty_selected);
            } else
            {
                view.iv_image.setImageResource(model.getImageResId());
            }
            view.showImageMode();
        } else if (isSelected)
        {
            // 选中的美颜项
            view.iv_image.setImageResource(0);
            view.showTextMode();
        } else
        {
            // 普通的美颜项
            view.iv_image.setImageResource(model.getImageResId());
            view.showImageMode();
        }

        holder.itemView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                notifyItemClickCallback(model, v);
            }
        });
    }
}
