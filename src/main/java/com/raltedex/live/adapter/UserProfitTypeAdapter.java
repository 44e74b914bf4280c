/*
 * Shows profit type categories as a list of names colored by whether each is selected. The
 * constructor sets the SINGLE_MUST_ONE_SELECTED mode, and a click sends the item to the select
 * manager's performClick before the item-click callback is told. The caller therefore reads the
 * new selection, and the row layout is the same one UserProfitTimeAdapter uses.
 */
package com.raltedex.live.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raltedex.live.R;
import com.raltedex.live.model.ProfitDetailClassifyModel;
import com.sd.lib.adapter.FSimpleRecyclerAdapter;
import com.sd.lib.adapter.selectable.FAdapterSelectManager;
import com.sd.lib.adapter.viewholder.FRecyclerViewHolder;
import com.sd.lib.selectmanager.FSelectManager;
import com.sd.lib.selectmanager.SelectManager;

public class UserProfitTypeAdapter extends FSimpleRecyclerAdapter<ProfitDetailClassifyModel> {

    private FSelectManager<ProfitDetailClassifyModel> mSelectManager = new FAdapterSelectManager<>(this);

    public UserProfitTypeAdapter() {
        // The mode set here decides how performClick changes the selection when a row is clicked.
        mSelectManager.setMode(SelectManager.Mode.SINGLE_MUST_ONE_SELECTED);
    }

    public FSelectManager<ProfitDetailClassifyModel> getSelectManager() {
        return mSelectManager;
    }

    @Override
    public int getLayoutId(ViewGroup parent, int viewType) {
        return R.layout.dialog_user_profit_type_item;
    }

    @Override
    public void onBindData(FRecyclerViewHolder<ProfitDetailClassifyModel> viewHolder, int position, final ProfitDetailClassifyModel pModel) {
        final TextView mTvName = (TextView) viewHolder.itemView.findViewById(R.id.tv_name);
        mTvName.setText(pModel.getName());
        // Both branches set a color so a recycled row never keeps the color of the item it showed
        // before.
        if (getSelectManager().isSelected(pModel)) {
            mTvName.setTextColor(getContext().getResources().getColor(R.color.res_main_color));
        } else {
            mTvName.setTextColor(getContext().getResources().getColor(R.color.res_text_gray_l));
        }

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selection is changed first so that the click callback already sees the result.
                getSelectManager().performClick(pModel);
                getCallbackHolder().notifyItemClickCallback(pModel, v);
            }
        });
    }
}
