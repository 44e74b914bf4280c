/*
 * Shows profit date filters as a list of names whose color marks the selected entries. A click
 * passes the item to the select manager's performClick and then to the item-click callback, so
 * selection is updated first and the caller reacts to the new state. The manager is set up in the
 * constructor with the MULTI_MUST_ONE_SELECTED mode.
 */
package com.raltedex.live.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raltedex.live.R;
import com.raltedex.live.model.ProfitDetailDateModel;
import com.sd.lib.adapter.FSimpleRecyclerAdapter;
import com.sd.lib.adapter.selectable.FAdapterSelectManager;
import com.sd.lib.adapter.viewholder.FRecyclerViewHolder;
import com.sd.lib.selectmanager.FSelectManager;
import com.sd.lib.selectmanager.SelectManager;

public class UserProfitTimeAdapter extends FSimpleRecyclerAdapter<ProfitDetailDateModel> {

    private FSelectManager<ProfitDetailDateModel> mSelectManager = new FAdapterSelectManager<>(this);

    public UserProfitTimeAdapter() {
        // The mode set here decides how performClick in the click listener changes the selection.
        mSelectManager.setMode(SelectManager.Mode.MULTI_MUST_ONE_SELECTED);
    }

    public FSelectManager<ProfitDetailDateModel> getSelectManager() {
        return mSelectManager;
    }

    @Override
    public int getLayoutId(ViewGroup parent, int viewType) {
        return R.layout.dialog_user_profit_type_item;
    }

    @Override
    public void onBindData(FRecyclerViewHolder<ProfitDetailDateModel> viewHolder, int position, final ProfitDetailDateModel pModel) {
        // The row layout is shared with UserProfitTypeAdapter, which reads the same tv_name view.
        final TextView mTvName = viewHolder.itemView.findViewById(R.id.tv_name);
        mTvName.setText(pModel.getName());
        // Selected entries use the main color and the others gray; both branches set a color
        // because rows are recycled.
        if (getSelectManager().isSelected(pModel)) {
            mTvName.setTextColor(getContext().getResources().getColor(R.color.res_main_color));
        } else {
            mTvName.setTextColor(getContext().getResources().getColor(R.color.res_text_gray_l));
        }

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selection is updated before the callback, so a listener that reads
                // getSelectManager sees the state after this click.
                getSelectManager().performClick(pModel);
                getCallbackHolder().notifyItemClickCallback(pModel, v);
            }
        });
    }
}
