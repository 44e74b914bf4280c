/*
 * Binds each CarVehicleItemModel to a car_item_mall row: the icon is loaded through GlideUtil,
 * followed by the name, a price-and-period line and a buy button. The button's click is forwarded
 * through the callback holder to the listener, here CarMallListActivity.
 */
package com.raltedex.live.module.carmall.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltedex.live.R;
import com.raltedex.live.module.carmall.model.CarVehicleItemModel;
import com.raltedex.live.module.carmall.stream.CarMallStreamInfo;
import com.raltedex.live.module.common.glide.GlideUtil;
import com.sd.lib.adapter.FSimpleRecyclerAdapter;
import com.sd.lib.adapter.viewholder.FRecyclerViewHolder;

/**
 * 座驾商城列表，点击购买按钮回调条目
 */
public class CarMallListAdapter extends FSimpleRecyclerAdapter<CarVehicleItemModel>
{
    @Override
    public int getLayoutId(ViewGroup parent, int viewType)
    {
        return R.layout.car_item_mall;
    }

    @Override
    public void onBindData(FRecyclerViewHolder<CarVehicleItemModel> holder, int position, final CarVehicleItemModel model)
    {
        ImageView iv_icon = holder.findViewById(R.id.iv_icon);
        TextView tv_name = holder.findViewById(R.id.tv_name);
        TextView tv_time = holder.findViewById(R.id.tv_time);
        TextView tv_action = holder.findViewById(R.id.tv_action);

        GlideUtil.load(model.getIcon()).into(iv_icon);
        tv_name.setText(model.getName());
        // For money "100" and time_desc "30 days", the line reads 100, then the diamond name
        // supplied by CarMallStreamInfo, then "/30 days".
        tv_time.setText(model.getMoney() + CarMallStreamInfo.DEFAULT.getDiamondName() + "/" + model.getTime_desc());
        tv_action.setText("购买");
        tv_action.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The listener sits on the button rather than the row, so only the button forwards
                // the item.
                getCallbackHolder().notifyItemClickCallback(model, v);
            }
        });
    }
}
