/*
 * Binds the user's owned avatars to list rows showing icon, name and expiry text, plus a use
 * button. The button's label and style depend on whether the avatar is marked as in use. Only the
 * button, not the whole row, forwards taps to the item click callback with the row's model.
 */
package com.raltedex.live.module.avatar.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltedex.live.module.avatar.R;
import com.raltedex.live.module.avatar.model.AvatarUserModel;
import com.raltedex.live.module.common.glide.GlideUtil;
import com.sd.lib.adapter.FSimpleRecyclerAdapter;
import com.sd.lib.adapter.viewholder.FRecyclerViewHolder;

public class AvatarUserListAdapter extends FSimpleRecyclerAdapter<AvatarUserModel>
{
    @Override
    public int getLayoutId(ViewGroup parent, int viewType)
    {
        return R.layout.avatar_item_user;
    }

    @Override
    public void onBindData(final FRecyclerViewHolder<AvatarUserModel> holder, int position, final AvatarUserModel model)
    {
        ImageView iv_icon = holder.findViewById(R.id.iv_icon);
        TextView tv_name = holder.findViewById(R.id.tv_name);
        TextView tv_time = holder.findViewById(R.id.tv_time);
        TextView tv_use = holder.findViewById(R.id.tv_use);

        // An is_use value of exactly 1 gives the grey 使用中 style. Any other value, including 0,
        // gives 使用 on the main-colour background.
        if (model.getIs_use() == 1)
        {
            tv_use.setText("使用中");
            tv_use.setTextColor(getContext().getResources().getColor(R.color.res_text_gray_l));
            tv_use.setBackground(getContext().getResources().getDrawable(R.drawable.res_layer_gray_corner_l));
        } else
        {
            tv_use.setText("使用");
            tv_use.setTextColor(getContext().getResources().getColor(R.color.white));
            tv_use.setBackground(getContext().getResources().getDrawable(R.drawable.res_layer_main_color_corner_l));
        }

        GlideUtil.load(model.getIcon()).into(iv_icon);
        tv_name.setText(model.getName());
        tv_time.setText(model.getExpire_time());
        // The listener is attached for in-use rows too, so a tap on an avatar already in use still
        // reaches the callback, which receives the model and can check is_use itself.
        tv_use.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                getCallbackHolder().notifyItemClickCallback(model, v);
            }
        });
    }
}
