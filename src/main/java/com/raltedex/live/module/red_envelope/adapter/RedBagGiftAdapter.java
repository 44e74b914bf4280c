/*
 * Adapter for a selectable list of red-bag gift packages. Each row shows a diamond amount, a
 * description and a nested horizontal list of the package's prop icons. Selection is kept by a
 * select manager bound to this adapter in single mode, which requires exactly one selected item. A
 * row is drawn fully opaque when it is selected and half transparent otherwise. Both a click on
 * the row and a tap on its inner icon list select the package and report it through the adapter's
 * item-click callback.
 */
package com.raltedex.live.module.red_envelope.adapter;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raltedex.live.module.red_envelope.R;
import com.raltedex.live.module.red_envelope.model.RedBagGiftModel;
import com.sd.lib.adapter.FSimpleRecyclerAdapter;
import com.sd.lib.adapter.selectable.FAdapterSelectManager;
import com.sd.lib.adapter.viewholder.FRecyclerViewHolder;
import com.sd.lib.selectmanager.FSelectManager;
import com.sd.lib.selectmanager.SelectManager;
import com.sd.lib.views.FRecyclerView;

public class RedBagGiftAdapter extends FSimpleRecyclerAdapter<RedBagGiftModel>
{
    /**
     * The manager is created with this adapter, and selection state is read from it in onBindData
     * to choose each row's alpha.
     */
    private FSelectManager<RedBagGiftModel> mSelectManager = new FAdapterSelectManager<>(this);

    public RedBagGiftAdapter()
    {
        mSelectManager.setMode(SelectManager.Mode.SINGLE_MUST_ONE_SELECTED);
    }

    public FSelectManager<RedBagGiftModel> getSelectManager()
    {
        return mSelectManager;
    }

    @Override
    public int getLayoutId(ViewGroup parent, int viewType)
    {
        return R.layout.item_red_bag_gift;
    }

    @Override
    public void onBindData(FRecyclerViewHolder<RedBagGiftModel> holder, int position, final RedBagGiftModel model)
    {
        FRecyclerView rv_gift_icon = holder.findViewById(R.id.rv_gift_icon);
        ImageView iv_diamond = holder.findViewById(R.id.iv_diamond);
        TextView tv_diamond = holder.findViewById(R.id.tv_diamond);
        TextView tv_desc = holder.findViewById(R.id.tv_desc);

        // A new icon adapter and layout setup are made on every bind, so a recycled row never
        // shows an earlier package's icons.
        RedBagGiftIconAdapter redBagGiftIconAdapter = new RedBagGiftIconAdapter();
        rv_gift_icon.setLinearLayoutManager(RecyclerView.HORIZONTAL);
        rv_gift_icon.setAdapter(redBagGiftIconAdapter);
        redBagGiftIconAdapter.getDataHolder().setData(model.getProp_list());
        tv_diamond.setText(model.getDiamonds());
        tv_desc.setText(model.getNum_str());
        // Alpha is recomputed from the manager each time the row is bound, so selected rows are at
        // 1 and all others at 0.5.
        if (getSelectManager().isSelected(model))
        {
            holder.itemView.setAlpha(1);
        } else
        {
            holder.itemView.setAlpha(0.5f);
        }
        rv_gift_icon.setOnTouchListener(new View.OnTouchListener()
        {
            // The down position is stored per listener, and a new listener is created on each
            // bind, so only this row's own gesture is compared.
            private float mDownX;
            private float mDownY;

            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                if (event.getAction() == MotionEvent.ACTION_DOWN)
                {
                    mDownX = event.getX();
                    mDownY = event.getY();
                }
                // Only the ACTION_UP of a tap is consumed. Down and move events return false, so the
                // inner list can still scroll.
                if (event.getAction() == MotionEvent.ACTION_UP)
                {
                    // 点击礼物图标列表时也选中该项
                    int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                    // A tap is an UP within the touch slop of its DOWN on both axes: with a slop
                    // of 16 px, a 10 px horizontal and 3 px vertical drift still selects, while a
                    // 20 px horizontal drag does not and is left to scrolling.
                    if (Math.abs(event.getX() - mDownX) <= slop && Math.abs(event.getY() - mDownY) <= slop)
                    {
                        // This matches the row click below, so a tap on the icons and a tap on the
                        // row have the same effect.
                        getSelectManager().setSelected(model, true);
                        getCallbackHolder().notifyItemClickCallback(model, v);
                        return true;
                    }
                }
                return false;
            }
        });
        // The row listener covers taps outside the inner list and is reset on every bind for the
        // current model.
        holder.itemView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                getSelectManager().setSelected(model, true);
                getCallbackHolder().notifyItemClickCallback(model, v);
            }
        });
    }
}
