/*
 * Lists renewal options for a luck number as selectable chips in single-selection mode. Binding
 * colors each chip by whether the select manager reports it selected, and a click first selects
 * the chip and then tells the item-click callback. The select manager is subclassed so that
 * replacing the data keeps the item selected before the change.
 */
package com.raltedex.live.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raltedex.live.R;
import com.raltedex.live.model.LuckNumberRenewModel;
import com.sd.lib.adapter.FSimpleRecyclerAdapter;
import com.sd.lib.adapter.selectable.FAdapterSelectManager;
import com.sd.lib.adapter.viewholder.FRecyclerViewHolder;
import com.sd.lib.context.FContext;
import com.sd.lib.selectmanager.SelectManager;

import java.util.List;

public class LuckNumberItemAdapter extends FSimpleRecyclerAdapter<LuckNumberRenewModel> {

    /**
     * The selected item is read before super.onDataChanged runs, since the base handling may
     * change the selection, and is applied again afterwards.
     */
    private FAdapterSelectManager<LuckNumberRenewModel> mSelectManager = new FAdapterSelectManager<LuckNumberRenewModel>(this){
        @Override
        public void onDataChanged(List<LuckNumberRenewModel> dataList) {

            // keep the previous selection after the data changes
            LuckNumberRenewModel selected = getSelectedItem();
            super.onDataChanged(dataList);
            setSelected(selected,true);
        }
    };
    public SelectManager<LuckNumberRenewModel> getSelectManager()
    {
        return mSelectManager;
    }

    public LuckNumberItemAdapter(Activity activity) {
        super(activity);
        // SINGLE mode allows at most one chosen option, so selecting one chip replaces the
        // previous choice.
        getSelectManager().setMode(SelectManager.Mode.SINGLE);
    }

    @Override
    public void onBindData(FRecyclerViewHolder<LuckNumberRenewModel> viewHolder, int position, final LuckNumberRenewModel model) {

        // The chip's text view carries both the label and the selection styling, so background and
        // text color are reset on every bind for recycled views.
        TextView tvText = viewHolder.findViewById(R.id.tv_item);

        tvText.setText(model.getTime_desc());

        if (getSelectManager().isSelected(model)) {
            tvText.setBackgroundResource(R.drawable.res_layer_main_color_gradient_0_corner_l);
            tvText.setTextColor(FContext.get().getResources().getColor(R.color.white));
        }else {
            tvText.setBackgroundResource(R.drawable.video_category_shape);
            tvText.setTextColor(FContext.get().getResources().getColor(R.color.smv_share_title_color));
        }

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection is set before the callback runs, so the callback already sees the
                // clicked option as selected.
                getSelectManager().setSelected(model,true);
                getCallbackHolder().notifyItemClickCallback(model, viewHolder.itemView);
            }
        });

    }

    @Override
    public int getLayoutId(ViewGroup parent, int viewType) {
        return R.layout.item_luck_number_select;
    }
}
