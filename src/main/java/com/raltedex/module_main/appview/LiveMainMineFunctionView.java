/*
 * Shows two account entries, the diamond balance and the earnings, in a grid list, and opens the
 * matching activity when one is tapped. The constructor wires the adapter's item clicks back to
 * this view. bindData rebuilds both items from a user each time it is called, and onItemClick
 * routes by item type.
 */
package com.raltedex.module_main.appview;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;

import com.raltedex.live.R;
import com.raltedex.live.activity.LiveUserAccountActivity;
import com.raltedex.live.activity.LiveUserProfitActivity;
import com.raltedex.live.adapter.UserMenuAdapter;
import com.raltedex.live.common.AppRuntimeWorker;
import com.raltedex.live.databinding.ViewMainMineFunctionBinding;
import com.raltedex.live.model.UserMenuModel;
import com.raltedex.live.module.common.model.UserModel;
import com.sd.lib.adapter.callback.OnItemClickCallback;
import com.sd.libcore.view.FControlView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的页面的账户功能：钻石（充值）和收益
 */
public class LiveMainMineFunctionView extends FControlView implements OnItemClickCallback<UserMenuModel>
{
    /**
     * Holds the two menu items, which are replaced as a whole on each bindData call.
     */
    private final UserMenuAdapter mAdapter;

    public LiveMainMineFunctionView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setContentView(R.layout.view_main_mine_function);
        final ViewMainMineFunctionBinding binding = ViewMainMineFunctionBinding.bind(getContentView());

        mAdapter = new UserMenuAdapter(getActivity());
        // Item clicks come back to onItemClick in this class.
        mAdapter.getCallbackHolder().setOnItemClickCallback(this);
        binding.rvContent.setGridLayoutManager(1, 2);
        binding.rvContent.setAdapter(mAdapter);
    }

    public void bindData(UserModel user)
    {
        // A null user leaves the current items as they are.
        if (user == null)
        {
            return;
        }
        final List<UserMenuModel> list = new ArrayList<>();
        // Each label joins the user's count with the currency name from AppRuntimeWorker, so a
        // balance of 120 shows as 120 followed by that name.
        list.add(new UserMenuModel(UserMenuModel.MENU_RECHARGE, user.getDiamonds() + AppRuntimeWorker.getDiamondName(), R.drawable.ic_me_menu_recharge));
        list.add(new UserMenuModel(UserMenuModel.MENU_INCOME_TV, user.getTicket() + AppRuntimeWorker.getTicketName(), R.drawable.ic_me_menu_income));
        mAdapter.getDataHolder().setData(list);
    }

    @Override
    public void onItemClick(UserMenuModel item, View view)
    {
        // An item of any type other than the two built in bindData does nothing.
        if (item.getType() == UserMenuModel.MENU_RECHARGE)
        {
            getActivity().startActivity(new Intent(getActivity(), LiveUserAccountActivity.class));
        } else if (item.getType() == UserMenuModel.MENU_INCOME_TV)
        {
            getActivity().startActivity(new Intent(getActivity(), LiveUserProfitActivity.class));
        }
    }
}
