/*
 * A room view whose icon, when clicked, opens a daily task dialog, passing along the creator flag
 * that was fixed at construction.
 */
package com.raltedex.module_live_daily_tasks.appview;

import android.content.Context;
import android.view.View;

import com.raltedex.live.R;
import com.raltedex.live.databinding.BmViewDailyTasksEntranceBinding;
import com.raltedex.module_live_daily_tasks.dialog.DailyTaskDialog;
import com.sd.libcore.view.FViewGroup;

/**
 * 直播间里的每日任务入口
 */
public class DailyTasksEntranceView extends FViewGroup
{
    private final BmViewDailyTasksEntranceBinding mBinding;
    /**
     * 是否是主播的任务
     */
    private final boolean mIsCreator;

    public DailyTasksEntranceView(Context context, boolean isCreator)
    {
        super(context);
        mIsCreator = isCreator;
        setContentView(R.layout.bm_view_daily_tasks_entrance);
        // The binding is taken from the content view set just above, so these two calls must stay
        // in this order.
        mBinding = BmViewDailyTasksEntranceBinding.bind(getContentView());
        mBinding.ivDaily.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // A new dialog is built on every click, using the hosting activity.
                new DailyTaskDialog(getActivity(), mIsCreator).show();
            }
        });
    }
}
