/*
 * Searches videos by text and shows the results in a two-column grid with pull-down refresh and
 * pull-up paging. request stores the text and loads the first page, footer pulls append through
 * requestMergeSearchVideo, and mPageHolder tracks paging from the response's page info. Tapping a
 * cell saves the doPlay flag in AppConfig and then opens the player with a copy of every loaded
 * video and the tapped video's index.
 */
package com.raltedex.module_small_video.appview;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.raltedex.live.R;
import com.raltedex.live.module.common.config.AppConfig;
import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.live.module_model.http.PageInfo;
import com.raltedex.live.module_smv_play.model.SMVVideoDetailsResponse;
import com.raltedex.module_common.appview.BaseAppView;
import com.raltedex.module_small_video.activity.SMVVideoPlayActivity;
import com.raltedex.module_small_video.adapter.SMVUserVideo2Adapter;
import com.raltedex.module_small_video.common.SMVCommonInterface;
import com.raltedex.module_small_video.model.SMVSearchVideoResponse;
import com.sd.lib.adapter.callback.OnItemClickCallback;
import com.sd.lib.holder.page.FPageHolder;
import com.sd.lib.pulltorefresh.FPullToRefreshView;
import com.sd.lib.pulltorefresh.PullToRefreshView;
import com.sd.lib.statelayout.FAutoEmptyStateLayout;
import com.sd.lib.utils.context.FResUtil;
import com.sd.lib.views.FRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class SMVSearchVideoView extends BaseAppView
{
    private FRecyclerView view_recycler;
    private FAutoEmptyStateLayout view_state_layout;
    private FPullToRefreshView view_pull_to_refresh;

    private SMVUserVideo2Adapter mAdapter;
    private FPageHolder mPageHolder = new FPageHolder();

    private String mSearchText;

    public SMVSearchVideoView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    public void request(String searchText)
    {
        mSearchText = searchText;
        requestMergeSearchVideo(false);
    }

    private void init()
    {
        setContentView(R.layout.com_base_view_pull_recycler);
        initView();
        initAdapter();
        initListener();
    }

    private void initView()
    {
        view_recycler = findViewById(R.id.view_recycler);
        view_recycler.setGridLayoutManager(1, 2);
        RecyclerView.ItemDecoration decor = new RecyclerView.ItemDecoration()
        {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
            {
                super.getItemOffsets(outRect, view, parent, state);
                // dp2px converts 1dp to pixels for the current density. Because the offset is
                // applied on all four sides, two neighbouring cells end up 2dp apart, while the
                // outermost cells keep 1dp from the list edge.
                int space = FResUtil.dp2px(1.0f);
                outRect.set(space, space, space, space);
            }
        };
        view_recycler.addItemDecoration(decor);

        view_state_layout = findViewById(R.id.view_state_layout);
        view_state_layout.getEmptyView().setContentView(R.layout.view_state_empty_content);
        // The empty state is checked once at setup and again after each successful load.
        view_state_layout.autoEmpty();
    }

    private void initAdapter()
    {
        mAdapter = new SMVUserVideo2Adapter(getActivity());
        mAdapter.getCallbackHolder().setOnItemClickCallback(new OnItemClickCallback<SMVVideoDetailsResponse>()
        {
            @Override
            public void onItemClick(SMVVideoDetailsResponse model, View view)
            {
                // The index comes from looking the clicked model up in the data holder, so it is
                // that model's first matching position in the same list that is passed to the
                // player.
                int position = mAdapter.getDataHolder().indexOf(model);
                AppConfig appConfig = AppConfig.get();
                // The flag is saved before the player is started, so it is already stored when the
                // player opens.
                appConfig.setDoPlay(true).save();
                List<SMVVideoDetailsResponse> list = mAdapter.getDataHolder().getData();
                // The player gets a new ArrayList holding the same items, so later changes to the
                // adapter's list do not change the player's list, although the item objects
                // themselves are shared.
                ArrayList<SMVVideoDetailsResponse> videoList = new ArrayList<>(list);
                SMVVideoPlayActivity.start(getActivity(), position, videoList);
            }
        });

        view_recycler.setAdapter(mAdapter);
    }

    private void initListener()
    {
        view_pull_to_refresh = findViewById(R.id.view_pull_to_refresh);
        view_pull_to_refresh.setMode(PullToRefreshView.Mode.PULL_BOTH);
        view_pull_to_refresh.setOnRefreshCallback(new PullToRefreshView.OnRefreshCallback()
        {
            @Override
            public void onRefreshingFromHeader(PullToRefreshView view)
            {
                requestMergeSearchVideo(false);
            }

            @Override
            public void onRefreshingFromFooter(PullToRefreshView view)
            {
                requestMergeSearchVideo(true);
            }
        });
    }

    private void requestMergeSearchVideo(final boolean isLoadMore)
    {
        // The page number comes from mPageHolder according to isLoadMore, and mSearchText is the
        // text from the last call to request.
        SMVCommonInterface.requestMergeSearchVideo(mPageHolder.getPageForRequest(isLoadMore),
                mSearchText,
                new AppRequestCallback<SMVSearchVideoResponse>()
                {
                    @Override
                    public void onSuccess()
                    {
                        SMVSearchVideoResponse actResponse = getActModel();
                        if (actResponse.isOk())
                        {
                            List<SMVVideoDetailsResponse> list = actResponse.getList();
                            PageInfo pageInfo = getActModel().getPage_info();
                            // Paging state moves only when page info is present; a has_next of 1
                            // means more pages exist, and any other value ends paging.
                            if (pageInfo != null)
                            {
                                mPageHolder.onSuccess(isLoadMore)
                                        .setHasNextPage(pageInfo.getHas_next() == 1)
                                        .setHasData(list)
                                        .update();
                            }

                            // Footer pulls append rows, while header pulls and request replace
                            // them; the empty state is re-checked after either.
                            if (isLoadMore)
                            {
                                mAdapter.getDataHolder().addData(list);
                            } else
                            {
                                mAdapter.getDataHolder().setData(list);
                            }

                            view_state_layout.autoEmpty();
                        }
                    }

                    @Override
                    public void onFinish()
                    {
                        super.onFinish();
                        // The pull animation is ended here rather than in onSuccess, so ending it
                        // does not depend on the isOk check above.
                        view_pull_to_refresh.stopRefreshing();
                    }
                });
    }
}
