/*
 * Base view for a grid of video cells with pull-down refresh and pull-up load-more, where
 * subclasses send the actual request through requestData. init builds the grid, sends the first
 * requestData(false) during construction, and wires header pulls to reset page to 1 and footer
 * pulls to loadMoreViewer, which raises page only while hasNext is 1. Subclass callbacks return
 * results through fillData and end the pull with onRefreshComplete. updateVideoPlayCount and
 * removeVideo change single rows, found by weibo id.
 */
package com.raltedex.module_small_video.appview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.raltedex.live.R;
import com.raltedex.live.module_smv_play.model.SMVVideoDetailsResponse;
import com.raltedex.live.module_smv_play.model.SMVVideoInfoModel;
import com.raltedex.module_small_video.activity.SMVVideoPlayActivity;
import com.raltedex.module_small_video.adapter.SMVUserVideoAdapter;
import com.sd.lib.adapter.callback.ItemClickCallback;
import com.sd.lib.pulltorefresh.FPullToRefreshView;
import com.sd.lib.pulltorefresh.PullToRefreshView;
import com.sd.lib.pulltorefresh.pullcondition.SimpleViewPullCondition;
import com.sd.lib.utils.context.FResUtil;
import com.sd.lib.utils.context.FToast;
import com.sd.lib.views.FRecyclerView;
import com.sd.libcore.view.FControlView;

import java.util.ArrayList;
import java.util.List;

public abstract class SMVUserVideoListView extends FControlView
{
    private SMVUserVideoAdapter mAdapter;
    private FRecyclerView mListView;
    private FPullToRefreshView mPullToRefreshView;
    /**
     * The page most recently requested: it is set to 1 by a header pull and raised by 1 before
     * each load-more request.
     */
    protected int page = 1; // 页码
    /**
     * Copied from each response in fillData, and read by loadMoreViewer to decide whether a footer
     * pull sends a request.
     */
    protected int hasNext = 1; // 是否有下一页 1有 0没有
    protected int spanCount = 2;

    public SMVUserVideoListView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    public SMVUserVideoListView(Context context, AttributeSet attrs, int spanCount)
    {
        super(context, attrs);
        // This must be assigned before init, because initListView passes spanCount to the grid.
        this.spanCount = spanCount;
        init();
    }

