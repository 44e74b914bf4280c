/*
 * Binds each profit detail record to one row of a simple list, putting its name, creation time and
 * money into three text views.
 */
package com.raltedex.live.adapter;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raltedex.live.R;
import com.raltedex.live.model.ProfitDetailModel;
import com.sd.lib.adapter.FSimpleRecyclerAdapter;
import com.sd.lib.adapter.viewholder.FRecyclerViewHolder;

public class LiveUserProfitDetailAdapter extends FSimpleRecyclerAdapter<ProfitDetailModel> {

    public LiveUserProfitDetailAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public void onBindData(FRecyclerViewHolder<ProfitDetailModel> viewHolder, int position, ProfitDetailModel model) {

        // The ids come from the layout returned by getLayoutId; the amount goes to the money view
        // and the name to the state view.
        TextView tvAmount = viewHolder.findViewById(R.id.tv_money);
        TextView tvTime = viewHolder.findViewById(R.id.tv_time);
        TextView tvState = viewHolder.findViewById(R.id.tv_state);

        tvState.setText(model.getName());
        tvTime.setText(model.getCreate_time());
        tvAmount.setText(model.getMoney());
    }

    @Override
    public int getLayoutId(ViewGroup parent, int viewType) {
        return R.layout.item_live_profit_detail;
    }
}
