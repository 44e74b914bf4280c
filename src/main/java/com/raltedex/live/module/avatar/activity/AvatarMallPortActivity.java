/*
 * Entry screen for the avatar frame mall with two tappable entries: one opens the list of frames
 * for sale and the other opens the user's own frames. Clicks on both are routed to onClick, which
 * compares the clicked view with each entry to pick the activity to start.
 */
package com.raltedex.live.module.avatar.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.raltedex.live.module.avatar.R;
import com.raltedex.live.module.avatar.databinding.AvatarActMallPortBinding;
import com.raltedex.live.module.common.activity.BaseActivity;
import com.sd.lib.systemui.statusbar.FStatusBarUtils;

public class AvatarMallPortActivity extends BaseActivity
{
    private AvatarActMallPortBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.avatar_act_mall_port);
        FStatusBarUtils.setTransparent(this);

        mBinding = AvatarActMallPortBinding.bind(getContentView());

        // 标题初始化
        mBinding.viewTitle.getItemMiddle().textTop().setText("头像框商城");

        mBinding.llAvatarMall.setOnClickListener(this);
        mBinding.llAvatarUser.setOnClickListener(this);
    }

    @Override
    protected void onInitContentView(View contentView)
    {
        super.onInitContentView(contentView);
        // Turning off fitsSystemWindows keeps the root view from padding itself for the system
        // bars, in line with the transparent status bar set in onCreate.
        contentView.setFitsSystemWindows(false);
    }

    @Override
    public void onClick(View v)
    {
        super.onClick(v);

        // Views other than the two entries fall through without starting anything; super.onClick
        // still runs first for every click.
        if (v == mBinding.llAvatarMall)
        {
            Intent intent = new Intent(getActivity(), AvatarMallListActivity.class);
            getActivity().startActivity(intent);
        } else if (v == mBinding.llAvatarUser)
        {
            Intent intent = new Intent(getActivity(), AvatarMallUserListActivity.class);
            getActivity().startActivity(intent);
        }
    }
}
