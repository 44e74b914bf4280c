/*
 * Lists the user's saved music with paging: pulling down requests a fresh list that replaces the
 * shown items, pulling up appends the next page, and a long press asks before deleting an entry on
 * the server. The refresh callbacks call requestData, which asks LiveMusicInterface for the page
 * chosen by the FPageHolder, records whether another page exists, and sets or appends the list in
 * the embedded MusicListView. Attaching to a window starts a header refresh, so the list loads
 * when shown. Selecting a row forwards its model to the SelectCallback, if one is set.
 */
package com.raltedex.live.module.livemusic.appview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.live.module.livemusic.R;
import com.raltedex.live.module.livemusic.common.LiveMusicInterface;
import com.raltedex.live.module.livemusic.databinding.LmusicViewUserMusicListBinding;
import com.raltedex.live.module.livemusic.model.MusicModel;
import com.raltedex.live.module.livemusic.model.Music_user_musicResponse;
import com.raltedex.live.module_model.http.BaseResponse;
import com.sd.lib.dialogview.DialogConfirmView;
import com.sd.lib.dialogview.impl.FDialogConfirmView;
import com.sd.lib.pulltorefresh.PullToRefreshView;
import com.sd.lib.holder.page.FPageHolder;
import com.sd.libcore.view.FControlView;

/**
 * 我保存的音乐：下拉刷新、上拉加载更多，长按删除
 */
public class UserMusicListView extends FControlView
{
    private final LmusicViewUserMusicListBinding mBinding;
    /**
     * Paging state: it picks the page number for each request and remembers whether another page
     * exists; it is updated only after an ok response.
     */
    private final FPageHolder mPageHolder = new FPageHolder();
    private MusicListView.SelectCallback mSelectCallback;

    public UserMusicListView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setContentView(R.layout.lmusic_view_user_music_list);
        mBinding = LmusicViewUserMusicListBinding.bind(getContentView());
        mBinding.viewMusicList.getPullToRefreshView().setOnRefreshCallback(new PullToRefreshView.OnRefreshCallback()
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
        mBinding.viewMusicList.setCallback(new MusicListView.Callback()
        {
            @Override
            public void onClickDownload(MusicModel model)
            {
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
                showDeleteDialog(model);
                return true;
            }
        });
    }

    public void setSelectCallback(MusicListView.SelectCallback callback)
    {
        mSelectCallback = callback;
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // Starting a header refresh is what loads the data; the refresh callback above then calls
        // requestData(false), so every attach reloads the list.
        mBinding.viewMusicList.getPullToRefreshView().startRefreshingFromHeader();
    }

    private void requestData(final boolean isLoadMore)
    {
        // With no next page, a load-more request is skipped, but the footer refresh still has to
        // be stopped or its indicator would keep running.
        if (isLoadMore && !mPageHolder.hasNextPage())
        {
            mBinding.viewMusicList.getPullToRefreshView().stopRefreshing();
            return;
        }
        LiveMusicInterface.requestMusic_user_music(mPageHolder.getPageForRequest(isLoadMore), new AppRequestCallback<Music_user_musicResponse>()
        {
            @Override
            public void onSuccess()
            {
                // A response that is not ok leaves both the list and the paging state unchanged.
                if (getActModel().isOk())
                {
                    // A missing page_info counts as no next page, which makes later load-more
                    // requests stop at the check above.
                    mPageHolder.onSuccess(isLoadMore)
                            .setHasNextPage(getActModel().getPage_info() != null && getActModel().getPage_info().hasNextPage())
                            .setHasData(getActModel().getList())
                            .update();
                    // Load-more appends to the shown items, while a refresh replaces them.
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
                // Stopping here, not in onSuccess, means a response that is not ok also ends the
                // refresh.
                mBinding.viewMusicList.getPullToRefreshView().stopRefreshing();
            }
        });
    }

    private void showDeleteDialog(final MusicModel model)
    {
        final FDialogConfirmView dialog = new FDialogConfirmView(getActivity());
        dialog.setTextContent("确定删除" + model.getAudio_name() + "吗？");
        dialog.setCallback(new DialogConfirmView.Callback()
        {
            @Override
            public void onClickConfirm(View v, DialogConfirmView view)
            {
                super.onClickConfirm(v, view);
                // The row is removed only after the server replies ok; the paging state is not
                // touched by a delete.
                LiveMusicInterface.requestMusic_del_music(model.getAudio_id(), new AppRequestCallback<BaseResponse>()
                {
                    @Override
                    public void onSuccess()
                    {
                        if (getActModel().isOk())
                        {
                            mBinding.viewMusicList.removeData(model);
                        }
                    }
                });
            }
        });
        dialog.getDialoger().show();
    }
}
