/*
 * Adds paged loading to the scrolling video view. Header and footer pulls, page changes and item
 * removals all lead into requestData, which takes a page number from the shared FPageHolder,
 * cancels any tracked request and hands off to the subclass's requestDataImpl. Subclasses report
 * their results back through getPageHolder and the data setters. The newest request handler is
 * kept so that a later request, or detaching from the window, can cancel it.
 */
package com.raltedex.live.module_smv_play.appview;

import android.content.Context;
import android.util.AttributeSet;

import com.raltedex.live.module.log.SMVPlayLogger;
import com.sd.lib.holder.page.FPageHolder;
import com.sd.lib.http.RequestHandler;
import com.sd.lib.log.FLogger;
import com.sd.lib.log.ext.FLogBuilder;
import com.sd.lib.pulltorefresh.PullToRefreshView;

import java.util.UUID;

public abstract class SMVRequestVideoScrollView extends SMVVideoScrollView
{
    private final FPageHolder mPageHolder = new FPageHolder();

    /**
     * Set by the first requestDataIfNeed call, so the initial load runs only once for each view.
     */
    private boolean mHasRequestData = false;

    /**
     * Handle of the newest request; it is null before any request and after cancelRequest.
     */
    private RequestHandler mRequestHandler;

    public SMVRequestVideoScrollView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        getPullToRefreshView().setOnRefreshCallback(new PullToRefreshView.OnRefreshCallback()
        {
            @Override
            public void onRefreshingFromHeader(PullToRefreshView view)
            {
                // A header pull reloads from the first page and replaces the list; a footer pull
                // asks for the next page and appends it.
                requestData(false);
            }

            @Override
            public void onRefreshingFromFooter(PullToRefreshView view)
            {
                requestData(true);
            }
        });
    }

    public final FPageHolder getPageHolder()
    {
        return mPageHolder;
    }

    @Override
    protected void onPageChanged(int position)
    {
        super.onPageChanged(position);
        loadMoreIfNeed(position);
    }

    @Override
    protected void onDataRemoved()
    {
        super.onDataRemoved();
        // Removing an item shortens the list, so the trigger point moves. For example, 10 items at
        // position 7 with one removed gives size 9 and target 7, which now loads more.
        loadMoreIfNeed(getCurrentPosition());
    }

    /**
     * Requests the next page once the current position reaches the second-to-last item.
     */
    private void loadMoreIfNeed(int position)
    {
        final int totalSize = getData().size();
        // Only an exact match triggers a load: with 10 items the target is 8. Lists of fewer than
        // two items give a negative target and never load more this way.
        final int lastPosition = totalSize - 2;
        FLogger.get(SMVPlayLogger.class).info(new FLogBuilder()
                .clazz(SMVVideoScrollView.class)
                .add("loadMoreIfNeed")
                .pair("totalSize", totalSize)
                .pair("targetPosition", lastPosition)
                .pair("currentPosition", position)
                .instance(this)
                .toString()
        );

        if (position == lastPosition)
        {
            requestData(true);
        }
    }

    public boolean requestDataIfNeed()
    {
        if (mHasRequestData)
        {
            return false;
        } else
        {
            mHasRequestData = true;
            requestData(false);
            return true;
        }
    }

    public void refreshData()
    {
        // The first call does the plain initial load; later calls instead ask the pull-to-refresh
        // view to start a header refresh, whose callback above maps to requestData(false).
        if (requestDataIfNeed() == false)
            getPullToRefreshView().startRefreshingFromHeader();
    }

    public final void requestData(boolean loadMore)
    {
        // When there are no more pages, a footer load is dropped, but the footer indicator is
        // still stopped so it does not keep spinning.
        if (loadMore && getPageHolder().hasNextPage() == false)
        {
            getPullToRefreshView().stopRefreshing();
            return;
        }

        final int page = getPageHolder().getPageForRequest(loadMore);
        // The page is read before cancelling, and after this at most one request is tracked in
        // mRequestHandler.
        cancelRequest();

        // A fresh uuid tags this request's log lines, here and in the subclass callbacks, so they
        // can be matched up.
        final String uuid = UUID.randomUUID().toString();
        FLogger.get(SMVPlayLogger.class).info(new FLogBuilder()
                .clazz(SMVVideoScrollView.class)
                .add("requestData")
                .pair("page", page)
                .pair("isLoadMore", loadMore)
                .pair("totalSize", getData().size())
                .pair("currentPosition", getCurrentPosition())
                .uuid(uuid)
                .instance(this)
                .toString()
        );
        mRequestHandler = requestDataImpl(page, loadMore, uuid);
    }

    private void cancelRequest()
    {
        if (mRequestHandler != null)
        {
            mRequestHandler.cancel();
            mRequestHandler = null;
        }
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        // A request still tracked when the view leaves the window is cancelled and its handle is
        // cleared.
        cancelRequest();
    }

    /**
     * Must start the request for the given page and return its handler so it can be cancelled
     * later; loadMore tells the subclass whether to append or replace.
     */
    protected abstract RequestHandler requestDataImpl(int page, boolean loadMore, String uuid);
}