    protected void init()
    {
        setContentView(R.layout.smv_view_user_video_list);

        mListView = findViewById(R.id.lv_content);
        mPullToRefreshView = findViewById(R.id.view_pull_to_refresh);

        initListView();

        // The first load is sent from the constructor, before the refresh callback below is
        // attached, and it replaces the list rather than appending to it.
        requestData(false);

        mPullToRefreshView.setOnRefreshCallback(new PullToRefreshView.OnRefreshCallback()
        {
            @Override
            public void onRefreshingFromHeader(PullToRefreshView view)
            {
                // page is reset to 1 before the replacing request, so the next load-more continues
                // from page 2.
                page = 1;
                requestData(false);
            }

            @Override
            public void onRefreshingFromFooter(PullToRefreshView view)
            {
                loadMoreViewer();
            }
        });

        mListView.addOnScrollListener(new RecyclerView.OnScrollListener()
        {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy)
            {
                super.onScrolled(recyclerView, dx, dy);
                Activity activity = getActivity();
                // On every scroll, looks up an optional mask view in the host activity and scrolls
                // it by the same dy; for example, a dy of 30 scrolls the mask's content by 30 as
                // well. Activities without this view are left alone.
                ImageView iv_content_mask = activity.findViewById(R.id.iv_content_mask);
                if (iv_content_mask == null)
                {
                    return;
                }
                iv_content_mask.scrollBy(0, dy);
            }
        });
    }

    /**
     * 初始化列表
     */
    private void initListView()
    {
        mListView.setGridLayoutManager(1, spanCount);
        RecyclerView.ItemDecoration decor = new RecyclerView.ItemDecoration()
        {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
            {
                super.getItemOffsets(outRect, view, parent, state);
                // The offset is 4.5dp on each side, so two neighbouring cells sit 9dp apart and
                // the outer cells sit 4.5dp from the edge.
                int space = FResUtil.dp2px(4.5f);
                outRect.set(space, space, space, space);
            }
        };
        mListView.addItemDecoration(decor);
        setAdapter();
    }

    /**
     * 为列表设置适配器
     */
    private void setAdapter()
    {
        mAdapter = new SMVUserVideoAdapter(getActivity());
        mAdapter.setItemClickCallback(new ItemClickCallback<SMVVideoDetailsResponse>()
        {
            @Override
            public void onItemClick(int position, SMVVideoDetailsResponse item, View view)
            {
                List<SMVVideoDetailsResponse> list = mAdapter.getDataHolder().getData();
                ArrayList<SMVVideoDetailsResponse> videoList = new ArrayList<>();
                videoList.addAll(list);
                SMVVideoPlayActivity.start(getActivity(), position, videoList);
            }
        });
        mListView.setAdapter(mAdapter);
        // provideScrollingView returns null here unless a subclass overrides it, and the pull
        // condition is built from whatever it returns.
        mPullToRefreshView.setPullCondition(new SimpleViewPullCondition(provideScrollingView()));
    }

    /**
     * 加载更多
     */
    private void loadMoreViewer()
    {
        // For example, after a response with has_next 0, the next footer pull sends no request,
        // shows a toast and stops the indicator at once; with has_next 1, page goes from 2 to 3
        // and an append request is sent.
        if (hasNext == 1)
        {
            page += 1;
            requestData(true);
        } else
        {
            FToast.show("没有更多数据了");
            onRefreshComplete();
        }
    }

    protected void fillData(boolean isLoadMore, List<SMVVideoDetailsResponse> list, int hasNext)
    {
        if (isLoadMore)
        {
            appendData(list);
        } else
        {
            updateData(list);
        }
        // hasNext is overwritten only here, so a failed request keeps the earlier value.
        this.hasNext = hasNext;
    }

    /**
     * 加载更多
     *
     * @param list
     */
    protected void appendData(List<SMVVideoDetailsResponse> list)
    {
        if (null != mAdapter)
        {
            mAdapter.getDataHolder().addData(list);
        }
    }

    /**
     * 刷新列表
     */
    protected void updateData(List<SMVVideoDetailsResponse> list)
    {
        if (null != mAdapter)
        {
            mAdapter.getDataHolder().setData(list);
        }
    }

    /**
     * 下拉刷新完成
     */
    protected void onRefreshComplete()
    {
        if (mListView != null)
        {
            mPullToRefreshView.stopRefreshing();
        }
    }

    /**
     * 更新视频播放次数
     */
    protected void updateVideoPlayCount(String serverId, String playCount)
    {
        // Scans the rows in order by weibo id, and serverId must not be null because equals is
        // called on it. Only the first match is updated and re-bound; an empty list or no match
        // leaves everything unchanged.
        if (mAdapter == null || mAdapter.getItemCount() == 0)
        {
            return;
        }
        int length = mAdapter.getItemCount();
        for (int i = 0; i < length; i++)
        {
            SMVVideoDetailsResponse data = (SMVVideoDetailsResponse) mAdapter.getDataHolder().get(i);
            if (data == null)
            {
                continue;
            }
            SMVVideoInfoModel model = data.getInfo();
            if (model == null)
            {
                continue;
            }
            if (serverId.equals(model.getWeibo_id()))
            {
                model.setVideo_count(playCount);
                mAdapter.getDataHolder().updateData(i, data);
                return;
            }
        }
    }

    /**
     * 删除视频
     *
     * @param smallVideoId
     */
    protected void removeVideo(String smallVideoId)
    {
        // getVideoIndex returns -1 for an empty list or when no row has this weibo id, in which
        // case nothing is removed; smallVideoId must not be null.
        int index = getVideoIndex(smallVideoId);
        if (index == -1)
        {
            return;
        }
        //从数据源中删除
        mAdapter.getDataHolder().removeData(index);
    }

    /**
     * 返回视频在列表的位置
     *
     * @param smallVideoId
     * @return
     */
    private int getVideoIndex(String smallVideoId)
    {
        if (mAdapter == null || mAdapter.getItemCount() == 0)
        {
            return -1;
        }
        int length = mAdapter.getItemCount();
        for (int i = 0; i < length; i++)
        {
            SMVVideoDetailsResponse data = (SMVVideoDetailsResponse) mAdapter.getDataHolder().get(i);
            if (data == null)
            {
                continue;
            }
            if (data.getInfo() == null)
            {
                continue;
            }
            // Rows with no data or no info are skipped, and the scan goes on.
            if (smallVideoId.equals(data.getInfo().getWeibo_id()))
            {
                return i;
            }
        }
        return -1;
    }

    protected abstract boolean subscribeVideoRemovedEvent();

    protected View provideScrollingView()
    {
        return null;
    }

    /**
     * Implementations request the current page and pass the result to fillData, then call
     * onRefreshComplete on success and on error.
     */
    protected abstract void requestData(boolean isLoadMore);

    @Override
    public void onActivityResumed(Activity activity)
    {
        // Each time the host activity resumes, a replacing reload is sent, in addition to the one
        // sent from init.
        requestData(false);
    }
}
