/*
 * Lists the payment methods on the recharge screen as name labels, one of which can be selected. A
 * select manager bound to this adapter holds the choice, each bind styles the label from
 * isSelected, and a tap selects the tapped item.
 */
package com.raltedex.live.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raltedex.live.R;
import com.raltedex.live.model.PayItemModel;
import com.sd.lib.adapter.FSimpleRecyclerAdapter;
import com.sd.lib.adapter.selectable.FAdapterSelectManager;
import com.sd.lib.adapter.viewholder.FRecyclerViewHolder;
import com.sd.lib.selectmanager.SelectManager;

/**
 * 充值页的支付方式，点击选中
 */
public class UserAccountRechargeTypeAdapter extends FSimpleRecyclerAdapter<PayItemModel>
{
    /**
     * No mode is set, so the manager keeps whatever default FAdapterSelectManager has.
     */
    private final SelectManager<PayItemModel> mSelectManager = new FAdapterSelectManager<>(this);

    public SelectManager<PayItemModel> getSelectManager()
    {
        return mSelectManager;
    }

    @Override
    public int getLayoutId(ViewGroup parent, int viewType)
    {
        return R.layout.item_user_account_recharge_type;
    }

    @Override
    public void onBindData(FRecyclerViewHolder<PayItemModel> holder, int position, final PayItemModel model)
    {
        final TextView tvName = holder.findViewById(R.id.tv_name);
        tvName.setText(model.getName());
        // Both branches set the background and the text color, so a recycled holder never keeps
        // the style of the item it showed before.
        if (getSelectManager().isSelected(model))
        {
            tvName.setBackgroundResource(R.drawable.user_profit_exchange_selected);
            tvName.setTextColor(getContext().getResources().getColor(R.color.user_profit_exchange_bg_selected));
        } else
        {
            tvName.setBackgroundResource(R.drawable.user_profit_exchange_normal);
            tvName.setTextColor(getContext().getResources().getColor(R.color.res_text_gray_l));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The tap only marks its own model as selected; callers read the chosen method
                // from getSelectManager.
                getSelectManager().setSelected(model, true);
            }
        });
    }
}
