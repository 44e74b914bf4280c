/*
 * Shows a paged ranking list of anchors that can be pulled to refresh from the header or to load
 * more from the footer. Each resume and each header pull calls requestData(false), which reloads
 * from the first page, and a footer pull calls requestData(true). FPageHolder keeps the page
 * number and the has-next flag that requestData reads before it sends a request and updates after
 * an ok response. The adapter's data holder is either replaced or appended, and once the request
 * finishes the state layout shows either the list or an empty view. Tapping a row opens that
 * user's home page, and the follow button sends a follow request and then updates that row.
 */
package com.raltedex.live.activity;

import android.os.Bundle;
import android.view.View;

import com.raltedex.live.R;
import com.raltedex.live.common.AppRuntimeWorker;
import com.raltedex.live.common.CommonInterface;
import com.raltedex.live.module.common.activity.BaseActivity;
import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.live.module_model.common.response.UserFollowResponse;
import com.raltedex.module_common.dao.UserModelDao;
import com.raltedex.module_live.common.LiveInterface;
import com.raltedex.module_live.room.module_rank.adapter.AnchorRankAdapter;
import com.raltedex.module_live.room.module_rank.model.AnchorRankModel;
import com.raltedex.module_live.room.module_rank.model.AnchorRankModelResponse;
import com.sd.lib.holder.page.FPageHolder;
import com.sd.lib.pulltorefresh.FPullToRefreshView;
import com.sd.lib.pulltorefresh.PullToRefreshView;
import com.sd.lib.statelayout.FAutoEmptyStateLayout;
import com.sd.lib.statelayout.FStateLayout;
import com.sd.lib.systemui.statusbar.FStatusBarUtils;
import com.sd.lib.title.FTitle;
import com.sd.lib.utils.FViewUtil;
import com.sd.lib.utils.context.FResUtil;
import com.sd.lib.views.FRecyclerView;

import java.util.List;

public class LiveAnchorRankYesterdayActivity extends BaseActivity
{
    private FTitle view_title;
    private FRecyclerView view_recycler;
    private FPullToRefreshView view_pull_to_refresh;
    private FAutoEmptyStateLayout view_state_layout;

    private AnchorRankAdapter mAdapter;
    /**
     * Shared by requestData and its response callback. It decides which page to ask for and
     * whether a load-more request should be sent at all.
     */
    private FPageHolder mPageHolder = new FPageHolder();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Set the layout first, because the findViewById calls below look up views inside it.
        setContentView(R.layout.act_anchor_reward_rank);

        FStatusBarUtils.setTransparent(this);

        view_title = findViewById(R.id.view_title);
        view_title.getItemMiddle().textTop().setText("昨日主播排行奖励");

        view_recycler = findViewById(R.id.view_recycler);
        view_pull_to_refresh = findViewById(R.id.view_pull_to_refresh);
        view_state_layout = findViewById(R.id.view_state_layout);

        // The status bar is made transparent above, so the title is moved down by the status bar
        // height to keep it clear of the bar.
        FViewUtil.setMarginTop(view_title, FResUtil.getStatusBarHeight());

        view_pull_to_refresh.setOnRefreshCallback(new PullToRefreshView.OnRefreshCallback()
        {
            @Override
            public void onRefreshingFromHeader(PullToRefreshView pullToRefreshView)
            {
                requestData(false);
            }

            @Override
            public void onRefreshingFromFooter(PullToRefreshView pullToRefreshView)
            {
                requestData(true);
            }
        });


        mAdapter = new AnchorRankAdapter();
        mAdapter.setData(UserModelDao.getUserId(), null);
        mAdapter.setCallback(new AnchorRankAdapter.Callback()
        {
            @Override
            public void onClickItem(AnchorRankModel model)
            {
                AppRuntimeWorker.openUserHomeActivity(getActivity(), model.getUser_id());
            }

            @Override
            public void onClickFollow(final AnchorRankModel item, final int position)
            {
                CommonInterface.requestFollow(item.getUser_id(), 0, new AppRequestCallback<UserFollowResponse>()
                {
                    @Override
                    public void onSuccess()
                    {
                        // The follow flag is flipped only after the request succeeds with an ok
                        // status. 1 becomes 0, and any other value becomes 1.
                        if (getActModel().isOk())
                        {
                            int focus = toggleFollow(item.getHas_focus());
                            item.setHas_focus(focus);
                            // Only the row at the position captured when the button was tapped is
                            // rebound. The rest of the list is not reloaded.
                            mAdapter.getDataHolder().updateData(position, item);
                        }
                    }

                });
            }
        });
        view_recycler.setAdapter(mAdapter);
    }

    @Override
    protected void onInitContentView(View contentView)
    {
        super.onInitContentView(contentView);
        // The title's top margin is set by hand, so the content view must not also take padding
        // from the system window insets.
        contentView.setFitsSystemWindows(false);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Every time the screen comes back to the front, for example after returning from a user's
        // home page, the list is reloaded from the start.
        requestData(false);
    }

    public void requestData(final boolean isLoadMore)
    {
        // For a refresh this is the holder's first page, and for load-more it is the page after
        // the last one loaded.
        final int page = mPageHolder.getPageForRequest(isLoadMore);
        // With no next page, no request is sent. The footer must still be stopped, or its loading
        // indicator would keep spinning.
        if (isLoadMore && !mPageHolder.hasNextPage())
        {
            view_pull_to_refresh.stopRefreshing();
            return;
        }

        LiveInterface.requestAnchorRank(page, 1, null, new AppRequestCallback<AnchorRankModelResponse>()
        {
            @Override
            public void onSuccess()
            {
                if (getActModel().isOk())
                {
                    List<AnchorRankModel> listModel = getActModel().getList();
                    // The holder moves forward only on an ok response, so after a failed load-more
                    // the next attempt asks for the same page again. A has_next of 1 means more
                    // pages exist.
                    mPageHolder.onSuccess(isLoadMore).setHasNextPage(getActModel().getPage_info().getHas_next() == 1).setHasData(listModel).update();
                    if (isLoadMore)
                    {
                        mAdapter.getDataHolder().addData(listModel);
                    } else
                    {
                        mAdapter.getDataHolder().setData(listModel);
                    }
                }
            }

            @Override
            public void onFinish()
            {
                // The refresh indicator is stopped here, whatever the outcome. Empty is decided by
                // the adapter's item count, so after a failed refresh the rows already shown stay
                // visible.
                super.onFinish();
                view_pull_to_refresh.stopRefreshing();
                if (mAdapter.getItemCount() > 0)
                {
                    view_state_layout.setShowType(FStateLayout.ShowType.Content);
                } else
                {
                    view_state_layout.setShowType(FStateLayout.ShowType.Empty);
                }
            }
        });
    }

    /**
     * Only the value 1 counts as followed.
     */
    private int toggleFollow(int focus)
    {
        if (focus == 1)
        {
            return 0;
        } else
        {
            return 1;
        }
    }


}
