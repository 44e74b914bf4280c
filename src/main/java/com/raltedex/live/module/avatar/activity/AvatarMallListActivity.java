/*
 * Paged two-column list of avatar frames for sale; tapping one opens the detail screen with that
 * frame's id. Pulling from the header reloads from the first page and pulling from the footer
 * loads the next one. Both go through requestData, which lets mPageHolder pick the page and then
 * replaces or appends the adapter's data. When each request finishes, the refresh indicator stops
 * and the state layout shows content or an empty view depending on how many items the adapter
 * holds.
 */
package com.raltedex.live.module.avatar.activity;

import android.os.Bundle;
import android.view.View;

import com.raltedex.live.module.avatar.R;
import com.raltedex.live.module.avatar.adapter.AvatarMallListAdapter;
import com.raltedex.live.module.avatar.common.AvatarInterface;
import com.raltedex.live.module.avatar.databinding.AvatarActMallListBinding;
import com.raltedex.live.module.avatar.model.AvatarListResponse;
import com.raltedex.live.module.avatar.model.AvatarMallModel;
import com.raltedex.live.module.common.activity.BaseActivity;
import com.raltedex.live.module.http.common.AppRequestCallback;
import com.sd.lib.adapter.callback.OnItemClickCallback;
import com.sd.lib.holder.page.FPageHolder;
import com.sd.lib.pulltorefresh.PullToRefreshView;
import com.sd.lib.statelayout.FStateLayout;
import com.sd.lib.systemui.statusbar.FStatusBarUtils;

import java.util.List;

public class AvatarMallListActivity extends BaseActivity
{
    private AvatarActMallListBinding mBinding;
    private AvatarMallListAdapter mAdapter;
    /**
     * Holds the paging state shared by every request; it is updated only after an ok response.
     */
    private FPageHolder mPageHolder = new FPageHolder();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.avatar_act_mall_list);
        FStatusBarUtils.setTransparent(this);

        mBinding = AvatarActMallListBinding.bind(getContentView());

        // 标题初始化
        mBinding.viewTitle.getItemMiddle().textTop().setText("头像框商城");

        mAdapter = new AvatarMallListAdapter();

        // 设置条目点击回调
        mAdapter.getCallbackHolder().setOnItemClickCallback(new OnItemClickCallback<AvatarMallModel>()
        {
            @Override
            public void onItemClick(AvatarMallModel item, View view)
            {
                // start returns without opening anything when the item's avatar id is empty.
                AvatarMallDetailActivity.start(getActivity(), item.getAvatar_id());
            }
        });

        // 初始化 PullToRefreshView
        mBinding.viewPullToRefresh.setOnRefreshCallback(new PullToRefreshView.OnRefreshCallback()
        {
            @Override
            public void onRefreshingFromHeader(PullToRefreshView view)
            {
                requestData(false);
            }

            @Override
            public void onRefreshingFromFooter(PullToRefreshView view)
            {
                requestData(true);
            }
        });

        // 初始化列表，纵向两列
        mBinding.viewRecycler.setGridLayoutManager(1, 2);
        mBinding.viewRecycler.setAdapter(mAdapter);

        // The first load runs once here, after the adapter is attached, so the results have a list
        // to go into; unlike on the detail screen, it is not repeated on resume.
        requestData(false);
    }

    @Override
    protected void onInitContentView(View contentView)
    {
        super.onInitContentView(contentView);
        contentView.setFitsSystemWindows(false);
    }

    /**
     * 获取数据
     */
    private void requestData(final boolean isLoadMore)
    {
        // isLoadMore decides both which page mPageHolder hands out and, on success, whether the
        // results are appended or replace the list.
        AvatarInterface.requestAvatarList(mPageHolder.getPageForRequest(isLoadMore), new AppRequestCallback<AvatarListResponse>()
        {
            @Override
            public void onSuccess()
            {
                if (getActModel().isOk())
                {
                    List<AvatarMallModel> list = getActModel().getList();

                    // has_next equal to 1 marks that another page exists; any other value is
                    // treated as the last page.
                    mPageHolder.onSuccess(isLoadMore).setHasNextPage(getActModel().getPage_info().getHas_next() == 1).setHasData(list).update();

                    if (isLoadMore)
                    {
                        mAdapter.getDataHolder().addData(list);
                    } else
                    {
                        mAdapter.getDataHolder().setData(list);
                    }
                }
            }

            @Override
            public void onFinish()
            {
                super.onFinish();
                mBinding.viewPullToRefresh.stopRefreshing();
                // This runs after success or failure, so a failed refresh keeps earlier items
                // visible as content, and the empty view appears only when the adapter holds
                // nothing.
                if (mAdapter.getItemCount() > 0)
                {
                    mBinding.viewStateLayout.setShowType(FStateLayout.ShowType.Content);
                } else
                {
                    mBinding.viewStateLayout.setShowType(FStateLayout.ShowType.Empty);
                }
            }
        });
    }
}
