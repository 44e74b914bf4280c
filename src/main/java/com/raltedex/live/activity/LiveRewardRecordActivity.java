/*
 * Shows the anchor's reward history, loading page one on start and the next page when the last row
 * is bound. The title's right item opens yesterday's anchor ranking. A single mIsLoading flag
 * keeps requests from overlapping, and each response updates the FPageHolder and the adapter. The
 * summary and the empty tip are refreshed from the rows loaded so far.
 */
package com.raltedex.live.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.raltedex.live.R;
import com.raltedex.live.databinding.ActLiveProfitRecordBinding;
import com.raltedex.live.databinding.ItemRewardRecordBinding;
import com.raltedex.live.model.RewardRecordModel;
import com.raltedex.live.model.RewardRecordModelResponse;
import com.raltedex.live.module.common.activity.BaseActivity;
import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.module_live.common.LiveInterface;
import com.sd.lib.adapter.FSimpleAdapter;
import com.sd.lib.holder.page.FPageHolder;

import java.util.List;

/**
 * 主播奖励领取记录，滑到底部加载下一页
 */
public class LiveRewardRecordActivity extends BaseActivity
{
    private ActLiveProfitRecordBinding mBinding;
    private final FPageHolder mPageHolder = new FPageHolder();
    /**
     * Set when a request starts and cleared in onFinish, so load-more triggers during a request
     * are ignored.
     */
    private boolean mIsLoading;

    private final FSimpleAdapter<RewardRecordModel> mAdapter = new FSimpleAdapter<RewardRecordModel>()
    {
        @Override
        public int getLayoutId(int position, View convertView, ViewGroup parent)
        {
            return R.layout.item_reward_record;
        }

        @Override
        public void onBindData(int position, View convertView, ViewGroup parent, RewardRecordModel model)
        {
            final ItemRewardRecordBinding binding = ItemRewardRecordBinding.bind(convertView);
            binding.tvPeriod.setText(model.getPeriod());
            binding.tvRank.setText("第" + model.getRank() + "名");
            binding.tvTicket.setText(model.getTicket() + "$");
            binding.tvTime.setText(model.getCreate_time());
            // The divider is hidden under the current last row only. After more rows load, the
            // former last row gets its line back when it is rebound.
            binding.viewLine.setVisibility(position == getCount() - 1 ? View.GONE : View.VISIBLE);

            // Reaching the last row starts the next page if the previous response said one exists.
            if (position == getCount() - 1 && mPageHolder.hasNextPage())
            {
                requestData(true);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_live_profit_record);
        mBinding = ActLiveProfitRecordBinding.bind(getContentView());
        mBinding.viewTitle.getItemMiddle().textTop().setText("主播奖励");
        mBinding.viewTitle.getItemRight().textTop().setText("昨日排行");
        mBinding.viewTitle.getItemRight().textTop().item().setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // LiveAnchorRankYesterdayActivity is started directly, with no extras.
                startActivity(new Intent(LiveRewardRecordActivity.this, LiveAnchorRankYesterdayActivity.class));
            }
        });
        mBinding.lvRecord.setAdapter(mAdapter);
        requestData(false);
    }

    private void requestData(final boolean isLoadMore)
    {
        if (mIsLoading)
        {
            return;
        }
        mIsLoading = true;
        // The page number is taken from the holder, either for a fresh load or for the next page.
        LiveInterface.requestRewardRecord(mPageHolder.getPageForRequest(isLoadMore), new AppRequestCallback<RewardRecordModelResponse>()
        {
            @Override
            public void onSuccess()
            {
                if (getActModel().isOk())
                {
                    final List<RewardRecordModel> list = getActModel().getList();
                    // A missing page_info ends paging.
                    mPageHolder.onSuccess(isLoadMore).setHasNextPage(getActModel().getPage_info() != null && getActModel().getPage_info().hasNextPage()).setHasData(list).update();
                    if (isLoadMore)
                    {
                        mAdapter.getDataHolder().addData(list);
                    } else
                    {
                        mAdapter.getDataHolder().setData(list);
                    }
                    // Counts the rows loaded so far, not a server total, so it grows as pages are
                    // appended; two pages of 20 rows show 40.
                    mBinding.tvSummary.setText("共" + mAdapter.getCount() + "条记录");
                }
            }

            @Override
            public void onFinish()
            {
                super.onFinish();
                mIsLoading = false;
                // Set in onFinish, so a failed request also updates the empty tip, which shows
                // whenever no rows are loaded.
                mBinding.llEmptyTips.setVisibility(mAdapter.getCount() > 0 ? View.GONE : View.VISIBLE);
            }
        });
    }
}
