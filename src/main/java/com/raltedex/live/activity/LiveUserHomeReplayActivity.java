/*
 * Paged list of the user's replays, sorted hot (1) or new (2). Pull-down refresh and sort changes
 * reload from the first page, and binding the last row while more pages exist loads the next page.
 * Each request captures the sort and an increasing sequence number, and a response is applied only
 * if both still match, so replies from superseded requests are dropped. mIsLoading only blocks
 * load-more, and only the newest request's finish clears it, stops the pull indicator and picks
 * content or the empty view.
 */
package com.raltedex.live.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.raltedex.live.R;
import com.raltedex.live.common.AppRuntimeWorker;
import com.raltedex.live.common.CommonInterface;
import com.raltedex.live.databinding.IncludeReplayTopViewBinding;
import com.raltedex.live.databinding.ItemLiveUserHomeTabLiveBinding;
import com.raltedex.live.model.App_user_replayActModel;
import com.raltedex.live.model.LiveRoomModel;
import com.raltedex.live.module.common.activity.BaseActivity;
import com.raltedex.live.module.http.common.AppRequestCallback;
import com.sd.lib.adapter.FSimpleAdapter;
import com.sd.lib.holder.page.FPageHolder;
import com.sd.lib.pulltorefresh.FPullToRefreshView;
import com.sd.lib.pulltorefresh.PullToRefreshView;
import com.sd.lib.statelayout.FStateLayout;
import com.sd.lib.title.FTitle;

import java.util.List;

/**
 * 我的回放：按最热或最新排序，下拉刷新，滑到底部加载下一页；点击进入回放
 */
public class LiveUserHomeReplayActivity extends BaseActivity
{
    private FTitle mTitleView;
    private IncludeReplayTopViewBinding mTopBinding;
    private FStateLayout mStateLayout;
    private FPullToRefreshView mPullToRefreshView;
    private final FPageHolder mPageHolder = new FPageHolder();
    /**
     * True while a request is outstanding; it blocks further load-more calls but never blocks a
     * refresh.
     */
    private boolean mIsLoading;
    /**
     * Increased on every request; only the response and finish of the newest request update the
     * screen.
     */
    private int mRequestSeq;
    /**
     * 1最热，2最新
     */
    private int mSort = 2;

    private final FSimpleAdapter<LiveRoomModel> mAdapter = new FSimpleAdapter<LiveRoomModel>()
    {
        @Override
        public int getLayoutId(int position, View convertView, ViewGroup parent)
        {
            return R.layout.item_live_user_home_tab_live;
        }

        @Override
        public void onBindData(int position, View convertView, ViewGroup parent, final LiveRoomModel model)
        {
            final ItemLiveUserHomeTabLiveBinding item = ItemLiveUserHomeTabLiveBinding.bind(convertView);
            item.tvTitle.setText(model.getTitle());
            item.tvBeginTimeFormat.setText(model.getBegin_time_format());
            item.tvWatchNumberFormat.setText(model.getWatch_number() + "人观看");
            // A tap joins the room of that replay.
            convertView.setOnClickListener(v -> AppRuntimeWorker.joinRoom(model, getActivity()));

            // Binding the last row while the holder reports a next page starts load-more; repeated
            // binds of that row are absorbed by the mIsLoading check.
            if (position == getCount() - 1 && mPageHolder.hasNextPage())
            {
                requestData(true);
            }
        }
    };

    @Override
    protected View onCreateTitleView()
    {
        mTitleView = new FTitle(this);
        return mTitleView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_live_user_home_replay);
        mTitleView.getItemMiddle().textTop().setText("我的回放");
        mTopBinding = IncludeReplayTopViewBinding.bind(findViewById(R.id.include_replay_top_view));
        mStateLayout = findViewById(R.id.view_state_layout);
        mPullToRefreshView = findViewById(R.id.view_pull_to_refresh);
        ((ListView) findViewById(R.id.lv_content)).setAdapter(mAdapter);
        mTopBinding.tabSortHot.setOnClickListener(v -> setSort(1));
        mTopBinding.tabSortNew.setOnClickListener(v -> setSort(2));
        mPullToRefreshView.setOnRefreshCallback(new PullToRefreshView.OnRefreshCallback()
        {
            @Override
            public void onRefreshingFromHeader(PullToRefreshView view)
            {
                requestData(false);
            }

            @Override
            public void onRefreshingFromFooter(PullToRefreshView view)
            {
                // Pulling from the footer is stopped at once because paging happens when the last
                // row is bound.
                view.stopRefreshing();
            }
        });
        // Colours the tabs for the default sort (2, newest) before the first load.
        showSort();
        requestData(false);
    }

    /**
     * 换了排序从第一页重新加载，点当前的排序不重新加载
     */
    private void setSort(int sort)
    {
        // Tapping the current sort does nothing, so no reload happens.
        if (sort == mSort)
        {
            return;
        }
        mSort = sort;
        showSort();
        requestData(false);
    }

    private void showSort()
    {
        final int selected = getResources().getColor(R.color.res_main_color);
        final int normal = getResources().getColor(R.color.res_text_gray_m);
        mTopBinding.tabSortHot.setTextColor(mSort == 1 ? selected : normal);
        mTopBinding.tabSortNew.setTextColor(mSort == 2 ? selected : normal);
    }

    private void requestData(final boolean isLoadMore)
    {
        // Only load-more is skipped while loading; a refresh always goes ahead and supersedes the
        // pending request through the sequence number.
        if (isLoadMore && mIsLoading)
        {
            return;
        }
        mIsLoading = true;
        // For example, if load-more 4 is pending and a refresh becomes 5, the reply to 4 fails seq
        // == mRequestSeq and is discarded.
        final int seq = ++mRequestSeq;
        final int sort = mSort;
        // The page holder supplies the page number for either a first-page request or the next
        // one.
        CommonInterface.requestUserReplay(sort, mPageHolder.getPageForRequest(isLoadMore), new AppRequestCallback<App_user_replayActModel>()
        {
            @Override
            public void onSuccess()
            {
                // 排序已经换了的旧回复不显示
                if (getActModel().isOk() && sort == mSort && seq == mRequestSeq)
                {
                    final List<LiveRoomModel> list = getActModel().getList();
                    // The holder records the page and whether more exist before the rows change;
                    // load-more appends, while refresh replaces the list.
                    mPageHolder.onSuccess(isLoadMore).setHasNextPage(getActModel().hasNextPage()).setHasData(list).update();
                    if (isLoadMore)
                    {
                        mAdapter.getDataHolder().addData(list);
                    } else
                    {
                        mAdapter.getDataHolder().setData(list);
                    }
                    // The total comes from the response's count, not the number of loaded rows.
                    mTopBinding.tvCount.setText("共" + getActModel().getCount() + "个回放");
                }
            }

            @Override
            public void onFinish()
            {
                super.onFinish();
                // Only the newest request's finish resets the flags and spinner; the empty view
                // shows whenever the adapter has no rows, including after a failed first load.
                if (seq == mRequestSeq)
                {
                    mIsLoading = false;
                    mPullToRefreshView.stopRefreshing();
                    mStateLayout.setShowType(mAdapter.getCount() > 0 ? FStateLayout.ShowType.Content : FStateLayout.ShowType.Empty);
                }
            }
        });
    }
}
