/*
 * A music list for one category that loads its pages through the shared business object and shows
 * the results using the base list view. Pulling from the header reloads page one and pulling from
 * the footer loads the next page. Each request goes out through the business object. The result
 * comes back on a stream callback tied to the business tag, and only results for this view's
 * category id are applied. The first load runs each time the view is attached to a window.
 */
package com.raltedex.live.module_music.smv.appview;

import android.content.Context;

import com.raltedex.live.module_music.smv.business.SmvSelectMusicBusiness;
import com.raltedex.live.module_music.smv.model.SmvMusicListResponse;
import com.raltedex.live.module_music.smv.model.SmvMusicModel;
import com.sd.lib.holder.page.FPageHolder;
import com.sd.lib.pulltorefresh.PullToRefreshView;
import com.sd.lib.stream.FStream;
import com.sd.lib.stream.FStreamManager;

import java.util.List;

public class SmvMusicCategoryListView extends SmvMusicListView
{
    private final String mCategoryId;

    public SmvMusicCategoryListView(String categoryId, SmvSelectMusicBusiness business, Context context)
    {
        super(business, context);
        mCategoryId = categoryId;

        FStreamManager.getInstance().bindStream(mRequestMusicListCallback, this);
        // The field initializers for mPullCondition and mPageHolder run before this constructor
        // body, so both are already set here even though they are declared lower in the file.
        getPullToRefreshView().setPullCondition(mPullCondition);
        getPullToRefreshView().setOnRefreshCallback(new PullToRefreshView.OnRefreshCallback()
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

    private final FPageHolder mPageHolder = new FPageHolder();
    private final PullToRefreshView.PullCondition mPullCondition = new PullToRefreshView.PullCondition()
    {
        @Override
        public boolean canPullFromHeader(PullToRefreshView view)
        {
            return true;
        }

        @Override
        public boolean canPullFromFooter(PullToRefreshView view)
        {
            // Load-more is only offered once the list holds at least one item.
            return getData().size() > 0;
        }
    };

    private void requestData(boolean isLoadMore)
    {
        // When there is no next page, stop the footer spinner at once instead of sending a request
        // that would return nothing.
        if (isLoadMore && !mPageHolder.hasNextPage())
        {
            getPullToRefreshView().stopRefreshing();
            return;
        }

        final int page = mPageHolder.getPageForRequest(isLoadMore);
        getBusiness().requestMusicList(mCategoryId, page);
    }

    private final SmvSelectMusicBusiness.RequestMusicListCallback mRequestMusicListCallback = new SmvSelectMusicBusiness.RequestMusicListCallback()
    {
        @Override
        public Object getTagForStream(Class<? extends FStream> objClass)
        {
            return getBusiness().getTag();
        }

        @Override
        public void bsRequestMusicListFinish(SmvMusicListResponse response, String request_classified_id, int request_page)
        {
            // Drops results meant for other categories, which arrive because all category views
            // share the same stream tag.
            if (request_classified_id != null && request_classified_id.equals(mCategoryId))
            {
                getPullToRefreshView().stopRefreshing();

                if (response != null && response.isOk())
                {
                    // Any page above 1 is added to the end of the list. For example, page 2 is
                    // appended, while page 1 replaces the whole list.
                    final boolean isLoadMore = request_page > 1;
                    final List<SmvMusicModel> listData = response.getList();
                    mPageHolder.onSuccess(isLoadMore)
                            .setHasNextPage(response.getPage_info().hasNextPage())
                            .setHasData(listData)
                            .update();

                    if (isLoadMore)
                    {
                        addData(listData);
                    } else
                    {
                        setData(listData);
                    }
                }
            }
        }
    };

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // Reloads the first page on every attach, so a page that a ViewPager detaches and then
        // reattaches is fetched again.
        requestData(false);
    }
}
