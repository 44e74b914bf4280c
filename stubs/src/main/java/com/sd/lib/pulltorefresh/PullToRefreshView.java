// Stand-in for the com.sd.lib pulltorefresh library: a view that refreshes when pulled at its header or footer.
package com.sd.lib.pulltorefresh;

public interface PullToRefreshView
{
    void setMode(Mode mode);

    void setOnRefreshCallback(OnRefreshCallback callback);

    void setPullCondition(PullCondition condition);

    void startRefreshingFromHeader();

    void stopRefreshing();

    boolean isRefreshing();

    enum Mode
    {
        PULL_BOTH,
        PULL_FROM_HEADER,
        PULL_FROM_FOOTER,
        PULL_DISABLE
    }

    interface OnRefreshCallback
    {
        void onRefreshingFromHeader(PullToRefreshView view);

        void onRefreshingFromFooter(PullToRefreshView view);
    }

    /**
     * Asked before a pull starts, on top of the view's own check that its content is scrolled to the end.
     */
    interface PullCondition
    {
        boolean canPullFromHeader(PullToRefreshView view);

        boolean canPullFromFooter(PullToRefreshView view);
    }
}
