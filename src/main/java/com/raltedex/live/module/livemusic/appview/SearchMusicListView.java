package com.raltedex.live.module.livemusic.appview;

import android.content.Context;
import android.util.AttributeSet;

import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.live.module.livemusic.R;
import com.raltedex.live.module.livemusic.common.LiveMusicInterface;
import com.raltedex.live.module.livemusic.databinding.LmusicViewSearchMusicListBinding;
import com.raltedex.live.module.livemusic.model.MusicModel;
import com.raltedex.live.module.livemusic.model.Music_searchResponse;
import com.raltedex.live.module_model.http.BaseResponse;
import com.sd.lib.http.RequestHandler;
import com.sd.lib.pulltorefresh.PullToRefreshView;
import com.sd.lib.holder.page.FPageHolder;
import com.sd.libcore.view.FControlView;

/**
 * 搜索音乐的结果，上拉加载更多；下载的音乐同时保存到“我的音乐”
 */
public class SearchMusicListView extends FControlView
{
    private final LmusicViewSearchMusicListBinding mBinding;
    private final FPageHolder mPageHolder = new FPageHolder();
    private MusicListView.SelectCallback mSelectCallback;
    private RequestHandler mRequestHandler;
    private String mKeyword;

    public SearchMusicListView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setContentView(R.layout.lmusic_view_search_music_list);
        mBinding = LmusicViewSearchMusicListBinding.bind(getContentView());
        mBinding.viewMusicList.getPullToRefreshView().setMode(PullToRefreshView.Mode.PULL_FROM_FOOTER);
        mBinding.viewMusicList.getPullToRefreshView().setOnRefreshCallback(new PullToRefreshView.OnRefreshCallback()
        {
            @Override
            public void onRefreshingFromHeader(PullToRefreshView view)
            {
                view.stopRefreshing();
            }

            @Override
            public void onRefreshingFromFooter(PullToRefreshView view)
            {
                requestData(true);
            }
        });
        mBinding.viewMusicList.setCallback(new MusicListView.Callback()
        {
            @Override
            public void onClickDownload(MusicModel model)
            {
                LiveMusicInterface.requestMusic_add_music(model, new AppRequestCallback<BaseResponse>()
                {
                    @Override
                    public void onSuccess()
                    {
                    }
                });
            }

            @Override
            public void onClickSelect(MusicModel model)
            {
                if (mSelectCallback != null)
                {
                    mSelectCallback.onSelectMusic(model);
                }
            }

            @Override
            public boolean onLongClick(MusicModel model)
            {
                return false;
            }
        });
    }

    public void setSelectCallback(MusicListView.SelectCallback callback)
    {
        mSelectCallback = callback;
    }

    /**
     * 搜索关键字的第一页
     */
    public void search(String keyword)
    {
        mKeyword = keyword;
        mBinding.viewMusicList.setData(null);
        requestData(false);
    }

    private void requestData(final boolean isLoadMore)
    {
        if (isLoadMore && !mPageHolder.hasNextPage())
        {
            mBinding.viewMusicList.getPullToRefreshView().stopRefreshing();
            return;
        }
        if (mRequestHandler != null)
        {
            mRequestHandler.cancel();
        }
        mRequestHandler = LiveMusicInterface.requestMusic_search(mKeyword, mPageHolder.getPageForRequest(isLoadMore), new AppRequestCallback<Music_searchResponse>()
        {
            @Override
            public void onSuccess()
            {
                if (getActModel().isOk())
                {
                    mPageHolder.onSuccess(isLoadMore)
                            .setHasNextPage(getActModel().getPage_info() != null && getActModel().getPage_info().hasNextPage())
                            .setHasData(getActModel().getList())
                            .update();
                    if (isLoadMore)
                    {
                        mBinding.viewMusicList.appendData(getActModel().getList());
                    } else
                    {
                        mBinding.viewMusicList.setData(getActModel().getList());
                    }
                }
            }

            @Override
            public void onFinish()
            {
                super.onFinish();
                mBinding.viewMusicList.getPullToRefreshView().stopRefreshing();
            }
        });
    }
}
