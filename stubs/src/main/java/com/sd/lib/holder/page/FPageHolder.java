// Stand-in for the com.sd.lib holder library: the page state of a paged list.
package com.sd.lib.holder.page;

import java.util.Collection;

/**
 * Pages start at 1. After a request succeeds:
 * {@code onSuccess(isLoadMore).setHasNextPage(..).setHasData(list).update()}.
 */
public class FPageHolder
{
    private int mCurrentPage;
    private boolean mHasNextPage = true;

    /**
     * 1 for a refresh, the page after the last loaded one for a load-more.
     */
    public int getPageForRequest(boolean isLoadMore)
    {
        return isLoadMore ? getPageForLoadMore() : getPageForRefresh();
    }

    public int getPageForRefresh()
    {
        return 1;
    }

    public synchronized int getPageForLoadMore()
    {
        return mCurrentPage + 1;
    }

    public synchronized boolean hasNextPage()
    {
        return mHasNextPage;
    }

    public synchronized void reset()
    {
        mCurrentPage = 0;
        mHasNextPage = true;
    }

    public Updater onSuccess(boolean isLoadMore)
    {
        return new Updater(isLoadMore);
    }

    /**
     * Called after each {@link Updater#update()}.
     */
    protected void onUpdate()
    {
    }

    public final class Updater
    {
        private final boolean mIsLoadMore;
        private boolean mHasNext = true;
        private boolean mHasData = true;

        private Updater(boolean isLoadMore)
        {
            mIsLoadMore = isLoadMore;
        }

        public Updater setHasNextPage(boolean hasNextPage)
        {
            mHasNext = hasNextPage;
            return this;
        }

        /**
         * Whether the page brought items; a refresh without items leaves no page loaded.
         */
        public Updater setHasData(Collection<?> list)
        {
            mHasData = list != null && !list.isEmpty();
            return this;
        }

        public void update()
        {
            synchronized (FPageHolder.this)
            {
                if (mIsLoadMore)
                {
                    if (mHasData)
                        mCurrentPage++;
                } else
                {
                    mCurrentPage = mHasData ? 1 : 0;
                }
                mHasNextPage = mHasNext;
            }
            onUpdate();
        }
    }
}
