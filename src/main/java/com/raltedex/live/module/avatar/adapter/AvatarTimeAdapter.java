/*
 * Lists purchase durations as text chips and tracks which one is selected through a
 * FAdapterSelectManager tied to this adapter. The manager is set to the SINGLE_MUST_ONE_SELECTED
 * mode. onBindData colours each chip by asking the manager whether its model is selected. Taps do
 * not change the selection here; they are forwarded to the item click callback, so whatever
 * handles that callback decides what becomes selected.
 */
package com.raltedex.live.module.avatar.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raltedex.live.module.avatar.R;
import com.raltedex.live.module.avatar.model.AvatarOpenTimeModel;
import com.sd.lib.adapter.FSimpleRecyclerAdapter;
import com.sd.lib.adapter.selectable.FAdapterSelectManager;
import com.sd.lib.adapter.viewholder.FRecyclerViewHolder;
import com.sd.lib.selectmanager.SelectManager;

public class AvatarTimeAdapter extends FSimpleRecyclerAdapter<AvatarOpenTimeModel>
{
    /**
     * The manager is built with this adapter as its argument. A field initializer runs before the
     * constructor body, so the manager already exists when the constructor sets its mode.
     */
    private final SelectManager<AvatarOpenTimeModel> mSelectManager = new FAdapterSelectManager<>(this);

    public AvatarTimeAdapter()
    {
        super();
        getSelectManager().setMode(SelectManager.Mode.SINGLE_MUST_ONE_SELECTED);
    }

    public SelectManager<AvatarOpenTimeModel> getSelectManager()
    {
        return mSelectManager;
    }

    @Override
    public int getLayoutId(ViewGroup parent, int viewType)
    {
        return R.layout.avatar_item_detail_time;
    }

    @Override
    public void onBindData(FRecyclerViewHolder<AvatarOpenTimeModel> holder, int position, final AvatarOpenTimeModel model)
    {
        TextView tv_time = holder.findViewById(R.id.tv_time);
        tv_time.setText(model.getDesc());

        // Both branches set the background and the text colour, so a recycled chip never keeps the
        // styling of the item it showed before.
        if (getSelectManager().isSelected(model))
        {
            tv_time.setBackgroundResource(R.drawable.res_layer_main_color_corner_l);
            tv_time.setTextColor(getContext().getResources().getColor(R.color.white));
        } else
        {
            tv_time.setBackgroundResource(R.drawable.res_layer_gray_corner_l);
            tv_time.setTextColor(getContext().getResources().getColor(R.color.res_text_gray_l));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                getCallbackHolder().notifyItemClickCallback(model, v);
            }
        });
    }
}
