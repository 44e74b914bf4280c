/*
 * Shows a pull-to-refresh list of system messages that loads pages from both the header and the
 * footer, and asks the server to mark this message type as read when it opens. Subclasses can
 * replace getTitleText, getMsgType, getListAdapter and requestData, and onCreate calls each of
 * them. Paging state lives in mPage and mHasNext, which are only updated by setPage once a page
 * arrives. A footer pull loads the next page only while mHasNext is true.
 */
package com.raltedex.live.module.msg.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.raltedex.live.module.common.activity.BaseActivity;
import com.raltedex.live.module.common.glide.RequestOptionsHeadImage;
import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.live.module.msg.R;
import com.raltedex.live.module.msg.common.MsgInterface;
import com.raltedex.live.module.msg.databinding.MsgItemHelperBinding;
import com.raltedex.live.module.msg.model.MsgSystemMessageResponse;
import com.raltedex.live.module.msg.model.SystemMessageBean;
import com.raltedex.live.module_model.http.BaseResponse;
import com.sd.lib.adapter.FSimpleRecyclerAdapter;
import com.sd.lib.adapter.viewholder.FRecyclerViewHolder;
import com.sd.lib.pulltorefresh.FPullToRefreshView;
import com.sd.lib.pulltorefresh.PullToRefreshView;
import com.sd.lib.title.FTitle;
import com.sd.lib.utils.FDateUtil;
import com.sd.lib.views.FRecyclerView;

import java.util.List;

/**
 * 系统消息（小助手）列表，打开时设为已读；别的消息列表（MsgUserMessageActivity）换掉标题、类型、适配器和请求
 */
public class MsgHelperActivity extends BaseActivity
{
    /**
     * 设置已读时系统消息的类型
     */
    private static final int MSG_TYPE_SYSTEM = 0;

    /**
     * Set in onCreateTitleView; onCreate uses it right after setContentView, so it must exist by
     * then.
     */
    private FTitle mTitleView;
    protected FPullToRefreshView mPullToRefreshView;
    /**
     * The last page that loaded successfully. It starts at 1, and a load-more asks for mPage + 1.
     */
    protected int mPage = 1;
    /**
     * False until the first page arrives, so a footer pull made before then just stops.
     */
    private boolean mHasNext;

    /**
     * Used by the request in this class; a subclass passes its own adapter to setPage.
     */
    private final FSimpleRecyclerAdapter<SystemMessageBean> mAdapter = new FSimpleRecyclerAdapter<SystemMessageBean>()
    {
        @Override
        public int getLayoutId(ViewGroup parent, int viewType)
        {
            return R.layout.msg_item_helper;
        }

        @Override
        public void onBindData(FRecyclerViewHolder<SystemMessageBean> holder, int position, SystemMessageBean model)
        {
            final MsgItemHelperBinding binding = MsgItemHelperBinding.bind(holder.itemView);
            binding.tvMsgHelperNickName.setText(model.getName());
            binding.tvMsgHelperContent.setText(model.getContent());
            binding.tvMsgHelperTime.setText(FDateUtil.formatDuringFrom(model.getCreate_time()));
            Glide.with(MsgHelperActivity.this).load(model.getIcon()).apply(new RequestOptionsHeadImage()).into(binding.ivMsgHelperHeadImage);
        }
    };

    public static void start(Activity activity)
    {
        // A null activity is ignored, so nothing is started.
        if (activity == null)
            return;
        activity.startActivity(new Intent(activity, MsgHelperActivity.class));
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
        setContentView(R.layout.com_base_view_pull_recycler);
        // The title is read through an overridable method, so subclasses must have their state
        // ready before calling super.onCreate.
        mTitleView.getItemMiddle().textTop().setText(getTitleText());

        final FRecyclerView recyclerView = findViewById(R.id.view_recycler);
        recyclerView.setLinearLayoutManager(RecyclerView.VERTICAL);
        // Goes through getListAdapter so that a subclass's adapter is the one attached to the
        // list.
        recyclerView.setAdapter(getListAdapter());

        mPullToRefreshView = findViewById(R.id.view_pull_to_refresh);
        mPullToRefreshView.setMode(PullToRefreshView.Mode.PULL_BOTH);
        mPullToRefreshView.setOnRefreshCallback(new PullToRefreshView.OnRefreshCallback()
        {
            @Override
            public void onRefreshingFromHeader(PullToRefreshView view)
            {
                requestData(false);
            }

            @Override
            public void onRefreshingFromFooter(PullToRefreshView view)
            {
                // With no next page, the footer indicator is stopped at once instead of being left
                // spinning.
                if (mHasNext)
                {
                    requestData(true);
                } else
                {
                    view.stopRefreshing();
                }
            }
        });

        // Loads page 1 and marks this type as read in parallel. The result of the read request is
        // ignored.
        requestData(false);
        MsgInterface.requestSetMsgRead(getMsgType(), new AppRequestCallback<BaseResponse>()
        {
            @Override
            public void onSuccess()
            {
            }
        });
    }

    protected String getTitleText()
    {
        return getString(R.string.msg_helper_title);
    }

    /**
     * 设置已读时消息的类型
     */
    protected int getMsgType()
    {
        return MSG_TYPE_SYSTEM;
    }

    protected RecyclerView.Adapter<?> getListAdapter()
    {
        return mAdapter;
    }

    /**
     * 请求第一页，或者下一页
     */
    protected void requestData(final boolean loadMore)
    {
        // A refresh always asks for page 1. A load-more asks for the page after mPage, for example
        // page 3 when mPage is 2. mPage only moves on success, so a failed load-more is retried
        // with the same page number.
        final int page = loadMore ? mPage + 1 : 1;
        MsgInterface.requestSystemMessage(page, new AppRequestCallback<MsgSystemMessageResponse>()
        {
            @Override
            public void onSuccess()
            {
                // A response that is not OK leaves the list and the paging state unchanged.
                if (getActModel().isOk())
                    setPage(mAdapter, loadMore, page, getActModel().getList(), getActModel().hasNextPage());
            }

            @Override
            public void onFinish()
            {
                // Runs after both success and failure, so the pull indicator always stops.
                super.onFinish();
                mPullToRefreshView.stopRefreshing();
            }
        });
    }

    /**
     * 一页数据到了：第一页换掉列表，下一页加在后面
     */
    protected <T> void setPage(FSimpleRecyclerAdapter<T> adapter, boolean loadMore, int page, List<T> list, boolean hasNext)
    {
        // A null list leaves everything unchanged. An empty list is still applied, so a refresh
        // that returns nothing clears the list.
        if (list == null)
            return;
        mPage = page;
        mHasNext = hasNext;
        // A load-more appends to the list, while a refresh replaces it.
        if (loadMore)
            adapter.getDataHolder().addData(list);
        else
            adapter.getDataHolder().setData(list);
    }
}
