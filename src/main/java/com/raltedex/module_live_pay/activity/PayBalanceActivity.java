/*
 * Lists paid-live records in pages, filtered by two rows of tabs: pay type and record direction.
 * onCreate binds the layouts, sets up the adapter, pull-to-refresh and tabs, then loads the first
 * page. Any tab change recomputes both filters from the selected indices and reloads from the
 * first page. requestData cancels any pending request and sets the amount label; on success it
 * appends or replaces data, while FPageHolder tracks paging. onFinish always stops the refresh
 * indicator and shows the list or the empty state based on item count.
 */
package com.raltedex.module_live_pay.activity;

import android.os.Bundle;
import android.view.View;

import com.raltedex.live.R;
import com.raltedex.live.common.AppRuntimeWorker;
import com.raltedex.live.databinding.IncludeActPayBalanceTabBinding;
import com.raltedex.live.databinding.ViewPayBalanceBinding;
import com.raltedex.live.databinding.ViewPayBalanceListBinding;
import com.raltedex.live.module.common.activity.BaseActivity;
import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.module_live_pay.adapter.PayBalanceAdapter;
import com.raltedex.module_live_pay.common.LivePayInterface;
import com.raltedex.module_live_pay.model.LivePayContDataModel;
import com.raltedex.module_live_pay.model.LivePayContResponse;
import com.sd.lib.adapter.callback.ItemClickCallback;
import com.sd.lib.holder.page.FPageHolder;
import com.sd.lib.http.RequestHandler;
import com.sd.lib.pulltorefresh.PullToRefreshView;
import com.sd.lib.selection.config.FViewSelection;
import com.sd.lib.selection.config.PropertiesConfig;
import com.sd.lib.selection.properties.TextViewProperties;
import com.sd.lib.selection.properties.ViewProperties;
import com.sd.lib.selection.views.FTabUnderline;
import com.sd.lib.selectmanager.FSelectViewManager;
import com.sd.lib.selectmanager.SelectManager;
import com.sd.lib.statelayout.FStateLayout;
import com.sd.lib.title.FTitle;

import java.util.List;

/**
 * 付费直播记录：按时付费或按场付费，收费记录（观众在我的直播里付的）或付费记录（我付费观看的）；下拉刷新，上拉加载下一页，点击打开用户主页
 */
public class PayBalanceActivity extends BaseActivity
{
    private FTitle mTitleView;
    private ViewPayBalanceListBinding mListBinding;
    private PayBalanceAdapter mAdapter;
    private final FSelectViewManager<FTabUnderline> mPayTypeManager = new FSelectViewManager<>();
    private final FSelectViewManager<FTabUnderline> mRecordManager = new FSelectViewManager<>();
    private final FPageHolder mPageHolder = new FPageHolder();
    /**
     * Held so that a newer request can cancel the previous one; it is replaced on every
     * requestData call.
     */
    private RequestHandler mRequestHandler;
    /**
     * 0按时付费，1按场付费
     */
    private int mLivePayType;
    /**
     * 1收费记录，2付费记录
     */
    private int mRecordType = 1;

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
        setContentView(R.layout.act_pay_balance);
        mTitleView.getItemMiddle().textTop().setText("付费直播记录");
        final IncludeActPayBalanceTabBinding payTypeTabs = IncludeActPayBalanceTabBinding.bind(findViewById(R.id.include_pay_balance_tab));
        final ViewPayBalanceBinding balance = ViewPayBalanceBinding.bind(findViewById(R.id.view_pay_balance));
        // The list is inflated into the balance view's content frame and attached at once.
        mListBinding = ViewPayBalanceListBinding.inflate(getLayoutInflater(), balance.flListContent, true);

        mAdapter = new PayBalanceAdapter(this);
        mAdapter.setItemClickCallback(new ItemClickCallback<LivePayContDataModel>()
        {
            @Override
            public void onItemClick(int position, LivePayContDataModel item, View view)
            {
                // A tap opens the home page of the record's user.
                AppRuntimeWorker.openUserHomeActivity(PayBalanceActivity.this, item.getUser_id());
            }
        });
        mListBinding.lvContent.setAdapter(mAdapter);
        mListBinding.viewPullToRefresh.setOnRefreshCallback(new PullToRefreshView.OnRefreshCallback()
        {
            @Override
            public void onRefreshingFromHeader(PullToRefreshView view)
            {
                // Pull-down always reloads from the first page.
                requestData(false);
            }

            @Override
            public void onRefreshingFromFooter(PullToRefreshView view)
            {
                // Once there is no next page, pull-up only stops the spinner and sends no request.
                if (mPageHolder.hasNextPage())
                {
                    requestData(true);
                } else
                {
                    view.stopRefreshing();
                }
            }
        });

