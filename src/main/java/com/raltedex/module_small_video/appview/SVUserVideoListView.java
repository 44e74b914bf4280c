/*
 * Base view for a user's video grid with footer pull-to-load-more. Subclasses supply requestData,
 * which fetches the current page, hands an OK result to fillData and calls onRefreshComplete when
 * the request ends. Page number, the has-next flag and a pending flag together let a failed
 * load-more roll the page back. Tapping a video copies the list into the player and remembers the
 * tapped index and ID; on the next activity resume that video's details are fetched again to
 * refresh its grid cell.
 */
package com.raltedex.module_small_video.appview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raltedex.live.R;
import com.raltedex.live.module.common.config.AppConfig;
import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.live.module_smv_play.common.SMVPlayInterface;
import com.raltedex.live.module_smv_play.model.SMVVideoDetailsResponse;
import com.raltedex.live.module_smv_play.model.SMVVideoInfoModel;
import com.raltedex.module_small_video.activity.SMVVideoPlayActivity;
import com.raltedex.module_small_video.adapter.SMVUserVideo2Adapter;
import com.sd.lib.adapter.callback.OnItemClickCallback;
import com.sd.lib.http.RequestHandler;
import com.sd.lib.pulltorefresh.FPullToRefreshView;
import com.sd.lib.pulltorefresh.PullToRefreshView;
import com.sd.lib.pulltorefresh.pullcondition.SimpleViewPullCondition;
import com.sd.lib.utils.context.FResUtil;
import com.sd.lib.utils.context.FToast;
import com.sd.lib.views.FRecyclerView;
import com.sd.libcore.view.FControlView;

import java.util.ArrayList;
import java.util.List;

public abstract class SVUserVideoListView extends FControlView
{
    private TextView tv_black;     //隐私设置
    private FRecyclerView mListView;
    private FPullToRefreshView mPullToRefreshView;

    /**
     * Index and ID of the video last opened from the grid; -1 and null mean there is nothing to
     * refresh on resume.
     */
    private int mSelectIndex = -1;
    private String mSelectVideoId;

    /**
     * 1-based page for the next request; loadMoreViewer raises it before a load-more and
     * onRefreshComplete lowers it again if that load never filled data.
     */
    protected int page = 1;
    /**
     * 1 while the server reports more pages; any other value stops load-more.
     */
    protected int hasNext = 1;
    protected int spanCount = 2;
    private SMVUserVideo2Adapter mAdapter;
    private RequestHandler mRequestHandler;
    /**
     * True from a load-more request until fillData handles its result; still true in
     * onRefreshComplete means the load produced no data.
     */
    private boolean mLoadMorePending;

    public SVUserVideoListView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    /**
     * The span count is stored before init, which builds the grid with it.
     */
    public SVUserVideoListView(Context context, AttributeSet attrs, int spanCount)
    {
        super(context, attrs);
        this.spanCount = spanCount;
        init();
    }

