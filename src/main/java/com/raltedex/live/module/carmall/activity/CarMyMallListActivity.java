/*
 * Lists the vehicles the user owns, using CarUserListAdapter on the same layout as the mall list.
 * Data loads on create and on each pull-down. Tapping the button of a vehicle that is not in use
 * sends its pay_id to enable it, and a successful answer loads the list again so the is_use values
 * come fresh from the server. Footer pulls have no paging and only stop the refresh.
 */
package com.raltedex.live.module.carmall.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.raltedex.live.R;
import com.raltedex.live.module.carmall.adapter.CarUserListAdapter;
import com.raltedex.live.module.carmall.common.CarMallCommonInterface;
import com.raltedex.live.module.carmall.model.UserVehicleModel;
import com.raltedex.live.module.carmall.model.UserVehicleResponse;
import com.raltedex.live.module.common.activity.BaseActivity;
import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.live.module_model.http.BaseResponse;
import com.sd.lib.adapter.callback.OnItemClickCallback;
import com.sd.lib.pulltorefresh.FPullToRefreshView;
import com.sd.lib.pulltorefresh.PullToRefreshView;
import com.sd.lib.statelayout.FStateLayout;
import com.sd.lib.title.FTitle;
import com.sd.lib.views.FRecyclerView;

/**
 * 我的座驾
 */
public class CarMyMallListActivity extends BaseActivity
{
    private FPullToRefreshView mPullToRefreshView;
    private FStateLayout mStateLayout;
    private final CarUserListAdapter mAdapter = new CarUserListAdapter();

    public static void start(Activity activity)
    {
        activity.startActivity(new Intent(activity, CarMyMallListActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.car_act_mall_list);

        FTitle title = findViewById(R.id.view_title);
        title.getItemMiddle().textTop().setText("我的座驾");
        mStateLayout = findViewById(R.id.view_state_layout);

        mAdapter.getCallbackHolder().setOnItemClickCallback(new OnItemClickCallback<UserVehicleModel>()
        {
            @Override
            public void onItemClick(UserVehicleModel item, View view)
            {
                // 使用中的座驾点击无效
                if (item.getIs_use() != 1)
                {
                    // The adapter fires the callback for every row, so this check is what keeps a
                    // tap on the vehicle already in use from sending a request.
                    requestEmploy(item);
                }
            }
        });
        FRecyclerView recyclerView = findViewById(R.id.view_recycler);
        recyclerView.setAdapter(mAdapter);

        mPullToRefreshView = findViewById(R.id.view_pull_to_refresh);
        mPullToRefreshView.setOnRefreshCallback(new PullToRefreshView.OnRefreshCallback()
        {
            @Override
            public void onRefreshingFromHeader(PullToRefreshView view)
            {
                requestData();
            }

            @Override
            public void onRefreshingFromFooter(PullToRefreshView view)
            {
                mPullToRefreshView.stopRefreshing();
            }
        });
        requestData();
    }

    private void requestData()
    {
        CarMallCommonInterface.requestUserVehicle(new AppRequestCallback<UserVehicleResponse>()
        {
            @Override
            public void onSuccess()
            {
                // A non-OK response leaves the previous list in place.
                if (getActModel().isOk())
                {
                    mAdapter.getDataHolder().setData(getActModel().getList());
                }
            }

            @Override
            public void onFinish()
            {
                super.onFinish();
                mPullToRefreshView.stopRefreshing();
                // Runs after success or failure; Empty is shown only when the adapter holds no
                // items, for example after a first load that failed.
                mStateLayout.setShowType(mAdapter.getItemCount() > 0 ? FStateLayout.ShowType.Content : FStateLayout.ShowType.Empty);
            }
        });
    }

    /**
     * 启用座驾，成功后重新加载列表
     */
    private void requestEmploy(UserVehicleModel item)
    {
        // Dismissed in onFinish, whatever the outcome.
        showProgressDialog("");
        CarMallCommonInterface.requestEmployVehicle(item.getPay_id(), new AppRequestCallback<BaseResponse>()
        {
            @Override
            public void onSuccess()
            {
                // Reloads only when the server accepted the change; the nested requestData shows
                // no progress dialog, and its own onFinish updates the state layout.
                if (getActModel().isOk())
                {
                    requestData();
                }
            }

            @Override
            public void onFinish()
            {
                super.onFinish();
                dismissProgressDialog();
            }
        });
    }
}
