/*
 * Binds each daily task row to its model: icon, title, reward text, a current/target progress
 * label and a receive-award button. The button's text and enabled state come from two things:
 * whether progress has reached the target, and how many claims are left. A button click is passed
 * on through the adapter's item click callback, together with the row's model, so the claim itself
 * is handled by whoever listens for item clicks.
 */
package com.raltedex.module_live_daily_tasks.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.raltedex.live.R;
import com.raltedex.live.databinding.BmViewHolderDailyTasksBinding;
import com.raltedex.live.module.common.glide.GlideUtil;
import com.raltedex.module_live_daily_tasks.model.DailyTasksListModel;
import com.sd.lib.adapter.FSimpleAdapter;

/**
 * 每日任务列表：完成了并且还有领取次数的任务可以领取奖励
 */
public class DailyTaskAdapter extends FSimpleAdapter<DailyTasksListModel>
{
    @Override
    public int getLayoutId(int position, View convertView, ViewGroup parent)
    {
        return R.layout.bm_view_holder_daily_tasks;
    }

    @Override
    public void onBindData(int position, View convertView, ViewGroup parent, final DailyTasksListModel model)
    {
        final BmViewHolderDailyTasksBinding binding = BmViewHolderDailyTasksBinding.bind(convertView);
        GlideUtil.load(model.getIcon()).into(binding.ivTaskIcon);
        binding.tvTaskDescription.setText(model.getTitle());
        binding.tvTaskAwardDescription.setText(model.getMoney());
        binding.tvTaskProgress.setText(model.getCurrent() + "/" + model.getTarget());

        // A task counts as done once current reaches target, e.g. 3/3 or 4/3 are done and 2/3 is
        // not.
        final boolean done = model.getCurrent() >= model.getTarget();
        // Running out of claims takes priority over progress, so a finished task with left_times 0
        // shows the already-claimed label instead of the claim label.
        if (model.getLeft_times() <= 0)
        {
            binding.tvReceiveAward.setText("已领取");
        } else
        {
            binding.tvReceiveAward.setText(done ? "领取" : "未完成");
        }
        // Enabled only when done and at least one claim is left; e.g. 2/3 with 1 claim left stays
        // disabled, and 3/3 with 0 left is disabled too.
        binding.tvReceiveAward.setEnabled(done && model.getLeft_times() > 0);
        binding.tvReceiveAward.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                notifyItemClickCallback(model, v);
            }
        });
    }
}