    protected void init()
    {
        setContentView(R.layout.sv_view_user_video);
        mListView = (FRecyclerView) findViewById(R.id.rv_content);
        mPullToRefreshView = (FPullToRefreshView) findViewById(R.id.view_pull_to_refresh);
        tv_black = (TextView) findViewById(R.id.tv_black);

        initListView();

        // Loads page 1 during construction, so a subclass's requestData runs from within this base
        // constructor.
        requestData(false);

        // Only pulls from the footer are enabled; setHasBlack switches between this mode and
        // disabled.
        mPullToRefreshView.setMode(PullToRefreshView.Mode.PULL_FROM_FOOTER);
        mPullToRefreshView.setOnRefreshCallback(new PullToRefreshView.OnRefreshCallback()
        {
            @Override
            public void onRefreshingFromHeader(PullToRefreshView view)
            {
                // A header refresh restarts from page 1 and replaces the list.
                page = 1;
                requestData(false);
            }

            @Override
            public void onRefreshingFromFooter(PullToRefreshView view)
            {
                loadMoreViewer();
            }
        });

        // 监听滚动事件，让遮罩跟随列表滚动
        mListView.addOnScrollListener(new RecyclerView.OnScrollListener()
        {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy)
            {
                super.onScrolled(recyclerView, dx, dy);

                // Scrolls a mask view in the host activity by the same dy so it moves with the
                // list; activities without that view are skipped.
                ImageView ivTopMask = getActivity().findViewById(R.id.iv_content_mask);
                if (null == ivTopMask) return;

                ivTopMask.scrollBy(0, dy);
            }
        });
    }

    private void initListView()
    {
        mListView.setGridLayoutManager(GridLayoutManager.VERTICAL, spanCount);
        RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration()
        {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state)
            {
                super.getItemOffsets(outRect, view, parent, state);

                //设置RecyclerView的分割线
                int dividerSize = FResUtil.dp2px(1);
                // Each cell gets 1dp on every side, so neighbouring cells end up 2dp apart.
                outRect.set(dividerSize, dividerSize, dividerSize, dividerSize);
            }
        };
        mListView.addItemDecoration(itemDecoration);

        setAdapter();
    }

    private void setAdapter()
    {
        mAdapter = new SMVUserVideo2Adapter(getActivity());
        mAdapter.getCallbackHolder().setOnItemClickCallback(new OnItemClickCallback<SMVVideoDetailsResponse>()
        {
            @Override
            public void onItemClick(SMVVideoDetailsResponse item, View v)
            {
                //开启小视频播放列表
                mSelectIndex = mAdapter.getDataHolder().indexOf(item);
                mSelectVideoId = item.getInfo().getWeibo_id();

                //手动开启小视频列表播放
                AppConfig.get()
                        .setDoPlay(true)
                        .save();

                //复制一份当前数据传给播放页
                List<SMVVideoDetailsResponse> listDataNew = mAdapter.getDataHolder().getData();
                ArrayList<SMVVideoDetailsResponse> listData = new ArrayList<>(listDataNew);

                SMVVideoPlayActivity.start(getActivity(), mSelectIndex, listData);
            }
        });

        mListView.setAdapter(mAdapter);
        mPullToRefreshView.setPullCondition(new SimpleViewPullCondition(provideScrollingView()));
    }

    private void loadMoreViewer()
    {
        // Example: page is 2 and hasNext is 1, so page becomes 3 and a load-more for page 3 is
        // sent; if that request never reaches fillData, onRefreshComplete sets page back to 2.
        if (hasNext == 1)
        {
            page++;
            mLoadMorePending = true;
            requestData(true);
        } else
        {
            // With no more pages the footer spinner is stopped right away.
            FToast.show("没有更多数据了");
            onRefreshComplete();
        }
    }

    protected abstract void requestData(final boolean loadMore);

    /**
     * hasBlack 1 shows the privacy text and disables pulling; any other value hides it and
     * restores footer loading. The text is set in both cases.
     */
    public void setHasBlack(int hasBlack, String black_text)
    {
        tv_black.setText(black_text);
        if (hasBlack == 1)
        {
            tv_black.setVisibility(VISIBLE);
            mPullToRefreshView.setMode(PullToRefreshView.Mode.PULL_DISABLE);
        } else
        {
            tv_black.setVisibility(GONE);
            mPullToRefreshView.setMode(PullToRefreshView.Mode.PULL_FROM_FOOTER);
        }
    }

    /**
     * Called by subclasses on an OK result; a load-more appends and clears the pending flag so the
     * page is kept, while a first load replaces the list. hasNext is updated either way.
     */
    protected void fillData(boolean loadMore, List<SMVVideoDetailsResponse> listModel, int has_next)
    {
        if (loadMore)
        {
            mLoadMorePending = false;
            appendData(listModel);
        } else
        {
            updateData(listModel);
        }

        hasNext = has_next;
    }

    protected void appendData(List<SMVVideoDetailsResponse> listModel)
    {
        if (mAdapter != null)
        {
            mAdapter.getDataHolder().addData(listModel);
        }
    }

    protected void updateData(List<SMVVideoDetailsResponse> listModel)
    {
        if (mAdapter != null)
        {
            mAdapter.getDataHolder().setData(listModel);
        }
    }

    protected void onRefreshComplete()
    {
        // Runs after every request ends; a load-more still pending here never filled data, so its
        // page increment is undone.
        if (mLoadMorePending)
        {
            mLoadMorePending = false;
            page--;
        }
        if (mListView != null)
        {
            mPullToRefreshView.stopRefreshing();
        }
    }

    protected void updateVideoPlayCount(String videoId, String count)
    {
        // Finds the first item whose weibo ID equals videoId, sets its count and redraws that row;
        // videoId must not be null.
        if (mAdapter == null || mAdapter.getItemCount() == 0)
        {
            return;
        }
        int itemCount = mAdapter.getItemCount();
        for (int i = 0; i < itemCount; i++)
        {
            SMVVideoDetailsResponse model = (SMVVideoDetailsResponse) mAdapter.getDataHolder().get(i);
            if (model != null)
            {
                SMVVideoInfoModel info = model.getInfo();
                if (info != null)
                {
                    String weibo_id = info.getWeibo_id();
                    if (videoId.equals(weibo_id))
                    {
                        info.setVideo_count(count);
                        mAdapter.getDataHolder().updateData(i, model);
                        break;
                    }
                }
            }
        }
    }

    protected void removeVideo(String videoId)
    {
        // Does nothing when the ID is not in the list.
        int videoIndex = getVideoIndex(videoId);
        if (videoIndex == -1)
        {
            return;
        }

        mAdapter.getDataHolder().removeData(videoIndex);
    }

    /**
     * Linear search by weibo ID; returns the first match, or -1 when there is none or the adapter
     * is empty.
     */
    private int getVideoIndex(String videoId)
    {
        if (mAdapter == null || mAdapter.getItemCount() == 0)
        {
            return -1;
        }
        int itemCount = mAdapter.getItemCount();
        for (int i = 0; i < itemCount; i++)
        {
            SMVVideoDetailsResponse model = (SMVVideoDetailsResponse) mAdapter.getDataHolder().get(i);
            if (model != null && model.getInfo() != null)
            {
                String weibo_id = model.getInfo().getWeibo_id();
                if (videoId.equals(weibo_id))
                {
                    return i;
                }
            }
        }

        return -1;
    }

    @Override
    public void onActivityResumed(Activity activity)
    {
        updateItemVideo();
    }

    private void updateItemVideo()
    {
        // Runs only when a video was opened from this grid; any earlier detail request is
        // cancelled first.
        if (!TextUtils.isEmpty(mSelectVideoId) && mSelectIndex != -1)
        {
            cancelRequestDetail();
            mRequestHandler = SMVPlayInterface.requestVideoDetails(mSelectVideoId, new AppRequestCallback<SMVVideoDetailsResponse>()
            {
                @Override
                public void onSuccess()
                {
                    if (getActModel().isOk())
                    {
                        SMVVideoDetailsResponse currModel = (SMVVideoDetailsResponse) getActModel();
                        // Replaces the cell at the index remembered on tap with the fresh details.
                        mAdapter.getDataHolder().updateData(mSelectIndex, currModel);
                    }
                }

                @Override
                public void onFinish()
                {
                    super.onFinish();
                    // Success or not, the selection is cleared, so the refresh happens once per
                    // opened video.
                    mRequestHandler = null;
                    mSelectVideoId = null;
                    mSelectIndex = -1;
                }
            });
        }
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        // Cancels a pending detail request when the view leaves the window.
        cancelRequestDetail();
    }

    protected void cancelRequestDetail()
    {
        if (mRequestHandler != null)
        {
            mRequestHandler.cancel();
            mRequestHandler = null;
        }
    }

    //---------- override start ----------

    /**
     * 提供内容滚动视图
     */
    protected View provideScrollingView()
    {
        // The default gives the pull condition no scrolling view; an override is read once, in
        // setAdapter, during construction.
        return null;
    }
    //---------- override end ----------
}
