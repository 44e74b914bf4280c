/*
 * Shows a paged, pull-to-refresh list of moments with inline video previews. The list request
 * itself is left to subclasses through requestMomentsList, which should answer with
 * getMomentsListAppRequestCallback so paging, adapter data and the empty state are updated.
 * Tapping an item remembers it and its index and opens the detail screen; when the activity
 * resumes, the item is reloaded and replaced in place, and a detail result carrying its id as
 * deleted removes it instead. One MomentsVideoManager is shared with the adapter and is told to
 * find or pause a preview on scroll idle and on visibility changes.
 */
package com.raltedex.live.module.moments.appview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.live.module.moments.R;
import com.raltedex.live.module.moments.activity.MomentsDetailsActivity;
import com.raltedex.live.module.moments.adapter.MomentsListAdapter;
import com.raltedex.live.module.moments.common.MomentsInterface;
import com.raltedex.live.module.moments.common.MomentsVideoManager;
import com.raltedex.live.module.moments.model.MomentsData;
import com.raltedex.live.module.moments.model.MomentsDetailDataModel;
import com.raltedex.live.module.moments.model.MomentsDetailResponse;
import com.raltedex.live.module.moments.model.MomentsListModelResponse;
import com.sd.lib.adapter.callback.OnItemClickCallback;
import com.sd.lib.eventact.observer.ActivityResultObserver;
import com.sd.lib.holder.page.FPageHolder;
import com.sd.lib.pulltorefresh.FPullToRefreshView;
import com.sd.lib.pulltorefresh.PullToRefreshView;
import com.sd.lib.statelayout.FAutoEmptyStateLayout;
import com.sd.lib.statelayout.FStateLayout;
import com.sd.lib.utils.extend.FDrawable;
import com.sd.lib.views.FRecyclerView;
import com.sd.lib.vlevel.FVisibleLevelItem;
import com.sd.libcore.view.FControlView;

public abstract class MomentsListView extends FControlView implements FVisibleLevelItem.VisibilityCallback
{

    private FRecyclerView view_recycler;
    private FAutoEmptyStateLayout view_state_layout;

    private FPullToRefreshView view_pull_to_refresh;

    /**
     * Tracks the current page and whether more pages exist across header and footer refreshes.
     */
    private FPageHolder mPageHolder = new FPageHolder();
    private MomentsVideoManager mVideoManager;

    protected MomentsListAdapter mAdapter;
    /**
     * Detail results are handled only with REQUEST_CODE_DETAIL, RESULT_OK and a non-null intent,
     * which carries the deleted moment's id under this key.
     */
    public static String EXTRA_KEY_DELETE_ID = "extra_key_delete_id";
    public static int REQUEST_CODE_DETAIL = 10001;
    /**
     * Item opened in detail and its index; null and -1 mean nothing is waiting to be reloaded on
     * resume.
     */
    private MomentsData mMomentData;
    private int updateItemPosition = -1;

