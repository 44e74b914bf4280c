/*
 * Shows a paged list of the user's profit entries with a running total, and lets the user filter
 * it by type and by dates. Every load goes through requestData. It asks for a page chosen by
 * mPageHolder, stores the type and date options the server returns, updates the paging state and
 * the total, and fills the adapter. Resume, both pull directions and each filter choice call
 * requestData. The filter dialogs are built on first use and reuse the option lists kept from the
 * latest successful response.
 */
package com.raltedex.live.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.raltedex.live.R;
import com.raltedex.live.adapter.LiveUserProfitDetailAdapter;
import com.raltedex.live.common.AppRuntimeWorker;
import com.raltedex.live.common.CommonInterface;
import com.raltedex.live.databinding.ActLiveProfitDetailBinding;
import com.raltedex.live.dialog.UserProfitTimeDialog;
import com.raltedex.live.dialog.UserProfitTypeDialog;
import com.raltedex.live.model.ProfitDetailClassifyModel;
import com.raltedex.live.model.ProfitDetailDateModel;
import com.raltedex.live.model.ProfitDetailModel;
import com.raltedex.live.model.ProfitDetailModelResponse;
import com.raltedex.live.module.common.activity.BaseActivity;
import com.raltedex.live.module.http.common.AppRequestCallback;
import com.sd.lib.dialoger.Dialoger;
import com.sd.lib.holder.page.FPageHolder;
import com.sd.lib.pulltorefresh.PullToRefreshView;
import com.sd.lib.statelayout.FStateLayout;
import com.sd.lib.systemui.statusbar.FStatusBarUtils;
import com.sd.lib.utils.FCollectionUtil;
import com.sd.lib.utils.context.FToast;
import com.sd.libcore.utils.LogUtil;

import java.util.List;

/**
 * 收益明细
 */
public class LiveUserProfitDetailActivity extends BaseActivity
{
    private ActLiveProfitDetailBinding mBinding;
    private LiveUserProfitDetailAdapter mAdapter;
    private UserProfitTypeDialog mTypeDialog;
    private UserProfitTimeDialog mTimeDialog;

    /**
     * Paging state shared by all requests; requestData reads it before sending and updates it
     * after each successful response.
     */
    private FPageHolder mPageHolder = new FPageHolder();
    /**
     * Type code sent with each request; stays null until a type is picked in the type dialog.
     */
    private String mSelectedType;
    /**
     * Type options from the latest successful response; they feed the type dialog and decide
     * whether llType is shown.
     */
    private List<ProfitDetailClassifyModel> mListClassify;

