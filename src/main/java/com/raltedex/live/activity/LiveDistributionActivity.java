/*
 * Lists referral earnings in one of two modes chosen by the EXTRA_GAME extra. The default mode
 * shows the invite count, the total earned and the invited users, copies the invite link on tap,
 * and its title button opens game mode as a new screen. Game mode hides those figures and adds a
 * header with the referrer above a list of game contributors. Both modes page through one
 * FPageHolder: requestData sends the request for the mode, bindList updates paging and the
 * adapter, and the shared Callback ends pull-to-refresh and picks the empty or content state.
 */
package com.raltedex.live.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.raltedex.live.R;
import com.raltedex.live.adapter.LiveDistributionAdatper;
import com.raltedex.live.adapter.LiveGamesDistributionAdatper;
import com.raltedex.live.common.AppRuntimeWorker;
import com.raltedex.live.common.CommonInterface;
import com.raltedex.live.databinding.ActLiveDistributionBinding;
import com.raltedex.live.databinding.ViewLiveGameDistributionHeadBinding;
import com.raltedex.live.model.App_distribution_indexActModel;
import com.raltedex.live.model.App_game_distributionActModel;
import com.raltedex.live.model.GameContributorModel;
import com.raltedex.live.module.common.activity.BaseActivity;
import com.raltedex.live.module.common.model.PageModel;
import com.raltedex.live.module.http.common.AppRequestCallback;
import com.sd.lib.adapter.callback.OnItemClickCallback;
import com.sd.lib.adapter.data.DataHolder;
import com.sd.lib.holder.page.FPageHolder;
import com.sd.lib.pulltorefresh.PullToRefreshView;
import com.sd.lib.statelayout.FStateLayout;
import com.sd.lib.title.FTitle;
import com.sd.lib.utils.context.FClipboardUtil;
import com.sd.lib.utils.context.FToast;

import java.util.List;

/**
 * 分享收益：邀请的用户；EXTRA_GAME为true时为游戏分销：我的推荐人和游戏贡献者
 */
public class LiveDistributionActivity extends BaseActivity
{
    /**
     * Intent key read in onCreate and set by start.
     */
    public static final String EXTRA_GAME = "extra_game";

    private ActLiveDistributionBinding mBinding;
    private FTitle mTitle;
    /**
     * Fixed in onCreate. Only the adapter for the chosen mode is created: mGameAdapter and
     * mGameHead are null in the default mode, and mAdapter is null in game mode. Every later
     * branch must follow this flag.
     */
    private boolean mIsGame;
    private final FPageHolder mPageHolder = new FPageHolder();

    private LiveDistributionAdatper mAdapter;
    private LiveGamesDistributionAdatper mGameAdapter;
    private ViewLiveGameDistributionHeadBinding mGameHead;
    /**
     * Set from each default-mode response. It stays null until the first response succeeds, and
     * the copy action does nothing while it is empty.
     */
    private String mDistributionUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        mIsGame = getIntent().getBooleanExtra(EXTRA_GAME, false);
        setContentView(R.layout.act_live_distribution);
        mBinding = ActLiveDistributionBinding.bind(getContentView());

