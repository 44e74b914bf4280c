/*
 * Paged two-column list of the user's own avatar frames, using the same layout and paging flow as
 * the mall list. Tapping a frame sends a request to use it. On an ok response, the tapped frame's
 * use flag is toggled, every other in-use frame with a different avatar id is switched off, and
 * the list is set again so it redraws. Refreshes and further pages go through requestData, which
 * replaces or appends data and then shows content or the empty view once the request finishes.
 */
package com.raltedex.live.module.avatar.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.raltedex.live.module.avatar.R;
import com.raltedex.live.module.avatar.adapter.AvatarUserListAdapter;
import com.raltedex.live.module.avatar.common.AvatarInterface;
import com.raltedex.live.module.avatar.databinding.AvatarActMallListBinding;
import com.raltedex.live.module.avatar.model.AvatarUserListResponse;
import com.raltedex.live.module.avatar.model.AvatarUserModel;
import com.raltedex.live.module.common.activity.BaseActivity;
import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.live.module_model.http.BaseResponse;
import com.sd.lib.adapter.callback.OnItemClickCallback;
import com.sd.lib.holder.page.FPageHolder;
import com.sd.lib.pulltorefresh.PullToRefreshView;
import com.sd.lib.statelayout.FStateLayout;
import com.sd.lib.systemui.statusbar.FStatusBarUtils;

import java.util.List;

public class AvatarMallUserListActivity extends BaseActivity
{
    private AvatarActMallListBinding mBinding;
    private AvatarUserListAdapter mAdapter;
    private FPageHolder mPageHolder = new FPageHolder();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Shares the mall list layout and binding class, so both screens rely on the same
        // viewTitle, viewRecycler, viewPullToRefresh and viewStateLayout views.
        setContentView(R.layout.avatar_act_mall_list);
        FStatusBarUtils.setTransparent(this);

        mBinding = AvatarActMallListBinding.bind(getContentView());

        // 标题初始化
        mBinding.viewTitle.getItemMiddle().textTop().setText("我的头像框");

        mAdapter = new AvatarUserListAdapter();

        // 设置条目点击回调
        mAdapter.getCallbackHolder().setOnItemClickCallback(new OnItemClickCallback<AvatarUserModel>()
        {
            @Override
            public void onItemClick(AvatarUserModel item, View view)
            {
                // Each tap sends a request, even on a frame already in use, and for that frame the
                // request toggles it off.
                requestAvatarEmploy(item);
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

        requestData(false);
    }

    /**
     * 使用头像框
     */
    private void requestAvatarEmploy(final AvatarUserModel item)
    {
        // The dialog opens before the request and is closed in onFinish whatever the result.
        showProgressDialog("");
        AvatarInterface.requestAvatarEmploy(item.getId(), new AppRequestCallback<BaseResponse>()
        {
            @Override
            public void onSuccess()
            {
                if (getActModel().isOk())
                {
                    // getUseState flips the flag: in use (1) becomes 0, and any other value
                    // becomes 1.
                    item.setIs_use(getUseState(item.getIs_use()));

                    List<AvatarUserModel> list = mAdapter.getDataHolder().getData();
                    for (AvatarUserModel model : list)
                    {
                        // Entries are compared by avatar id rather than by object, so entries
                        // sharing the tapped frame's id keep their flag. Example: with A in use
                        // and B not, tapping B sets B to 1 and A to 0, while tapping A again only
                        // sets A to 0 and leaves nothing in use.
                        if (!TextUtils.equals(model.getAvatar_id(), item.getAvatar_id()))
                        {
                            if (model.getIs_use() == 1)
                            {
                                model.setIs_use(0);
                            }
                        }
                    }
                    // The same list is set back so the adapter redraws the changed flags.
                    mAdapter.getDataHolder().setData(list);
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
        // Same paging flow as the mall list: false reloads from the start, and true asks
        // mPageHolder for the next page.
        AvatarInterface.requestAvatarUserList(mPageHolder.getPageForRequest(isLoadMore), new AppRequestCallback<AvatarUserListResponse>()
        {
            @Override
            public void onSuccess()
            {
                if (getActModel().isOk())
                {
                    List<AvatarUserModel> list = getActModel().getList();

                    // has_next equal to 1 marks another page; any other value ends paging for
                    // footer loads.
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
                // This runs after success or failure; the empty view is shown only when the
                // adapter holds no items.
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

    /**
     * 使用的最终状态
     */
    private int getUseState(int isUse)
    {
        // Only 1 counts as in use, so 0 or any other value maps to 1.
        if (isUse == 1)
        {
            return 0;
        } else
        {
            return 1;
        }
    }
}
