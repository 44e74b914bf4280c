/*
 * Searches users by text and lists them with pull-down refresh and pull-up paging. request stores
 * the text and loads the first page; header pulls reload it and footer pulls append more. Both go
 * through requestMergeSearchUser, which takes its page number from mPageHolder and updates the
 * holder from the response. Tapping a row opens that user's home page, and a row's follow button
 * sends a follow request and writes the returned focus state back into that row. Until request is
 * called, mSearchText is null and any pull sends that null text.
 */
package com.raltedex.module_small_video.appview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.raltedex.live.R;
import com.raltedex.live.common.AppRuntimeWorker;
import com.raltedex.live.common.CommonInterface;
import com.raltedex.live.module.common.model.PageModel;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.live.module_model.common.response.UserFollowResponse;
import com.raltedex.module_common.appview.BaseAppView;
import com.raltedex.module_small_video.adapter.SMVSearchUserAdapter;
import com.raltedex.module_small_video.common.SMVCommonInterface;
import com.raltedex.module_small_video.model.SMVSearchUserResponse;
import com.sd.lib.adapter.callback.OnItemClickCallback;
import com.sd.lib.holder.page.FPageHolder;
import com.sd.lib.pulltorefresh.FPullToRefreshView;
import com.sd.lib.pulltorefresh.PullToRefreshView;
import com.sd.lib.statelayout.FAutoEmptyStateLayout;
import com.sd.lib.views.FRecyclerView;

import java.util.List;

public class SMVSearchUserView extends BaseAppView
{
    private FRecyclerView view_recycler;
    private FAutoEmptyStateLayout view_state_layout;
    private FPullToRefreshView view_pull_to_refresh;

    private SMVSearchUserAdapter mAdapter;
    /**
     * Holds the paging state for the search, and is moved forward only by responses that carry
     * page info.
     */
    private FPageHolder mPageHolder = new FPageHolder();

    /**
     * The last text passed to request, reused by every header and footer pull so that paging stays
     * on the same query.
     */
    private String mSearchText;

    public SMVSearchUserView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    public void request(String searchText)
    {
        mSearchText = searchText;
        requestMergeSearchUser(false);
    }

    private void init()
    {
        // The layout must be set first because initView, initAdapter and initListener all look up
        // views inside it, and initAdapter needs the view_recycler found by initView.
        setContentView(R.layout.com_base_view_pull_recycler);
        initView();
        initAdapter();
        initListener();
    }

    private void initView()
    {
        view_recycler = findViewById(R.id.view_recycler);

        view_state_layout = findViewById(R.id.view_state_layout);
        view_state_layout.getEmptyView().setContentView(R.layout.view_state_empty_content);
        // The empty state is checked here once, while the adapter is still empty, and again after
        // every successful load, so it always matches the current rows.
        view_state_layout.autoEmpty();
    }

    private void initAdapter()
    {
        mAdapter = new SMVSearchUserAdapter(getActivity());
        mAdapter.setCallBack(new SMVSearchUserAdapter.CallBack()
        {
            @Override
            public void clickFocus(UserModel model, int position)
            {
                SMVSearchUserView.this.clickIvFocus(model, position);
            }
        });
        mAdapter.getCallbackHolder().setOnItemClickCallback(new OnItemClickCallback<UserModel>()
        {
            @Override
            public void onItemClick(UserModel model, View view)
            {
                // Opens the tapped user's home page by their id and leaves the list unchanged.
                AppRuntimeWorker.openUserHomeActivity(getActivity(), model.getUser_id());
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
                requestMergeSearchUser(false);
            }

            @Override
            public void onRefreshingFromFooter(PullToRefreshView view)
            {
                requestMergeSearchUser(true);
            }
        });
    }

    private void requestMergeSearchUser(final boolean isLoadMore)
    {
        // The page number comes from mPageHolder based on isLoadMore, so header and footer pulls
        // share one paging state.
        SMVCommonInterface.requestMergeSearchUser(mPageHolder.getPageForRequest(isLoadMore),
                mSearchText,
                new AppRequestCallback<SMVSearchUserResponse>()
                {
                    @Override
                    public void onSuccess()
                    {
                        SMVSearchUserResponse actResponse = getActModel();
                        if (actResponse.isOk())
                        {
                            List<UserModel> list = actResponse.getList();
                            PageModel pageInfo = getActModel().getPage_info();
                            // Without page info the holder keeps its earlier state, but the rows
                            // below are still replaced or appended.
                            if (pageInfo != null)
                            {
                                // A has_next of 1 means another page exists; any other value, such
                                // as 0, marks this as the last page.
                                mPageHolder.onSuccess(isLoadMore)
                                        .setHasNextPage(pageInfo.getHas_next() == 1)
                                        .setHasData(list)
                                        .update();
                            }

                            // A footer pull adds rows after the existing ones, while a header pull
                            // or a new request replaces the whole list.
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
                        // The indicator is stopped here rather than in onSuccess, so stopping it
                        // does not depend on the isOk check above.
                        super.onFinish();
                        view_pull_to_refresh.stopRefreshing();
                    }
                });
    }

    /**
     * 点击关注
     *
     * @param model
     * @param position
     */
    private void clickIvFocus(final UserModel model, final int position)
    {
        // The 0 is passed as it is. On an ok response, the returned has_focus is copied into the
        // same model object, and the row at the position captured at tap time is re-bound so the
        // follow button redraws.
        CommonInterface.requestFollow(model.getUser_id(), 0, new AppRequestCallback<UserFollowResponse>()
        {
            @Override
            public void onSuccess()
            {
                if (getActModel().isOk())
                {
                    int has_focus = getActModel().getHas_focus();
                    model.setHas_focus(has_focus);
                    mAdapter.getDataHolder().updateData(position, model);
                }
            }
        });
    }
}
