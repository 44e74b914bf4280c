/*
 * Shows the menu on the "my" page as icon and name cells. An icon URL, when present, is loaded
 * over the network; otherwise a local drawable is used. A tap is passed on through the callback
 * holder, and the adapter itself takes no action.
 */
package com.raltedex.live.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltedex.live.R;
import com.raltedex.live.model.UserMenuModel;
import com.raltedex.live.module.common.glide.GlideUtil;
import com.sd.lib.adapter.FSimpleRecyclerAdapter;
import com.sd.lib.adapter.viewholder.FRecyclerViewHolder;

/**
 * 我的页面的功能菜单：图标和名称，有网络图标时优先显示网络图标
 */
public class UserMenuAdapter extends FSimpleRecyclerAdapter<UserMenuModel>
{
    public UserMenuAdapter(Activity activity)
    {
        super(activity);
    }

    @Override
    public int getLayoutId(ViewGroup parent, int viewType)
    {
        return R.layout.item_user_menu;
    }

    @Override
    public void onBindData(FRecyclerViewHolder<UserMenuModel> holder, int position, final UserMenuModel model)
    {
        final ImageView iv_icon = holder.findViewById(R.id.iv_icon);
        final TextView tv_name = holder.findViewById(R.id.tv_name);

        // A null or empty URL falls back to the model's resource icon; any other string goes to
        // Glide.
        if (TextUtils.isEmpty(model.getIcon()))
        {
            iv_icon.setImageResource(model.getResIcon());
        } else
        {
            GlideUtil.load(model.getIcon()).into(iv_icon);
        }
        tv_name.setText(model.getName());

        holder.itemView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The adapter takes no action on a tap; the model and view go to whoever
                // registered the item click callback.
                getCallbackHolder().notifyItemClickCallback(model, v);
            }
        });
    }
}
