/*
 * Shows a bottom dialog listing daily tasks and lets the user claim a task's reward by tapping its
 * row. The list is requested each time the dialog starts. The isCreate flag, fixed at
 * construction, picks one of two endpoint sets for both listing and claiming. A successful claim
 * updates the tapped item in place, redraws only that row, and starts the shared user info
 * updater.
 */
package com.raltedex.module_live_daily_tasks.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.raltedex.live.R;
import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.module_live.utils.UserInfoUpdater;
import com.raltedex.module_live_daily_tasks.adapter.DailyTaskAdapter;
import com.raltedex.module_live_daily_tasks.common.DailyTaskCommonInterface;
import com.raltedex.module_live_daily_tasks.model.DailyTaskResponseModel;
import com.raltedex.module_live_daily_tasks.model.DailyTasksAwardAcceptResponseModel;
import com.raltedex.module_live_daily_tasks.model.DailyTasksListModel;
import com.sd.lib.adapter.callback.ItemClickCallback;
import com.sd.lib.dialoger.impl.FDialoger;
import com.sd.lib.statelayout.FStateLayout;

/**
 * 每日任务弹窗
 */
public class DailyTaskDialog extends FDialoger implements View.OnClickListener, ItemClickCallback<DailyTasksListModel> {
    private ImageView mIvClose;
    private FStateLayout mSlTaskState;
    private ListView mLvTaskList;

    private DailyTaskAdapter mTaskAdapter;

    /**
     * Fixed for the dialog's lifetime. When true, the create variants of both the list request and
     * the claim request are used.
     */
    private boolean isCreate;

    public DailyTaskDialog(Activity activity, boolean isCreate) {
        super(activity);
        this.isCreate = isCreate;
        init();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Requests on every start, so reopening the dialog reloads the list from the server.
        requestDailyTasks();
    }

    private void init() {
        //点击外边可以消失
        setCanceledOnTouchOutside(true);
        //点击可取消
        setCancelable(true);
        //弹窗在底部
        setGravity(Gravity.BOTTOM);
        //无padding
        setPadding(0, 0, 0, 0);

        setContentView(R.layout.dialog_daily_task);

        mIvClose = (ImageView) findViewById(R.id.iv_close);
        mSlTaskState = (FStateLayout) findViewById(R.id.sl_task_state);
        mLvTaskList = (ListView) findViewById(R.id.lv_task_list);


        mIvClose.setOnClickListener(this);

        mTaskAdapter = new DailyTaskAdapter();
        mTaskAdapter.setItemClickCallback(this);
        mLvTaskList.setAdapter(mTaskAdapter);
        // The state layout is bound to the same adapter the list uses, so both react to the same
        // data. That data stays empty until the first task request succeeds.
        mSlTaskState.setAdapter(mTaskAdapter);
    }

    private void requestDailyTasks() {
        TasksCallback callback = new TasksCallback();
        if (isCreate){
            DailyTaskCommonInterface.requestDailyTasksCreate(callback);
        }else {
            DailyTaskCommonInterface.requestDailyTasks(callback);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == mIvClose.getId()) {
            dismiss();
        }
    }

    @Override
    public void onItemClick(int position, DailyTasksListModel model, View v) {
        requestAcceptTaskAward(model);
    }

    private void requestAcceptTaskAward(DailyTasksListModel model) {
        AcceptCallback callback = new AcceptCallback(model);
        if (isCreate){
            // The create variant also sends the mission id, while the other identifies the task by
            // its type alone.
            DailyTaskCommonInterface.requestDailyTasksAwardCreateAccept(model.getType(), model.getMission_id(), callback);
        }else {
            DailyTaskCommonInterface.requestDailyTasksAwardAccept(model.getType(), callback);
        }
    }

    private class TasksCallback extends AppRequestCallback<DailyTaskResponseModel> {

        @Override
        public void onSuccess() {
            // A response that is not ok, or a failed request, leaves the current list as it was.
            if (getActModel().isOk()) {
                mTaskAdapter.getDataHolder().setData(getActModel().getList());
            }
        }

        @Override
        public void onFinish() {
            super.onFinish();
        }
    }

    private class AcceptCallback extends AppRequestCallback<DailyTasksAwardAcceptResponseModel> {

        /**
         * This is the adapter's own item, so the setters in onSuccess change the row's data
         * directly, and indexOf can locate the row to redraw.
         */
        private DailyTasksListModel model;

        private AcceptCallback(DailyTasksListModel model) {
            this.model = model;
        }

        @Override
        public void onSuccess() {
            if (getActModel().isOk()) {
                final DailyTasksAwardAcceptResponseModel.MissionBean mission = getActModel().getMission();
                // When claims remain, the next stage's fields replace the item's fields. Otherwise
                // only left_times changes: a mission returning left_times 0 keeps its old title
                // and target but shows no claims left.
                if (mission.getLeft_times() > 0) {
                    //当前任务还有下个任务，更新view和model
                    model.setCurrent(mission.getCurrent());
                    model.setMax_times(mission.getMax_times());
                    model.setMoney(mission.getMoney());
                    model.setProgress(mission.getProgress());
                    model.setTarget(mission.getTarget());
                    model.setTime(mission.getTime());
                    model.setTitle(mission.getTitle());
                    model.setDesc(mission.getDesc());
                }
                //更新剩余领取次数
                model.setLeft_times(mission.getLeft_times());

                // 更新view
                mTaskAdapter.notifyItemViewChanged(mTaskAdapter.getDataHolder().indexOf(model));

                //用户信息更新
                UserInfoUpdater.getInstance().start();
            }
        }
    }
}