        if (mIsGame)
        {
            // mTitle is the view created in onCreateTitleView, which must have run by this point.
            mTitle.getItemMiddle().textTop().setText("游戏分销");
            mBinding.tvInvite.setVisibility(View.GONE);
            mBinding.tvInviteCount.setVisibility(View.GONE);
            mBinding.tvTotal.setVisibility(View.GONE);
            mBinding.tvTotalCount.setVisibility(View.GONE);

            // Inflated against the list without attaching it, then added as a header, so it
            // scrolls with the contributor rows.
            mGameHead = ViewLiveGameDistributionHeadBinding.inflate(getLayoutInflater(), mBinding.list, false);
            mBinding.list.addHeaderView(mGameHead.getRoot());
            mGameAdapter = new LiveGamesDistributionAdatper(this);
            mGameAdapter.getCallbackHolder().setOnItemClickCallback(new OnItemClickCallback<GameContributorModel>()
            {
                @Override
                public void onItemClick(GameContributorModel item, View view)
                {
                    AppRuntimeWorker.openUserHomeActivity(getActivity(), item.getUser_id());
                }
            });
            mBinding.list.setAdapter(mGameAdapter);
        } else
        {
            mTitle.getItemMiddle().textTop().setText("分享收益");
            mTitle.getItemRight().textTop().setText("游戏分销");
            // The right title item is the click target; onClick compares the clicked view against
            // it to open game mode.
            mTitle.getItemRight().setOnClickListener(this);
            mBinding.tvInvite.setOnClickListener(this);
            mAdapter = new LiveDistributionAdatper(this);
            mBinding.list.setAdapter(mAdapter);
        }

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
        // The first load fetches page one. Pulling down reloads page one, and pulling up asks for
        // the next page.
        requestData(false);
    }

    @Override
    protected View onCreateTitleView()
    {
        mTitle = new FTitle(this);
        return mTitle;
    }

    @Override
    public void onClick(View v)
    {
        super.onClick(v);
        if (v == mBinding.tvInvite)
        {
            // 复制邀请链接
            if (!TextUtils.isEmpty(mDistributionUrl))
            {
                FClipboardUtil.setText(mDistributionUrl);
                FToast.show("邀请链接已复制");
            }
        } else if (v == mTitle.getItemRight())
        {
            // Opens a new instance in game mode on top of this one rather than switching mode in
            // place.
            start(this, true);
        }
    }

    public static void start(Activity activity, boolean isGame)
    {
        Intent intent = new Intent(activity, LiveDistributionActivity.class);
        intent.putExtra(EXTRA_GAME, isGame);
        activity.startActivity(intent);
    }

    private void requestData(final boolean isLoadMore)
    {
        // With no next page, a load-more only stops the footer spinner and sends no request.
        if (isLoadMore && !mPageHolder.hasNextPage())
        {
            mBinding.viewPullToRefresh.stopRefreshing();
            return;
        }
        // The page number is taken before the request, matching isLoadMore. The page counter is
        // updated later, in bindList, and only after a successful response.
        final int page = mPageHolder.getPageForRequest(isLoadMore);
        if (mIsGame)
        {
            CommonInterface.requestGameDistribution(page, new Callback<App_game_distributionActModel>()
            {
                @Override
                public void onSuccess()
                {
                    if (getActModel().isOk())
                    {
                        final String parent = getActModel().getParent_nick_name();
                        // The referrer row is hidden when the name is null or empty.
                        mGameHead.llMyRecommend.setVisibility(TextUtils.isEmpty(parent) ? View.GONE : View.VISIBLE);
                        mGameHead.tvNickName.setText("我的推荐人：" + parent);
                        bindList(isLoadMore, getActModel().getPage(), getActModel().getList(), mGameAdapter.getDataHolder());
                    }
                }
            });
        } else
        {
            CommonInterface.requestDistribution(page, new Callback<App_distribution_indexActModel>()
            {
                @Override
                public void onSuccess()
                {
                    if (getActModel().isOk())
                    {
                        final App_distribution_indexActModel model = getActModel();
                        mDistributionUrl = model.getDistribution_url();
                        mBinding.tvInviteCount.setText(model.getNumber());
                        // An is_diamonds value of 1 labels the total with the diamond name; any
                        // other value uses the ticket name. The same value is passed to the
                        // adapter for its rows.
                        mBinding.tvTotal.setText("累计获得" + (model.getIs_diamonds() == 1 ? AppRuntimeWorker.getDiamondName() : AppRuntimeWorker.getTicketName()));
                        mBinding.tvTotalCount.setText(model.getTotal_ticket());
                        mAdapter.setType(model.getIs_diamonds());
                        bindList(isLoadMore, model.getPage(), model.getUser_list(), mAdapter.getDataHolder());
                    }
                }
            });
        }
    }

    private <T> void bindList(boolean isLoadMore, PageModel page, List<T> list, DataHolder<T> holder)
    {
        // A next page exists only when the response carries a page model that says so; a null page
        // ends paging.
        mPageHolder.onSuccess(isLoadMore).setHasNextPage(page != null && page.hasNextPage()).setHasData(list).update();
        if (isLoadMore)
        {
            // Load-more appends rows, while a refresh replaces them, so an empty first page clears
            // the old rows.
            holder.addData(list);
        } else
        {
            holder.setData(list);
        }
    }

    /**
     * 结束刷新，列表为空时显示空布局
     */
    private abstract class Callback<T> extends AppRequestCallback<T>
    {
        @Override
        public void onFinish()
        {
            super.onFinish();
            mBinding.viewPullToRefresh.stopRefreshing();
            final int count = mIsGame ? mGameAdapter.getCount() : mAdapter.getCount();
            // Game mode always shows content, even with no contributors. The default mode shows
            // the empty layout when no rows are loaded. This runs in onFinish, so a failed request
            // updates the state as well.
            mBinding.viewStateLayout.setShowType(count > 0 || mIsGame ? FStateLayout.ShowType.Content : FStateLayout.ShowType.Empty);
        }
    }
}
