/*
 * Binds each owned UserVehicleModel to the same car_item_mall row as the shop list. The row shows
 * the expiry time instead of a price, and the button's text and background follow is_use. Every
 * button click goes through the callback holder, and the listener decides what to do with it.
 */
package com.raltedex.live.module.carmall.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltedex.live.R;
import com.raltedex.live.module.carmall.model.UserVehicleModel;
import com.raltedex.live.module.common.glide.GlideUtil;
import com.sd.lib.adapter.FSimpleRecyclerAdapter;
import com.sd.lib.adapter.viewholder.FRecyclerViewHolder;

/**
 * 我的座驾列表，点击使用按钮回调条目
 */
public class CarUserListAdapter extends FSimpleRecyclerAdapter<UserVehicleModel>
{
    @Override
    public int getLayoutId(ViewGroup parent, int viewType)
    {
        return R.layout.car_item_mall;
    }

    @Override
    public void onBindData(FRecyclerViewHolder<UserVehicleModel> holder, int position, final UserVehicleModel model)
    {
        ImageView iv_icon = holder.findViewById(R.id.iv_icon);
        TextView tv_name = holder.findViewById(R.id.tv_name);
        TextView tv_time = holder.findViewById(R.id.tv_time);
        TextView tv_action = holder.findViewById(R.id.tv_action);

        GlideUtil.load(model.getIcon()).into(iv_icon);
        tv_name.setText(model.getName());
        tv_time.setText(model.getExpire_time());
        // Both branches set text and background, so a recycled row that showed an in-use vehicle
        // does not keep the gray look; is_use 1 gets the gray in-use style, and any other value,
        // including 0, gets the main color.
        if (model.getIs_use() == 1)
        {
            tv_action.setText("使用中");
            tv_action.setBackgroundResource(R.drawable.res_layer_gray_corner_l);
        } else
        {
            tv_action.setText("使用");
            tv_action.setBackgroundResource(R.drawable.res_layer_main_color_corner_l);
        }
        tv_action.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                getCallbackHolder().notifyItemClickCallback(model, v);
            }
        });
    }
}
