/*
 * Shows recharge options as a selectable list with an optional footer view appended after the last
 * data item. getItemCount, getItemViewType and isFooterPosition all treat the footer as one extra
 * position at the end, and onCreateVHolder uses that to build either a footer holder or a regular
 * row. Each row is bound from its model and from the shared first-recharge flag, and its look
 * changes with whether the select manager marks it selected. A click on a row reports it to the
 * item-click callback and then selects it by position. When the adapter is attached to a grid, the
 * footer is made to span the full row width.
 */
package com.raltedex.live.adapter;

import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raltedex.live.R;
import com.raltedex.live.model.RuleItemModel;
import com.sd.lib.adapter.FRecyclerAdapter;
import com.sd.lib.adapter.selectable.FAdapterSelectManager;
import com.sd.lib.adapter.viewholder.FRecyclerViewHolder;
import com.sd.lib.selectmanager.SelectManager;
import com.sd.lib.utils.FMathUtil;
import com.sd.lib.utils.FViewBinder;
import com.sd.lib.utils.FViewUtil;

public class LiveUserAccountRechargeAdapter extends FRecyclerAdapter<RuleItemModel>
{
    /**
     * View types returned by getItemViewType; onCreateVHolder switches on them to pick the holder
     * class.
     */
    private static final int VIEW_TYPE_NORMAL = 0;
    private static final int VIEW_TYPE_FOOTER = 1;

    /**
     * The manager is built with this adapter, so selection queries in onBindData and the click
     * listener go through the same instance that callers get from getSelectManager.
     */
    private final SelectManager<RuleItemModel> mSelectManager = new FAdapterSelectManager<>(this);
    /**
     * A null footer means no extra position: getItemCount returns only the data count and
     * isFooterPosition is always false.
     */
    private View mFooterView;
    /**
     * Read on every bind, so switching it only changes rows once they are bound again; the setter
     * itself does not refresh the list.
     */
    private boolean mIsFirstRecharge = false;

    public SelectManager<RuleItemModel> getSelectManager()
    {
        return mSelectManager;
    }

    public void setFooterView(View footerView)
    {
        mFooterView = footerView;
    }

    public boolean isFirstRecharge()
    {
        return mIsFirstRecharge;
    }

    public void setIsFirstRecharge(boolean mIsFirstRecharge)
    {
        this.mIsFirstRecharge = mIsFirstRecharge;
    }

    /**
     * With a footer, the item count is data size plus one, so the only footer position is the
     * index equal to the data size; for 3 items the footer sits at position 3.
     */
    private boolean isFooterPosition(int position)
    {
        if (mFooterView == null)
        {
            return false;
        } else
        {
            return position >= getDataHolder().size();
        }
    }

    /**
     * Returns null for the footer position so it is never used to index the data holder, which
     * holds one fewer entry than the item count.
     */
    private RuleItemModel getItem(int position)
    {
        if (isFooterPosition(position))
        {
            return null;
        }
        return getDataHolder().get(position);
    }

    @Override
    public int getItemViewType(int position)
    {
        if (isFooterPosition(position))
        {
            return VIEW_TYPE_FOOTER;
        } else
        {
            return VIEW_TYPE_NORMAL;
        }
    }

    /**
     * Adds one slot for the footer when it is set.
     */
    @Override
    public int getItemCount()
    {
        if (mFooterView == null)
        {
            return super.getItemCount();
        } else
        {
            return super.getItemCount() + 1;
        }
    }

    @Override
    public FRecyclerViewHolder<RuleItemModel> onCreateVHolder(ViewGroup parent, int viewType)
    {
        // The footer holder wraps the view given to setFooterView rather than inflating a layout,
        // so that view must be set before the list asks for a footer holder.
        if (viewType == VIEW_TYPE_FOOTER)
        {
            return new FooterViewHolder(mFooterView);
        } else
        {
            return new ViewHolder(R.layout.item_live_exchange_rule_new, parent);
        }
    }