    private final ActivityResultObserver mActivityResultObserver = new ActivityResultObserver()
    {
        @Override
        public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data)
        {
            if (requestCode == REQUEST_CODE_DETAIL && resultCode == Activity.RESULT_OK && data != null)
            {
                final String deleteId = data.getStringExtra(EXTRA_KEY_DELETE_ID);
                // Only the moment that was opened is removed, and clearing both fields stops the
                // resume handler from reloading it.
                if (mMomentData != null && TextUtils.equals(deleteId, mMomentData.getWeibo_id()))
                {
                    mAdapter.getDataHolder().removeData(mMomentData);
                    mMomentData = null;
                    updateItemPosition = -1;
                }
            }
        }
    };

    public MomentsListView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setContentView(R.layout.com_base_view_pull_recycler);

        view_recycler = (FRecyclerView) findViewById(R.id.view_recycler);
        view_state_layout = (FAutoEmptyStateLayout) findViewById(R.id.view_state_layout);
        view_pull_to_refresh = (FPullToRefreshView) findViewById(R.id.view_pull_to_refresh);
        mVideoManager = new MomentsVideoManager();

        mAdapter = new MomentsListAdapter();
        // The adapter gets the same manager, so the scroll and visibility calls here reach the
        // videos the adapter binds.
        mAdapter.setManager(mVideoManager);

        mAdapter.getCallbackHolder().setOnItemClickCallback(new OnItemClickCallback<MomentsData>()
        {
            @Override
            public void onItemClick(MomentsData item, View v)
            {
                mMomentData = item;
                // The index is captured now because the reload after returning replaces the entry
                // by position.
                updateItemPosition = mAdapter.getDataHolder().indexOf(item);
                MomentsDetailsActivity.start(getActivity(), item.getWeibo_id());
            }
        });
        view_recycler.addDividerHorizontal(new FDrawable().size(1).color(getResources().getColor(R.color.res_stroke)));
        view_recycler.setAdapter(mAdapter);
        view_recycler.addOnScrollListener(new RecyclerView.OnScrollListener()
        {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState)
            {
                super.onScrollStateChanged(recyclerView, newState);
                // Looks for a video to preview only once scrolling stops.
                if (newState == RecyclerView.SCROLL_STATE_IDLE)
                {
                    mVideoManager.findPreview();
                }
            }
        });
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
        // The first load runs inside this constructor, so a subclass's requestMomentsList executes
        // before that subclass's own field initialisers.
        requestData(false);
    }

    private void requestData(boolean isLoadMore)
    {
        // The page is computed first; for load-more with no next page the request is skipped and
        // the footer just stops refreshing.
        final int page = mPageHolder.getPageForRequest(isLoadMore);
        if (!mPageHolder.hasNextPage() && isLoadMore)
        {
            view_pull_to_refresh.stopRefreshing();
        } else
        {
            requestMomentsList(isLoadMore, page);
        }
    }

    /**
     * Subclasses pass this to their request; isLoadMore decides whether the page is appended or
     * replaces the list.
     */
    protected AppRequestCallback<MomentsListModelResponse> getMomentsListAppRequestCallback(final boolean isLoadMore)
    {
        return new AppRequestCallback<MomentsListModelResponse>()
        {
            @Override
            public void onSuccess()
            {
                // Only status 1 updates paging and data; any other status leaves both unchanged.
                if (getActModel().getStatus() == 1)
                {
                    // has_next == 1 means another page exists; setHasData receives the page's
                    // list.
                    mPageHolder
                            .onSuccess(isLoadMore)
                            .setHasNextPage(getActModel().getHas_next() == 1)
                            .setHasData(getActModel().getData().getList())
                            .update();

                    if (isLoadMore)
                    {
                        mAdapter.getDataHolder().addData(getActModel().getData().getList());
                    } else
                    {
                        mAdapter.getDataHolder().setData(getActModel().getData().getList());
                    }
                }
            }

            @Override
            public void onFinish()
            {
                // Runs after success or failure: it ends refreshing and shows the empty state when
                // the adapter has no items, for example after a failed first load.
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
        };
    }

    public abstract void requestMomentsList(final boolean isLoadMore, final int page);

    @Override
    public void onActivityResumed(Activity activity)
    {
        super.onActivityResumed(activity);
        // Set when a detail screen was opened; a deletion result that arrives first clears it, so
        // a removed item is not reloaded.
        if (updateItemPosition != -1 && mAdapter != null)
        {
            requestMomentItem();
        }
    }

    private void requestMomentItem()
    {
        // After one successful reload, mMomentData is cleared while updateItemPosition remains, so
        // later resumes stop here.
        if (mMomentData == null)
        {
            return;
        }

        // Only the first page of detail data is needed to rebuild the list entry.
        int page = 1;
        MomentsInterface.requestMomentsDetail(mMomentData.getWeibo_id(), page, new AppRequestCallback<MomentsDetailResponse>()
        {
            @Override
            public void onSuccess()
            {
                if (getActModel().isOk() && getActModel().getData() != null)
                {
                    MomentsDetailDataModel detailDataModel = getActModel().getData();

                    // A new MomentsData is filled from the detail model and written at the
                    // remembered index.
                    MomentsData data = new MomentsData();
                    data.fillData(detailDataModel);
                    mAdapter.getDataHolder().updateData(updateItemPosition, data);
                    mMomentData = null;
                }
            }

            @Override
            public void onFinish()
            {
                super.onFinish();
            }
        });
    }

    @Override
    public void onLevelItemVisibilityChanged(boolean visible, FVisibleLevelItem item)
    {
        toggleVisible(visible);
    }

    /**
     * Visible starts a preview search and hidden pauses the preview; it is called by the
     * visibility item and is also public.
     */
    public void toggleVisible(boolean visible)
    {
        if (mVideoManager != null)
        {
            if (visible)
            {
                mVideoManager.findPreview();
            } else
            {
                mVideoManager.pausePreview();
            }
        }
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // The observer is registered only while attached, so results reach this list only while it
        // is in a window.
        mActivityResultObserver.register(getActivity());
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        mActivityResultObserver.unregister();
    }
}
