/*
 * Lists a user's videos in a two-column grid, fetching each page for the subclass-supplied user ID
 * and passing results to the shared list logic.
 */
package com.raltedex.module_small_video.appview;

import android.content.Context;
import android.util.AttributeSet;

import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.live.module_smv_play.model.SMVVideoListResponse;
import com.raltedex.module_small_video.common.SMVCommonInterface;

/**
 * 作品列表
 */

public abstract class SVWorksVideoListView extends SVUserVideoListView
{
    public SVWorksVideoListView(Context context, AttributeSet attrs)
    {
        super(context, attrs, 2);
    }

    public abstract String getUserId();

    @Override
    protected void requestData(final boolean loadMore)
    {
        // Requests the base class's current page; an OK result goes to fillData, and onFinish
        // always calls onRefreshComplete to stop the spinner and roll back a load-more that filled
        // nothing.
        SMVCommonInterface.requestSmallVideoList(getUserId(), page, new AppRequestCallback<SMVVideoListResponse>()
        {
            @Override
            public void onSuccess()
            {
                if (getActModel().isOk())
                {
                    synchronized (SVWorksVideoListView.this)
                    {
                        fillData(loadMore, getActModel().getList(), getActModel().getHas_next());
                    }
                }
            }

            @Override
            public void onFinish()
            {
                super.onFinish();
                onRefreshComplete();
            }
        });
    }
}
