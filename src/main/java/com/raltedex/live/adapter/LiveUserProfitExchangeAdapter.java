/*
 * Lists the profit exchange rules as cards, one of which is selected. A select manager bound to
 * this adapter, in mode SINGLE_MUST_ONE_SELECTED, holds the choice. Each bind reads isSelected to
 * style the card. Tapping a card asks the manager to select its model.
 */
package com.raltedex.live.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raltedex.live.R;
import com.raltedex.live.model.RuleItemModel;
import com.sd.lib.adapter.FSimpleRecyclerAdapter;
import com.sd.lib.adapter.selectable.FAdapterSelectManager;
import com.sd.lib.adapter.viewholder.FRecyclerViewHolder;
import com.sd.lib.selectmanager.SelectManager;
import com.sd.lib.utils.FViewBinder;
import com.sd.lib.utils.FViewUtil;

/**
 * 收益兑换规则：可得钻石和花费的收益，点击选中
 */
public class LiveUserProfitExchangeAdapter extends FSimpleRecyclerAdapter<RuleItemModel>
{
    /**
     * The manager is built around this adapter, so callers read the chosen rule through
     * getSelectManager rather than from the views.
     */
    private final SelectManager<RuleItemModel> mSelectManager = new FAdapterSelectManager<>(this);

    public LiveUserProfitExchangeAdapter()
    {
        // The mode is set in the constructor, before any data or selection reaches the manager.
        mSelectManager.setMode(SelectManager.Mode.SINGLE_MUST_ONE_SELECTED);
    }

    public SelectManager<RuleItemModel> getSelectManager()
    {
        return mSelectManager;
    }

    @Override
    public int getLayoutId(ViewGroup parent, int viewType)
    {
        return R.layout.item_live_exchange_rule_new;
    }

    @Override
    public void onBindData(FRecyclerViewHolder<RuleItemModel> holder, int position, final RuleItemModel model)
    {
        final TextView tvDiamonds = holder.findViewById(R.id.tv_diamonds);
        final TextView tvTicket = holder.findViewById(R.id.tv_ticket);
        // The name fills the diamonds view and the money name fills the ticket view.
        tvDiamonds.setText(model.getName());
        tvTicket.setText(model.getMoney_name());
        FViewBinder.setTextViewVisibleOrGone((TextView) holder.findViewById(R.id.tv_gift_describe), model.getGift_msg());
        // This label is hidden on every item this adapter binds.
        FViewUtil.setVisibleOrGone(holder.findViewById(R.id.tv_first_money), false);

        // One selection flag controls the check icon, the card background and the diamond text
        // color. All three are set on every bind, so reused holders do not keep the look of an
        // earlier item.
        final boolean selected = getSelectManager().isSelected(model);
        FViewUtil.setVisibleOrGone(holder.findViewById(R.id.iv_check), selected);
        FViewUtil.setBackgroundResource(holder.findViewById(R.id.ll_item_layout), selected ? R.drawable.user_profit_exchange_selected : R.drawable.user_profit_exchange_normal);
        tvDiamonds.setTextColor(getContext().getResources().getColor(selected ? R.color.user_profit_exchange_bg_selected : R.color.res_text_gray_l));

        holder.itemView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The card only asks for its model to be selected; how other items change is left
                // to the manager's mode.
                getSelectManager().setSelected(model, true);
            }
        });
    }
}
