/*
 * A music search screen. Each edit to the keyword stops playback, resets paging and asks for page
 * one of the trimmed keyword, and an empty keyword clears the list instead. Results come back on a
 * stream callback tied to the business tag and are applied only when their keyword still matches
 * the current text, with later pages appended. The list view is created lazily and put in place of
 * a container in the layout. Pulling from the footer loads further pages, and header refresh is
 * turned off.
 */
package com.raltedex.live.module_music.smv.appview;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.raltedex.live.module_music.R;
import com.raltedex.live.module_music.databinding.MusicSmvViewSearchMusicBinding;
import com.raltedex.live.module_music.smv.business.SmvSelectMusicBusiness;
import com.raltedex.live.module_music.smv.model.SmvMusicListResponse;
import com.raltedex.live.module_music.smv.model.SmvMusicModel;
import com.sd.lib.holder.page.FPageHolder;
import com.sd.lib.pulltorefresh.PullToRefreshView;
import com.sd.lib.stream.FStream;
import com.sd.lib.stream.FStreamManager;
import com.sd.lib.utils.FKeyboardUtil;
import com.sd.lib.utils.FViewUtil;
import com.sd.libcore.view.FControlView;

import java.util.List;

public class SmvSearchMusicView extends FControlView
{
    private final SmvSelectMusicBusiness mBusiness;
    private final MusicSmvViewSearchMusicBinding mBinding;

    public SmvSearchMusicView(SmvSelectMusicBusiness business, Context context)
    {
        super(context, null);
        mBusiness = business;

        setContentView(R.layout.music_smv_view_search_music);
        mBinding = MusicSmvViewSearchMusicBinding.bind(getContentView());

        // Receives search results sent on this business object's stream tag.
        FStreamManager.getInstance().bindStream(mRequestSearchMusicCallback, this);
        getMusicListView().getPullToRefreshView().setPullCondition(mPullCondition);
        getMusicListView().getPullToRefreshView().setOnRefreshCallback(new PullToRefreshView.OnRefreshCallback()
        {
            @Override
            public void onRefreshingFromHeader(PullToRefreshView view)
            {
                // Header refresh is already blocked by the pull condition; if it starts anyway, it
                // is ended at once.
                view.stopRefreshing();
            }

            @Override
            public void onRefreshingFromFooter(PullToRefreshView view)
            {
                requestData(true);
            }
        });
        mBinding.etContent.addTextChangedListener(mTextWatcher);
    }

    private SmvMusicListView mMusicListView;

    /**
     * The first call builds the list view and puts it in place of the container, so every later
     * call returns that same instance.
     */
    private SmvMusicListView getMusicListView()
    {
        if (mMusicListView == null)
        {
            mMusicListView = new SmvMusicListView(mBusiness, getContext());
            FViewUtil.replaceView(mBinding.flContainerMusic, mMusicListView);
        }
        return mMusicListView;
    }

    /**
     * 显示或者隐藏键盘
     *
     * @param show
     */
    public void showKeyboard(boolean show)
    {
        if (show)
        {
            FKeyboardUtil.show(mBinding.etContent);
        } else
        {
            FKeyboardUtil.hide(mBinding.etContent);
        }
    }

    /**
     * 重置状态
     */
    public void reset()
    {
        // Setting empty text fires the text watcher. That stops the music, resets paging and
        // clears the list through the empty-keyword branch.
        mBinding.etContent.setText("");
    }

    private final FPageHolder mPageHolder = new FPageHolder();
    private final PullToRefreshView.PullCondition mPullCondition = new PullToRefreshView.PullCondition()
    {
        @Override
        public boolean canPullFromHeader(PullToRefreshView view)
        {
            return false;
        }

        @Override
        public boolean canPullFromFooter(PullToRefreshView view)
        {
            return getMusicListView().getData().size() > 0;
        }
    };

    private void requestData(boolean isLoadMore)
    {
        // When there is no next page, the footer spinner stops and no request is sent.
        if (isLoadMore && !mPageHolder.hasNextPage())
        {
            getMusicListView().getPullToRefreshView().stopRefreshing();
            return;
        }

        final String keyword = mBinding.etContent.getText().toString().trim();
        // An empty or blank keyword sends no search. The list is emptied with setData(null), which
        // also stops this list's track if it is playing.
        if (TextUtils.isEmpty(keyword))
        {
            getMusicListView().getPullToRefreshView().stopRefreshing();
            getMusicListView().setData(null);
            return;
        }

        // For a new keyword, the holder was reset just before this, so the request asks for the
        // first page.
        final int page = mPageHolder.getPageForRequest(isLoadMore);
        mBusiness.requestSearchMusic(keyword, page);
    }

    private final SmvSelectMusicBusiness.RequestSearchMusicCallback mRequestSearchMusicCallback = new SmvSelectMusicBusiness.RequestSearchMusicCallback()
    {
        @Override
        public Object getTagForStream(Class<? extends FStream> objClass)
        {
            return mBusiness.getTag();
        }

        @Override
        public void bsRequestSearchMusicFinish(SmvMusicListResponse response, String request_keyword, int request_page)
        {
            final String text = mBinding.etContent.getText().toString().trim();
            // Drops responses for keywords the user has already changed. For example, after typing
            // "a" and then "ab", the result for "a" is ignored.
            if (!TextUtils.isEmpty(request_keyword) && request_keyword.equals(text))
            {
                getMusicListView().getPullToRefreshView().stopRefreshing();

                if (response != null && response.isOk())
                {
                    // Any page above 1 is appended, and page 1 replaces the list.
                    final boolean isLoadMore = request_page > 1;
                    final List<SmvMusicModel> listData = response.getList();

                    mPageHolder.onSuccess(isLoadMore)
                            .setHasNextPage(response.getPage_info().hasNextPage())
                            .setHasData(listData)
                            .update();

                    if (isLoadMore)
                    {
                        getMusicListView().addData(listData);
                    } else
                    {
                        getMusicListView().setData(listData);
                    }
                }
            }
        }
    };

    private final TextWatcher mTextWatcher = new TextWatcher()
    {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after)
        {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count)
        {

        }

        @Override
        public void afterTextChanged(Editable s)
        {
            // 搜索了就停止音乐
            mBusiness.stopMusic();

            // Each edit starts paging over, so a new keyword never continues from the page
            // position of the old one.
            mPageHolder.reset();
            requestData(false);
        }
    };
}
