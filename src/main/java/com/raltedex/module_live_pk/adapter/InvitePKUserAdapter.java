/*
 * Binds invitable hosts to list rows. Each row shows a head image, gender and level icons, the
 * nickname and the signature. Its invite button reports the row's position and UserModel through
 * the select callback, and clicks report nothing while no callback is set.
 */
package com.raltedex.module_live_pk.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.raltedex.live.R;
import com.raltedex.live.databinding.PkItemInvitePkUserBinding;
import com.raltedex.live.module.common.glide.GlideUtil;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module.common.utils.CommonUtils;
import com.sd.lib.adapter.FSimpleRecyclerAdapter;
import com.sd.lib.adapter.callback.ItemClickCallback;
import com.sd.lib.adapter.viewholder.FRecyclerViewHolder;

/**
 * 可邀请PK的主播
 */
public class InvitePKUserAdapter extends FSimpleRecyclerAdapter<UserModel>
{
    /**
     * Can be set from outside at any time and is read on each invite click, so the latest value
     * wins.
     */
    private ItemClickCallback<UserModel> mSelectUserCallback;

    public void setSelectUserCallback(ItemClickCallback<UserModel> callback)
    {
        mSelectUserCallback = callback;
    }

    @Override
    public int getLayoutId(ViewGroup parent, int viewType)
    {
        return R.layout.pk_item_invite_pk_user;
    }

    @Override
    public void onBindData(FRecyclerViewHolder<UserModel> holder, final int position, final UserModel model)
    {
        // Binds to the recycled itemView on every bind, so every shown field is overwritten for
        // the new model.
        final PkItemInvitePkUserBinding binding = PkItemInvitePkUserBinding.bind(holder.itemView);
        GlideUtil.loadHeadImage(model.getHead_image()).into(binding.ivHeadImage);
        binding.ivGender.setImageResource(CommonUtils.getImageGender(model.getSex()));
        binding.ivLevel.setImageResource(CommonUtils.getImageLevel(model.getUser_level()));
        binding.tvNickname.setText(model.getNick_name());
        binding.tvSign.setText(model.getSignature());
        // The listener is replaced on each bind and captures this bind's position and model.
        binding.tvInvite.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (mSelectUserCallback != null)
                {
                    mSelectUserCallback.onItemClick(position, model, v);
                }
            }
        });
    }
}
