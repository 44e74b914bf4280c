/*
 * Shows the vehicles for sale. requestData loads the list into CarMallListAdapter on create and
 * again on each pull-down. The adapter's buy button passes the tapped item to requestBuy, which
 * sends its vehicle id and price while a progress dialog is up until the request ends. The footer
 * pull has no paging and only stops the refresh.
 */
package com.raltedex.live.module.carmall.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.raltedex.live.R;
import com.raltedex.live.module.carmall.adapter.CarMallListAdapter;
import com.raltedex.live.module.carmall.common.CarMallCommonInterface;
import com.raltedex.live.module.carmall.model.CarVehicleItemModel;
import com.raltedex.live.module.carmall.model.CarVehicleResponse;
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
 * 座驾商城
 */
public class CarMallListActivity extends BaseActivity
{
    private FPullToRefreshView mPullToRefreshView;
    private FStateLayout mStateLayout;
    private final CarMallListAdapter mAdapter = new CarMallListAdapter();

    public static void start(Activity activity)
    {
        activity.startActivity(new Intent(activity, CarMallListActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.car_act_mall_list);

        FTitle title = findViewById(R.id.view_title);
        title.getItemMiddle().textTop().setText("座驾商城");
        mStateLayout = findViewById(R.id.view_state_layout);

        mAdapter.getCallbackHolder().setOnItemClickCallback(new OnItemClickCallback<CarVehicleItemModel>()
        {
            @Override
            public void onItemClick(CarVehicleItemModel item, View view)
            {
                requestBuy(item);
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
        // First load when the screen opens; later loads come from the header pull.
        requestData();
    }

    private void requestData()
    {
        CarMallCommonInterface.requestVehicleList(new AppRequestCallback<CarVehicleResponse>()
        {
            @Override
            public void onSuccess()
            {
                // Only an OK response replaces the list; a failed one keeps whatever was shown
                // before.
                if (getActModel().isOk())
                {
                    mAdapter.getDataHolder().setData(getActModel().getList());
                }
            }

            @Override
            public void onFinish()
            {
                super.onFinish();
                // onFinish runs after both success and failure, so the indicator always stops and
                // the state layout follows the adapter's current count: zero items shows Empty,
                // anything else shows Content, even when this request failed but earlier data is
                // still there.
                mPullToRefreshView.stopRefreshing();
                mStateLayout.setShowType(mAdapter.getItemCount() > 0 ? FStateLayout.ShowType.Content : FStateLayout.ShowType.Empty);
            }
        });
    }

    /**
     * 购买座驾，余额由回复的common_user_info更新
     */
    private void requestBuy(CarVehicleItemModel item)
    {
        // The dialog is dismissed in onFinish, which covers both outcomes of the purchase request.
        showProgressDialog("");
        CarMallCommonInterface.requestVehiclePay(item.getVehicle_id(), item.getMoney(), new AppRequestCallback<BaseResponse>()
        {
            @Override
            public void onSuccess()
            {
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