    /**
     * Dates sent with each request; stays null until dates are picked in the time dialog.
     */
    private List<ProfitDetailDateModel> mSelectedDates;
    /**
     * Date options from the latest successful response, used only to fill the time dialog.
     */
    private List<ProfitDetailDateModel> mListDate;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_live_profit_detail);
        // Binds to the view set just above, so setContentView must run first.
        mBinding = ActLiveProfitDetailBinding.bind(getContentView());

        FStatusBarUtils.setTransparent(this);

        // Both filter rows are routed through onClick below.
        mBinding.llType.setOnClickListener(this);
        mBinding.llTime.setOnClickListener(this);

        mBinding.viewTitle.setBackgroundColor(Color.WHITE);
        mBinding.viewTitle.getItemMiddle().textTop().setText("收益明细");

        mAdapter = new LiveUserProfitDetailAdapter(LiveUserProfitDetailActivity.this);
        mBinding.viewRecycler.setAdapter(mAdapter);

        // A header pull reloads from the first page, and a footer pull asks for the next one.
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
    }

    @Override
    protected void onInitContentView(View view)
    {
        super.onInitContentView(view);
        // Keeps the content from being inset, so it can draw under the status bar made transparent
        // in onCreate.
        view.setFitsSystemWindows(false);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Runs on every resume, including the first show after onCreate, and keeps the current
        // filters.
        requestData(false);
    }

    private void requestData(final boolean isLoadMore)
    {
        final int page = mPageHolder.getPageForRequest(isLoadMore);
        // With no next page, a footer pull stops its spinner here, because no request is made and
        // onFinish will not run.
        if (isLoadMore && !mPageHolder.hasNextPage())
        {
            mBinding.viewPullToRefresh.stopRefreshing();
            return;
        }

        // Type and dates may still be null if the user has chosen no filter.
        CommonInterface.requestGainDetail(page, getSelectedType(), getSelectedDate(), new AppRequestCallback<ProfitDetailModelResponse>()
        {
            @Override
            public void onSuccess()
            {
                // A response that is not ok leaves the list, total and options as they were;
                // onFinish still runs.
                if (getActModel().isOk())
                {
                    // The option lists are replaced on every successful response, and
                    // setListClassify also toggles the type row.
                    setListClassify(getActModel().getClassify());
                    setListDate(getActModel().getDate());

                    final List<ProfitDetailModel> listModel = getActModel().getList();
                    // More pages exist only when has_next equals 1; any other value ends paging.
                    mPageHolder.onSuccess(isLoadMore).setHasNextPage(getActModel().getHas_list().getHas_next() == 1).setHasData(listModel).update();

                    String moneyTotal = getActModel().getTotal_money();
                    // A null or empty total is shown as "0.00".
                    if (TextUtils.isEmpty(moneyTotal))
                    {
                        moneyTotal = "0.00";
                    }
                    mBinding.tvSummary.setText(moneyTotal);
                    mBinding.tvUnit.setText("累积收益：(" + AppRuntimeWorker.getTicketName() + ")");

                    // Load-more appends rows, while a refresh or filter change replaces all rows.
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
            public void onError(Exception e)
            {
                super.onError(e);
                // The error is only logged here; the UI state is handled in onFinish.
                LogUtil.e(e.getMessage());
            }

            @Override
            public void onFinish()
            {
                super.onFinish();
                mBinding.viewPullToRefresh.stopRefreshing();

                // Checks the adapter after success and after failure alike, so a failed load-more
                // still shows Content while earlier rows remain.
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

    public String getSelectedType()
    {
        return mSelectedType;
    }

    public void setSelectedType(String selectedType)
    {
        mSelectedType = selectedType;
    }

    public List<ProfitDetailDateModel> getSelectedDate()
    {
        return mSelectedDates;
    }

    /**
     * The time row is hidden when the selection is null or empty, and shown otherwise.
     */
    public void setSelectedDates(List<ProfitDetailDateModel> selectedDates)
    {
        mSelectedDates = selectedDates;

        if (FCollectionUtil.isEmpty(selectedDates))
        {
            mBinding.llTime.setVisibility(View.GONE);
        } else
        {
            mBinding.llTime.setVisibility(View.VISIBLE);
        }
    }

    public List<ProfitDetailDateModel> getListDate()
    {
        return mListDate;
    }

    public void setListDate(List<ProfitDetailDateModel> listDate)
    {
        mListDate = listDate;
    }

    public List<ProfitDetailClassifyModel> getListClassify()
    {
        return mListClassify;
    }

    public void setListClassify(List<ProfitDetailClassifyModel> listClassify)
    {
        mListClassify = listClassify;

        // The type row is hidden whenever the response carries no type options.
        if (FCollectionUtil.isEmpty(listClassify))
        {
            mBinding.llType.setVisibility(View.GONE);
        } else
        {
            mBinding.llType.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v)
    {
        super.onClick(v);
        // Compares view identity against the bound rows; other clicks only reach the base class.
        if (v == mBinding.llType)
        {
            onClickType();
        } else if (v == mBinding.llTime)
        {
            onClickTime();
        }
    }

    private void onClickType()
    {
        // Shows a toast instead of opening a dialog that has nothing to offer.
        if (FCollectionUtil.isEmpty(getListClassify()))
        {
            FToast.show("暂无可选类型");
        } else
        {
            // The dialog gets the options plus the current selection, then opens anchored to the
            // type label.
            getTypeDialog().bindData(getListClassify(), getSelectedType());
            getTypeDialog().showTarget(mBinding.tvType);
        }
    }

    private void onClickTime()
    {
        if (FCollectionUtil.isEmpty(getListDate()))
        {
            FToast.show("暂无可选日期");
        } else
        {
            // The dialog gets the date options plus the current selection, then opens anchored to
            // the time label.
            getTimeDialog().bindData(getListDate(), getSelectedDate());
            getTimeDialog().showTarget(mBinding.tvTime);
        }
    }

    /**
     * Built once and reused; the listeners and callback are attached only at creation.
     */
    public UserProfitTypeDialog getTypeDialog()
    {
        if (mTypeDialog == null)
        {
            mTypeDialog = new UserProfitTypeDialog(getActivity());

            mTypeDialog.setOnShowListener(new Dialoger.OnShowListener()
            {
                @Override
                public void onShow(Dialoger dialog)
                {
                    // While the dialog is open, the label uses the main color and arrow;
                    // dismissing it restores gray text and the black arrow.
                    mBinding.tvType.setTextColor(getResources().getColor(R.color.res_main_color));
                    mBinding.tvType.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down_main, 0);
                }
            });

            mTypeDialog.setOnDismissListener(new Dialoger.OnDismissListener()
            {
                @Override
                public void onDismiss(Dialoger dialog)
                {
                    mBinding.tvType.setTextColor(getResources().getColor(R.color.res_text_gray_l));
                    mBinding.tvType.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down_black, 0);
                }
            });

            mTypeDialog.setCallback(new UserProfitTypeDialog.SelectedCallback()
            {
                @Override
                public void onCallback(ProfitDetailClassifyModel model)
                {
                    // The label shows the chosen name, while the type code goes into requests; the
                    // list then reloads from the first page.
                    mBinding.tvType.setText(model.getName());
                    setSelectedType(model.getType());
                    requestData(false);
                }
            });
        }
        return mTypeDialog;
    }

    public UserProfitTimeDialog getTimeDialog()
    {
        if (mTimeDialog == null)
        {
            mTimeDialog = new UserProfitTimeDialog(getActivity());
            mTimeDialog.setOnShowListener(new Dialoger.OnShowListener()
            {
                @Override
                public void onShow(Dialoger dialog)
                {
                    // Same open and closed styling as the type label, applied to the time label.
                    mBinding.tvTime.setTextColor(getResources().getColor(R.color.res_main_color));
                    mBinding.tvTime.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down_main, 0);
                }
            });

            mTimeDialog.setOnDismissListener(new Dialoger.OnDismissListener()
            {
                @Override
                public void onDismiss(Dialoger dialog)
                {
                    mBinding.tvTime.setTextColor(getResources().getColor(R.color.res_text_gray_l));
                    mBinding.tvTime.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down_black, 0);
                }
            });

            mTimeDialog.setCallback(new UserProfitTimeDialog.SelectedCallback()
            {
                @Override
                public void onCallback(List<ProfitDetailDateModel> models)
                {
                    // Joins the chosen names with commas. For example, names A and B build "A,B,",
                    // and deleteCharAt removes the last comma to give "A,B".
                    final StringBuilder sb = new StringBuilder();
                    for (ProfitDetailDateModel model : models)
                    {
                        sb.append(model.getName()).append(",");
                    }
                    sb.deleteCharAt(sb.length() - 1);
                    mBinding.tvTime.setText(sb.toString());

                    // Stores the chosen dates before reloading, so the request sent from the first
                    // page carries them.
                    setSelectedDates(models);
                    requestData(false);
                }
            });
        }
        return mTimeDialog;
    }
}
