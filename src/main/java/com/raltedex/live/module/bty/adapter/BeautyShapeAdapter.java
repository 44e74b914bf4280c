/*
 * Binds face shaping models into the same item layout as the beauty filter list and keeps the
 * selection in an FAdapterSelectManager bound to this adapter. When the manager first meets an
 * item, it takes over that model's own selected flag, so a stored selection is restored after new
 * data is set. Each bind shows either the model's icon or its numeric progress, depending on
 * selection. Taps go to the item click callback for the owning view to handle.
 */
package com.raltedex.live.module.bty.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.raltedex.live.module.bty.R;
import com.raltedex.live.module.bty.appview.BeautyItemView;
import com.raltedex.live.module.bty.model.BeautyShapeModel;
import com.sd.lib.adapter.FSimpleRecyclerAdapter;
import com.sd.lib.adapter.selectable.FAdapterSelectManager;
import com.sd.lib.adapter.viewholder.FRecyclerViewHolder;
import com.sd.lib.selectmanager.SelectManager;

/**
 * 美型列表适配器
 */
public class BeautyShapeAdapter<T extends BeautyShapeModel> extends FSimpleRecyclerAdapter<T>
{
    private final SelectManager<T> mSelectManager = new FAdapterSelectManager<>(this);

    public BeautyShapeAdapter()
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

        // Computed once and used both for the row's selected look and for the branch below.
        final boolean isSelected = getSelectManager().isSelected(model);
        view.tv_name.setText(model.getFormatName());
        view.tv_progress.setText(String.valueOf(model.getProgress()));
        view.setSelected(isSelected);

        // A reset item keeps its own icon even while selected, unlike the beauty filter list,
        // which swaps in a dedicated selected icon. Other items show the progress text while
        // selected and the icon otherwise.
        if (model.isReset())
        {
            view.iv_image.setImageResource(model.getImageResId());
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
