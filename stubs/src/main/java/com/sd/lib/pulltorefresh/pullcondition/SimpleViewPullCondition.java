// Stand-in for the com.sd.lib pulltorefresh library: allows a pull only where the given view is scrolled to its end.
package com.sd.lib.pulltorefresh.pullcondition;

import android.view.View;

import com.sd.lib.pulltorefresh.PullToRefreshView;

public class SimpleViewPullCondition implements PullToRefreshView.PullCondition
{
    private final View mView;

    public SimpleViewPullCondition(View view)
    {
        mView = view;
    }

    @Override
    public boolean canPullFromHeader(PullToRefreshView view)
    {
        return mView == null || !mView.canScrollVertically(-1);
    }

    @Override
    public boolean canPullFromFooter(PullToRefreshView view)
    {
        return mView == null || !mView.canScrollVertically(1);
    }
}
