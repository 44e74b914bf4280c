/*
 * Shows top-level comments in a pull-to-refresh RecyclerView. A header pull calls
 * requestData(false) and a footer pull calls requestData(true). The host then returns results
 * through setData, addData, insertReplyData or removeData and ends the spinner with
 * stopRefreshing. The adapter is created lazily and linked to this view's holder, so row events
 * and refresh requests reach one Callback, which extends the adapter's Callback.
 */
package com.raltedex.live.module_smv_play.appview.details.comment;

import android.content.Context;
import android.util.AttributeSet;

import com.raltedex.live.module_smv_play.R;
import com.raltedex.live.module_smv_play.adapter.SMVVideoCommentListAdapter;
import com.raltedex.live.module_smv_play.databinding.SmvViewVideoCommentListBinding;
import com.raltedex.live.module_smv_play.model.SMVVideoCommentModel;
import com.sd.lib.holder.proxy.FProxyHolder;
import com.sd.lib.holder.proxy.ProxyHolder;
import com.sd.lib.pulltorefresh.PullToRefreshView;
import com.sd.libcore.view.FViewGroup;

import java.util.List;

/**
 * 评论列表
 */
public class SMVVideoCommentListView extends FViewGroup {
    private final SmvViewVideoCommentListBinding mBinding;
    private final ProxyHolder<Callback> mCallbackHolder = new FProxyHolder<>(Callback.class);
    private SMVVideoCommentListAdapter mAdapter;

    public SMVVideoCommentListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setContentView(R.layout.smv_view_video_comment_list);
        mBinding = SmvViewVideoCommentListBinding.bind(getContentView());

        mBinding.viewPullRefresh.setOnRefreshCallback(new PullToRefreshView.OnRefreshCallback() {
            @Override
            public void onRefreshingFromHeader(PullToRefreshView view) {
                mCallbackHolder.get().requestData(false);
            }

            @Override
            public void onRefreshingFromFooter(PullToRefreshView view) {
                mCallbackHolder.get().requestData(true);
            }
        });

        // getAdapter creates the adapter on first use and links its callbacks to this view's
        // holder.
        mBinding.rvContent.setAdapter(getAdapter());
    }

    public void setCallback(Callback callback) {
        mCallbackHolder.set(callback);
    }

    /**
     * 是否有数据
     *
     * @return
     */
    public boolean hasData() {
        return getAdapter().getDataHolder().size() > 0;
    }

    /**
     * 设置作者用户id
     *
     * @param authorId
     */
    public void setAuthorId(String authorId) {
        getAdapter().setAuthorId(authorId);
    }

    private SMVVideoCommentListAdapter getAdapter() {
        // Lazy creation means addChild links the holders exactly once, however often getAdapter is
        // called.
        if (mAdapter == null) {
            mAdapter = new SMVVideoCommentListAdapter();
            mAdapter.mCallbackHolder.addChild(mCallbackHolder);
        }
        return mAdapter;
    }

    /**
     * 设置数据
     *
     * @param list
     */
    public void setData(List<SMVVideoCommentModel> list) {
        getAdapter().getDataHolder().setData(list);
        // Only setData refreshes the state layout's empty display; addData, insertReplyData and
        // removeData leave it as it was.
        mBinding.viewStateLayout.autoEmpty();
    }

    /**
     * 添加数据
     *
     * @param list
     */
    public void addData(List<SMVVideoCommentModel> list) {
        getAdapter().getDataHolder().addData(list);
    }

    /**
     * 插入回复
     *
     * @param replyModel
     */
    public void insertReplyData(SMVVideoCommentModel replyModel) {
        getAdapter().getDataHolder().addData(0, replyModel);
        // Scrolls to the top so the reply just inserted at position 0 is visible.
        mBinding.rvContent.smoothScrollToPosition(0);
    }

    /**
     * 删除数据
     *
     * @param targetModel
     */
    public void removeData(SMVVideoCommentModel targetModel) {
        getAdapter().getDataHolder().removeData(targetModel);
    }

    public void stopRefreshing() {
        // The host must call this once data or an error arrives, or the header or footer keeps
        // showing as refreshing.
        mBinding.viewPullRefresh.stopRefreshing();
    }

    public interface Callback extends SMVVideoCommentListAdapter.Callback {
        /**
         * 请求数据
         *
         * @param loadMore
         */
        void requestData(boolean loadMore);
    }
}
