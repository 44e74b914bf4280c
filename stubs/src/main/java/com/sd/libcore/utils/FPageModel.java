// Stand-in for the com.sd.libcore library: the page number of a paged list.
package com.sd.libcore.utils;

public class FPageModel
{
    private int mPage;

    /**
     * 1 for a refresh, the next page for a load-more.
     */
    public int getPageForRequest(boolean isLoadMore)
    {
        return isLoadMore ? mPage + 1 : 1;
    }

    public void updatePageOnSuccess(boolean isLoadMore, boolean hasNextPage)
    {
        mPage = isLoadMore ? mPage + 1 : 1;
    }
}
