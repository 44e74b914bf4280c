/*
 * Shows the cities of the nearby filter in a grid, each cell with a city name and a number, and
 * uses a single-selection manager. Unlike a tap-to-select adapter, a tap here does not change the
 * selection. It reports the model through the item click callback, and the receiver decides what
 * to select through getSelectManager. Each bind reads isSelected to pick the cell's background and
 * text colors.
 */
package com.raltedex.live.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.raltedex.live.R;
import com.raltedex.live.databinding.ItemLiveSelectCityBinding;
import com.raltedex.live.model.SelectCityModel;
import com.sd.lib.adapter.FSimpleRecyclerAdapter;
import com.sd.lib.adapter.selectable.FAdapterSelectManager;
import com.sd.lib.adapter.viewholder.FRecyclerViewHolder;
import com.sd.lib.selectmanager.SelectManager;

import java.util.List;

/**
 * 附近筛选的城市格子，单选
 */
public class SelectCityRecyclerAdapter extends FSimpleRecyclerAdapter<SelectCityModel>
{
    private final FAdapterSelectManager<SelectCityModel> mSelectManager = new FAdapterSelectManager<>(this);

    public SelectCityRecyclerAdapter(List<SelectCityModel> list, Activity activity)
    {
        super(activity);
        // The mode is set before the list is loaded, so the manager is configured before any item
        // exists.
        mSelectManager.setMode(SelectManager.Mode.SINGLE);
        getDataHolder().setData(list);
    }

    public SelectManager<SelectCityModel> getSelectManager()
    {
        return mSelectManager;
    }

    @Override
    public int getLayoutId(ViewGroup parent, int viewType)
    {
        return R.layout.item_live_select_city;
    }

    @Override
    public void onBindData(FRecyclerViewHolder<SelectCityModel> holder, final int position, final SelectCityModel model)
    {
        final ItemLiveSelectCityBinding binding = ItemLiveSelectCityBinding.bind(holder.itemView);
        binding.tvCitySelected.setText(model.getCity());
        // The number is turned into a String because setText with a bare int would be read as a
        // string resource id.
        binding.tvNumber.setText(String.valueOf(model.getNumber()));

        final boolean selected = mSelectManager.isSelected(model);
        binding.relContainer.setBackgroundResource(selected ? R.drawable.res_layer_main_color_gradient_0_corner_l : R.drawable.video_category_shape);
        // One color serves both texts: white when the cell is selected, the share-title color
        // otherwise.
        final int textColor = holder.itemView.getResources().getColor(selected ? R.color.white : R.color.smv_share_title_color);
        binding.tvCitySelected.setTextColor(textColor);
        binding.tvNumber.setTextColor(textColor);

        holder.itemView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The selection is left as it is here; whoever handles the callback must mark the
                // city through getSelectManager.
                notifyItemClickCallback(model, v);
            }
        });
    }
}