    @Override
    public void onBindData(FRecyclerViewHolder<RuleItemModel> holder, final int position, RuleItemModel model)
    {
        // Footer holders fall through and get no binding, since they carry no model.
        if (holder instanceof ViewHolder)
        {
            final ViewHolder viewHolder = (ViewHolder) holder;
            final RuleItemModel item = getItem(position);

            FViewBinder.setTextView(viewHolder.tvDiamonds,item.getPay_name(),item.getName());

            // Holders are recycled, so both branches set the strike-through flag, the visibility
            // of the first-recharge price and the price text; otherwise a row could keep the
            // styling of the mode it was last bound in.
            if (mIsFirstRecharge) {
                FViewBinder.setTextView(viewHolder.tvTicket,"原价:"+item.getMoney_name()+"元","");
                FViewBinder.setTextView(viewHolder.tvFirstMoney,"首充价:"+item.getFirst_money_name()+"元","");
                viewHolder.tvFirstMoney.setVisibility(View.VISIBLE);
                // Adds strike-through to the original price while keeping the view's other paint
                // flags.
                viewHolder.tvTicket.setPaintFlags(viewHolder.tvTicket.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }else {
                // Rounds the money half up to two decimals before adding the currency suffix.
                FViewBinder.setTextView(viewHolder.tvTicket,FMathUtil.scaleHalfUp(item.getMoney(),2)+"元","");
                viewHolder.tvFirstMoney.setVisibility(View.GONE);
                // Clears only the strike-through bit, leaving the other paint flags as they are.
                viewHolder.tvTicket.setPaintFlags(viewHolder.tvTicket.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
            }

            // Selection changes background, name color and the color of whichever price is shown,
            // and below it the check mark is shown only for the selected row.
            final boolean isSelected = getSelectManager().isSelected(item);
            if (isSelected)
            {   //选中
                FViewUtil.setBackgroundResource(viewHolder.llItemLayout, R.drawable.user_profit_exchange_selected);
                viewHolder.tvDiamonds.setTextColor(getContext().getResources().getColor(R.color.user_profit_exchange_bg_selected));
                if (mIsFirstRecharge){
                    viewHolder.tvFirstMoney.setTextColor(getContext().getResources().getColor(R.color.user_profit_exchange_bg_selected));
                }else {
                    viewHolder.tvTicket.setTextColor(getContext().getResources().getColor(R.color.user_profit_exchange_bg_selected));
                }
            } else
            {
                FViewUtil.setBackgroundResource(viewHolder.llItemLayout, R.drawable.user_profit_exchange_normal);
                viewHolder.tvDiamonds.setTextColor(getContext().getResources().getColor(R.color.res_text_gray_l));
                if (mIsFirstRecharge){
                    viewHolder.tvFirstMoney.setTextColor(getContext().getResources().getColor(R.color.user_profit_exchange_bg_normal));
                }else {
                    viewHolder.tvTicket.setTextColor(getContext().getResources().getColor(R.color.user_profit_exchange_bg_normal));
                }
            }

            FViewUtil.setVisibleOrGone(viewHolder.ivCheck, isSelected);

            String giftTips = item.getGift_msg();
            // When the gift message is empty the description view is hidden instead of showing a
            // blank line.
            FViewBinder.setTextViewVisibleOrGone(viewHolder.tvGiftDescribe, giftTips);

            // The position is stored as the view's tag so a single shared listener can find which
            // row was clicked.
            viewHolder.itemView.setTag(position);
            viewHolder.itemView.setOnClickListener(mListener);
        }
    }

    /**
     * One listener is shared by all rows; it reads the row from the tag set during binding instead
     * of capturing a model per row.
     */
    private View.OnClickListener mListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            int position = (int) v.getTag();
            RuleItemModel model = getItem(position);
            // The callback runs before the selection is set, so at that moment the select manager
            // still reports the earlier selection.
            notifyItemClickCallback(model, v);
            getSelectManager().setSelected(position, true);
        }
    };

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView)
    {
        // Only a GridLayoutManager needs span handling; with any other layout manager, or none set
        // yet when the adapter attaches, nothing is changed.
        final RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        if (!(lm instanceof GridLayoutManager))
        {
            return;
        }

        final GridLayoutManager manager = (GridLayoutManager) lm;
        // The existing lookup is kept so data rows keep their span sizes and only the footer is
        // widened.
        final GridLayoutManager.SpanSizeLookup oldLookup = manager.getSpanSizeLookup();
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup()
        {
            @Override
            public int getSpanSize(int position)
            {
                // the footer spans the whole row
                if (isFooterPosition(position))
                {
                    return manager.getSpanCount();
                }

                if (oldLookup != null)
                {
                    return oldLookup.getSpanSize(position);
                }
                // Without an earlier lookup each data row takes one span.
                return 1;
            }
        });
        manager.setSpanCount(manager.getSpanCount());
    }

    /**
     * Row holder whose views are looked up once in onCreate; all binding happens in the adapter's
     * onBindData, so its own onBindData stays empty.
     */
    private static class ViewHolder extends FRecyclerViewHolder<RuleItemModel>
    {
        private ImageView ivCheck;
        private LinearLayout llItemLayout;
        private TextView tvDiamonds;
        private TextView tvTicket;
        private TextView tvGiftDescribe;
        private TextView tvFirstMoney;

        private ViewHolder(int layoutId, ViewGroup parent)
        {
            super(layoutId, parent);
        }

        @Override
        public void onCreate()
        {
            ivCheck =(ImageView)findViewById(R.id.iv_check);
            llItemLayout = (LinearLayout)findViewById(R.id.ll_item_layout);
            tvDiamonds = (TextView)findViewById(R.id.tv_diamonds);
            tvTicket = (TextView)findViewById(R.id.tv_ticket);
            tvGiftDescribe = (TextView)findViewById(R.id.tv_gift_describe);
            tvFirstMoney = (TextView)findViewById(R.id.tv_first_money);
        }

        @Override
        public void onBindData(int position, RuleItemModel model)
        {

        }
    }

    /**
     * Holds the externally supplied footer view; it has no child views to look up and nothing to
     * bind.
     */
    private static class FooterViewHolder extends FRecyclerViewHolder<RuleItemModel>
    {
        private FooterViewHolder(View itemView)
        {
            super(itemView);
        }

        @Override
        public void onCreate()
        {

        }

        @Override
        public void onBindData(int position, RuleItemModel model)
        {

        }
    }
}
