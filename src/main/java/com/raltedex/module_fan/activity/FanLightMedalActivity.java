/*
 * Shows a paged list of fan-club medals, each with a switch to light it, above a rules web view.
 * initView builds the views and the adapter, then starts the first request. A header pull reloads
 * the list and a footer pull loads more. requestData gets the page number from mPageHolder and
 * calls FanInterface.requestLightMedalList. An ok response updates the page holder, loads the
 * rules content, and appends to or replaces the adapter data. After every request that is sent,
 * onFinish stops the refresh spinner, shows content if the adapter has items, and closes the
 * progress dialog.
 */
package com.raltedex.module_fan.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.raltedex.live.R;
import com.raltedex.live.module.common.activity.BaseActivity;
import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.live.module_model.init.InitActModel;
import com.raltedex.live.module_model.init.InitH5Model;
import com.raltedex.module_common.dao.InitActModelDao;
import com.raltedex.module_fan.adapter.FanLightAdapter;
import com.raltedex.module_fan.common.FanInterface;
import com.raltedex.module_fan.model.FansLightModel;
import com.raltedex.module_fan.model.FansLightModelResponse;
import com.sd.lib.holder.page.FPageHolder;
import com.sd.lib.pulltorefresh.FPullToRefreshView;
import com.sd.lib.pulltorefresh.PullToRefreshView;
import com.sd.lib.statelayout.FAutoEmptyStateLayout;
import com.sd.lib.statelayout.FStateLayout;
import com.sd.lib.title.FTitle;
import com.sd.lib.utils.FCollectionUtil;
import com.sd.lib.views.FRecyclerView;
import com.sd.lib.webview.FWebView;

import java.util.List;

/**
 * 点亮
 */
public class FanLightMedalActivity extends BaseActivity
{

    private FTitle mTitleView;
    private TextView tv_empty;
    private FRecyclerView rv_content;
    private FAutoEmptyStateLayout view_state_layout;
    private FPullToRefreshView view_pull_to_refresh;
    private FWebView web_view;
    private FanLightAdapter mAdapter;

    /**
     * Shared by header and footer refreshes: it gives the page to request and records whether the
     * server reported a next page.
     */
    private FPageHolder mPageHolder = new FPageHolder();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fan_act_light_medal);
        initView();
    }

    /**
     * The returned FTitle is kept in mTitleView because initTitle styles it; initTitle
     * dereferences the field, so this must have run before initView.
     */
    @Override
    protected View onCreateTitleView()
    {
        mTitleView = new FTitle(this);
        return mTitleView;
    }

    private void initView()
    {
        initTitle();

        rv_content = (FRecyclerView) findViewById(R.id.view_recycler);
        view_state_layout = (FAutoEmptyStateLayout) findViewById(R.id.view_state_layout);
        view_pull_to_refresh = (FPullToRefreshView) findViewById(R.id.view_pull_to_refresh);
        web_view = (FWebView)findViewById(R.id.web_view);
        tv_empty = (TextView) findViewById(R.id.tv_empty);

        // Kept in a field so the request callbacks can add or set rows and read the item count in
        // onFinish.
        final FanLightAdapter adapter = new FanLightAdapter();
        this.mAdapter = adapter;
        rv_content.setAdapter(adapter);

        view_pull_to_refresh.setOnRefreshCallback(new PullToRefreshView.OnRefreshCallback()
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

        // The matching dismissProgressDialog call is in onFinish, after the request completes.
        showLoadingDialog();
        requestData(false);
    }

    private void initTitle()
    {
        mTitleView.getItemMiddle().textTop().setText("粉丝团点亮服务");
        mTitleView.getItemMiddle().textTop().setTextColor(getResources().getColor(R.color.res_text_gray_l));
        // 20 is in sp units, so the title follows the user's font scale.
        mTitleView.getItemMiddle().textTop().setTextSize(TypedValue.COMPLEX_UNIT_SP,20);
    }

    private void requestData(final boolean isLoadMore)
    {
        // The page is computed before the next-page check. When a footer pull finds no next page,
        // no request is sent and onFinish never runs, so the spinner has to be stopped here.
        int page = mPageHolder.getPageForRequest(isLoadMore);
        if (isLoadMore)
        {
            if (!mPageHolder.hasNextPage())
            {
                view_pull_to_refresh.stopRefreshing();
                return;
            }
        }

        FanInterface.requestLightMedalList(page, new AppRequestCallback<FansLightModelResponse>()
        {
            @Override
            public void onSuccess()
            {
                // A non-ok response leaves the list, page state and web view unchanged; onFinish
                // still runs afterwards.
                if (getActModel().isOk())
                {
                    List<FansLightModel> data = getActModel().getFans_info();
                    // Only a has_next of exactly 1 marks another page; any other value makes this
                    // the last one, so later footer pulls stop early.
                    mPageHolder.onSuccess(isLoadMore)
                            .setHasNextPage(1 == getActModel().getPage_info().getHas_next())
                            .setHasData(data)
                            .update();
                    // The rules content is chosen from the cached init model. An empty rule URL
                    // loads the response's rule description as HTML; otherwise the URL is loaded.
                    // If either model is null, the web view is left as it is. This runs on every
                    // ok page, including load-more pages.
                    InitActModel model = InitActModelDao.query();
                    if (model != null){
                        InitH5Model h5Model = model.getH5_url();
                        if (h5Model != null){
                            String url = h5Model.getUrl_fans_auto_lighten_rule();
                            if (TextUtils.isEmpty(url)){
                                web_view.loadHtml(getActModel().getRule_description());
                            }else {
                                web_view.get(url);
                            }
                        }
                    }

                    // Load-more pages are appended to the existing rows.
                    if (isLoadMore)
                    {
                        mAdapter.getDataHolder().addData(data);
                    } else
                    {
                        // On a first-page load, an empty result hides the list container and shows
                        // tv_empty. Otherwise the list is shown and its rows are replaced.
                        boolean isEmpty = FCollectionUtil.isEmpty(data);
                        if (isEmpty){
                            tv_empty.setVisibility(View.VISIBLE);
                            view_state_layout.setVisibility(View.GONE);

                        }else {
                            view_state_layout.setVisibility(View.VISIBLE);
                            tv_empty.setVisibility(View.GONE);
                            mAdapter.getDataHolder().setData(data);
                        }
                    }
                }
            }

            @Override
            public void onFinish()
            {
                super.onFinish();
                view_pull_to_refresh.stopRefreshing();
                // Content is forced only when rows exist; with zero rows the state layout is left
                // in whatever state it already had.
                if (mAdapter.getItemCount() > 0)
                {
                    view_state_layout.setShowType(FStateLayout.ShowType.Content);
                }
                dismissProgressDialog();
            }
        });
    }

}
