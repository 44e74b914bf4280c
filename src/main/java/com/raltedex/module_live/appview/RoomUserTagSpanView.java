/*
 * Row of user badges shown before a nickname: VIP, admin and fan club level, filled from a
 * UserModel.
 */
package com.raltedex.module_live.appview;

import android.content.Context;
import android.util.AttributeSet;

import com.raltedex.live.R;
import com.raltedex.live.databinding.ViewRoomUserTagSpanBinding;
import com.raltedex.live.module.common.model.UserModel;
import com.sd.libcore.view.FViewGroup;

/**
 * 用户标签：等级、会员、房管、粉丝团，放在昵称前面
 */
public class RoomUserTagSpanView extends FViewGroup
{
    private final ViewRoomUserTagSpanBinding mBinding;

    public RoomUserTagSpanView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setContentView(R.layout.view_room_user_tag_span);
        mBinding = ViewRoomUserTagSpanBinding.bind(getContentView());
        // Hidden once here; bindData never changes it.
        mBinding.ivLight.setVisibility(GONE);
    }

    public void setItemGravity(int gravity)
    {
        mBinding.llItems.setGravity(gravity);
    }

    public void bindData(UserModel model)
    {
        // A flag equal to 1 shows the badge and any other value hides it, so a reused view drops
        // badges the new user lacks.
        mBinding.ivVip.setVisibility(model.getIs_vip() == 1 ? VISIBLE : GONE);
        mBinding.ivAdmin.setVisibility(model.getHas_admin() == 1 ? VISIBLE : GONE);
        mBinding.viewFansLevel.bindData(model);
    }
}