        initTab(payTypeTabs.tabPayTime, "按时付费");
        initTab(payTypeTabs.tabPayScene, "按场付费");
        initTab(balance.tabChargeRecord, "收费记录");
        initTab(balance.tabPayRecord, "付费记录");
        // Each row keeps exactly one tab selected, so getSelectedIndex has a value inside the
        // callback.
        mPayTypeManager.setMode(SelectManager.Mode.SINGLE_MUST_ONE_SELECTED);
        mRecordManager.setMode(SelectManager.Mode.SINGLE_MUST_ONE_SELECTED);
        mPayTypeManager.setItems(payTypeTabs.tabPayTime, payTypeTabs.tabPayScene);
        mRecordManager.setItems(balance.tabChargeRecord, balance.tabPayRecord);
        // The defaults are selected before the callback is added, so they send no request; the
        // explicit request at the end loads the first page.
        mPayTypeManager.setSelected(payTypeTabs.tabPayTime, true);
        mRecordManager.setSelected(balance.tabChargeRecord, true);
        final SelectManager.Callback<FTabUnderline> callback = new SelectManager.Callback<FTabUnderline>()
        {
            @Override
            public void onSelectedChanged(boolean selected, FTabUnderline item)
            {
                // Only the newly selected tab triggers a load; the deselect event for the other
                // tab is ignored, so one switch makes one request.
                if (selected)
                {
                    // Both filters are read from the managers on either change. Pay index 0 or 1
                    // is the pay type itself, and record index 0 or 1 plus one gives record type 1
                    // or 2.
                    mLivePayType = mPayTypeManager.getSelectedIndex();
                    mRecordType = mRecordManager.getSelectedIndex() + 1;
                    requestData(false);
                }
            }
        };
        mPayTypeManager.addCallback(callback);
        mRecordManager.addCallback(callback);
        requestData(false);
    }

    private void initTab(FTabUnderline tab, String text)
    {
        tab.tv_text.setText(text);
        // Sets two text colours and two underline backgrounds, grey or clear versus the main
        // colour, and starts the tab unselected.
        FViewSelection.ofTextView(tab.tv_text).setConfig(new PropertiesConfig<TextViewProperties>()
        {
            @Override
            public void config(TextViewProperties properties, TextViewProperties other)
            {
                properties.setTextColor(getResources().getColor(R.color.res_text_gray_l));
                other.setTextColor(getResources().getColor(R.color.res_main_color));
            }
        }).setSelected(false);
        FViewSelection.ofView(tab.view_underline).setConfig(new PropertiesConfig<ViewProperties>()
        {
            @Override
            public void config(ViewProperties properties, ViewProperties other)
            {
                properties.setBackgroundColor(0);
                other.setBackgroundColor(getResources().getColor(R.color.res_main_color));
            }
        }).setSelected(false);
    }

    /**
     * 换了标签或者下拉时从第一页开始，之前还没返回的请求取消
     */
    private void requestData(final boolean isLoadMore)
    {
        // Cancels first so that a slow response for an old tab or page is not applied after the
        // newer request's response.
        if (mRequestHandler != null)
        {
            mRequestHandler.cancel();
        }
        // 收费记录的金额是观众付的钻石，付费记录是我消费的钻石
        mAdapter.setText((mRecordType == 1 ? "收入" : "消费") + AppRuntimeWorker.getDiamondName());
        // getPageForRequest returns the first page or the next page depending on isLoadMore.
        mRequestHandler = LivePayInterface.requestPayRecord(mRecordType, mLivePayType, mPageHolder.getPageForRequest(isLoadMore), new AppRequestCallback<LivePayContResponse>()
        {
            @Override
            public void onSuccess()
            {
                // A non-OK response leaves the data and paging untouched; onFinish still runs.
                if (getActModel().isOk())
                {
                    final List<LivePayContDataModel> list = getActModel().getList();
                    // Paging state is updated before the adapter, so hasNextPage is current for
                    // the next pull-up.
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
                mListBinding.viewPullToRefresh.stopRefreshing();
                // Chooses the empty state from the adapter's total, so a failed load that leaves
                // old data still shows the old list.
                mListBinding.viewStateLayout.setShowType(mAdapter.getCount() > 0 ? FStateLayout.ShowType.Content : FStateLayout.ShowType.Empty);
            }
        });
    }
}
