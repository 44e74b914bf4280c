/*
 * Shows the user's lucky number, its expiry, and a grid of renewal durations, all filled from one
 * request in requestData. The renew button takes the item selected in the adapter and sends its id
 * in a renewal request. When that request succeeds, requestData runs again, so the number, expiry
 * and options are all shown fresh from the server. A progress dialog stays up while the renewal is
 * in flight.
 */
package com.raltedex.live.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.raltedex.live.R;
import com.raltedex.live.adapter.LuckNumberItemAdapter;
import com.raltedex.live.common.CommonInterface;
import com.raltedex.live.model.LuckNumberRenewModel;
import com.raltedex.live.model.LuckNumberRenewModelResponse;
import com.raltedex.live.module.common.activity.BaseActivity;
import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.live.module_model.http.BaseResponse;
import com.sd.lib.title.FTitle;
import com.sd.lib.utils.context.FToast;
import com.sd.lib.views.FRecyclerView;

/**
 * 我的靓号：选择时长续费
 */
public class LuckNumberActivity extends BaseActivity
{
    private TextView mTvLuckNum;
    private TextView mTvExpireTime;
    private View mTvRenew;
    private LuckNumberItemAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_luck_number);

        FTitle title = findViewById(R.id.view_title);
        title.getItemMiddle().textTop().setText("靓号");
        mTvLuckNum = findViewById(R.id.tv_luck_num);
        mTvExpireTime = findViewById(R.id.tv_expire_time);
        mTvRenew = findViewById(R.id.tv_renew);
        mTvRenew.setOnClickListener(this);

        // The adapter owns both the duration list and its selection; onClick reads the chosen
        // option from its select manager.
        mAdapter = new LuckNumberItemAdapter(this);
        FRecyclerView recyclerView = findViewById(R.id.rv_renew);
        recyclerView.setGridLayoutManager(1, 3);
        recyclerView.setAdapter(mAdapter);

        // The first load; the views keep their layout defaults until the response arrives.
        requestData();
    }

    private void requestData()
    {
        CommonInterface.requestLuckNumber(new AppRequestCallback<LuckNumberRenewModelResponse>()
        {
            @Override
            public void onSuccess()
            {
                // A response that is not ok leaves every view as it was.
                if (getActModel().isOk())
                {
                    // Only a value above zero counts as owning a number. With 0 the text becomes
                    // the placeholder, the expiry is blank and the renew button is hidden, so a
                    // renewal cannot start without a number.
                    final boolean hasNumber = getActModel().getLuck_num() > 0;
                    mTvLuckNum.setText(hasNumber ? String.valueOf(getActModel().getLuck_num()) : "暂无靓号");
                    mTvExpireTime.setText(hasNumber ? "到期时间：" + getActModel().getExpire_time() : "");
                    mTvRenew.setVisibility(hasNumber ? View.VISIBLE : View.GONE);
                    // The duration list is replaced even when the user has no number, so the
                    // options stay visible.
                    mAdapter.getDataHolder().setData(getActModel().getList());
                }
            }
        });
    }

    @Override
    public void onClick(View v)
    {
        super.onClick(v);
        if (v == mTvRenew)
        {
            final LuckNumberRenewModel model = mAdapter.getSelectManager().getSelectedItem();
            // The selection can be empty, and the request is never sent without an option id.
            if (model == null)
            {
                FToast.show("请选择续费时长");
                return;
            }
            // The dialog is shown before the request, and its only dismissal is in onFinish below.
            showProgressDialog("");
            // 服务端扣除钻石并延长到期时间，余额不足时拒绝
            CommonInterface.requestLuckNumberRenew(model.getId(), new AppRequestCallback<BaseResponse>()
            {
                @Override
                public void onSuccess()
                {
                    if (getActModel().isOk())
                    {
                        // The screen is reloaded from the server instead of patching the views
                        // locally, so the new expiry comes from the response.
                        requestData();
                    }
                }

                @Override
                public void onFinish()
                {
                    super.onFinish();
                    // Dismissal sits in onFinish rather than onSuccess, so it does not depend on
                    // isOk or on onSuccess being called.
                    dismissProgressDialog();
                }
            });
        }
    }
}
