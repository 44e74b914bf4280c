/*
 * Pages through a user's relation list from the server, with pull-down refresh and an automatic
 * load-more when the last row is bound. getListType picks the list (1 here), and subclasses
 * override it. mUserId comes from extra_user_id and is sent as an empty string when absent.
 * mIsLoading lets only one request run at a time, and each row's button sends a follow request,
 * then repaints the row from the returned has_focus.
 */
package com.raltedex.live.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raltedex.live.R;
import com.raltedex.live.common.AppRuntimeWorker;
import com.raltedex.live.common.CommonInterface;
import com.raltedex.live.databinding.ActFocusFollowBinding;
import com.raltedex.live.databinding.ItemLiveFocusFollowBinding;
import com.raltedex.live.module.common.activity.BaseActivity;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.live.module_model.common.response.UserFollowResponse;
import com.raltedex.module_live.model.User_friendsResponse;
import com.sd.lib.adapter.FSimpleAdapter;
import com.sd.lib.holder.page.FPageHolder;
import com.sd.lib.pulltorefresh.PullToRefreshView;
import com.sd.lib.statelayout.FStateLayout;
import com.sd.lib.title.FTitle;

import java.util.List;

/**
 * 我的关注（extra_user_id：用户id，空时是自己），滑到底部加载下一页；点击打开用户主页，按钮关注或取消关注
 */
public class LiveFollowActivity extends BaseActivity
{
    private FTitle mTitleView;
    private ActFocusFollowBinding mBinding;
    private String mUserId;
    private final FPageHolder mPageHolder = new FPageHolder();
    /**
     * True from the moment a request is sent until its onFinish; requestData returns early while
     * it is set.
     */
    private boolean mIsLoading;

    private final FSimpleAdapter<UserModel> mAdapter = new FSimpleAdapter<UserModel>()
    {
        @Override
        public int getLayoutId(int position, View convertView, ViewGroup parent)
        {
            return R.layout.item_live_focus_follow;
        }

        @Override
        public void onBindData(int position, View convertView, ViewGroup parent, final UserModel model)
        {
            final ItemLiveFocusFollowBinding binding = ItemLiveFocusFollowBinding.bind(convertView);
            ((TextView) convertView.findViewById(R.id.tv_nick_name)).setText(model.getNick_name());
            binding.tvSignature.setText(model.getSignature());
            // A has_focus value of 1 shows the followed label; any other value shows the follow
            // label.
            binding.cbFocus.setText(model.getHas_focus() == 1 ? "已关注" : "关注");
            binding.cbFocus.setOnClickListener(v -> follow(model));
            convertView.setOnClickListener(v -> AppRuntimeWorker.openUserHomeActivity(getActivity(), model.getUser_id()));

            // Binding the last row starts the next page when one exists. Repeat binds during a
            // load are dropped by the mIsLoading guard.
            if (position == getCount() - 1 && mPageHolder.hasNextPage())
            {
                requestData(true);
            }
        }
    };

    /**
     * 1：关注的人，2：粉丝
     */
    protected int getListType()
    {
        return 1;
    }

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
        setContentView(R.layout.act_focus_follow);
        mBinding = ActFocusFollowBinding.bind(getContentView());
        // getListType is the subclass override when there is one, so the title follows the list
        // type: 1 gives the follow title, anything else gives the fans title.
        mTitleView.getItemMiddle().textTop().setText(getListType() == 1 ? "关注" : "粉丝");
        mUserId = getIntent().getStringExtra("extra_user_id");
        mBinding.list.setAdapter(mAdapter);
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
                // Pulling up only stops the footer spinner; paging is driven by row binding
                // instead.
                view.stopRefreshing();
            }
        });
        requestData(false);
    }

    private void requestData(final boolean isLoadMore)
    {
        if (mIsLoading)
        {
            return;
        }
        mIsLoading = true;
        // The page number comes from the holder before the request; the holder is updated by
        // onSuccess only after a good response.
        CommonInterface.requestUserFocus(mUserId == null ? "" : mUserId, getListType(), mPageHolder.getPageForRequest(isLoadMore), new AppRequestCallback<User_friendsResponse>()
        {
            @Override
            public void onSuccess()
            {
                if (getActModel().isOk())
                {
                    final List<UserModel> list = getActModel().getList();
                    // hasNextPage from the response decides whether binding the last row triggers
                    // another load.
                    mPageHolder.onSuccess(isLoadMore).setHasNextPage(getActModel().hasNextPage()).setHasData(list).update();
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
                mIsLoading = false;
                mBinding.viewPullToRefresh.stopRefreshing();
                // The empty layout shows whenever no rows are loaded, including after a failed
                // first request.
                mBinding.viewStateLayout.setShowType(mAdapter.getCount() > 0 ? FStateLayout.ShowType.Content : FStateLayout.ShowType.Empty);
            }
        });
    }

    private void follow(final UserModel model)
    {
        // The returned has_focus, not a local toggle, decides the new state, so after each tap the
        // row shows what the server reports.
        CommonInterface.requestFollow(model.getUser_id(), 0, new AppRequestCallback<UserFollowResponse>()
        {
            @Override
            public void onSuccess()
            {
                if (getActModel().isOk())
                {
                    model.setHas_focus(getActModel().getHas_focus());
                    // The model is the adapter's own row object, so updating it and notifying
                    // repaints that row's label.
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }
}
