/*
 * Shows another user's videos in a three-column grid; subclasses supply the user id through
 * getUserId. The parent constructor already calls requestData and provideScrollingView, so
 * getUserId runs before any subclass field is assigned and must not depend on one.
 * provideScrollingView gives the parent the host activity's lsv view for its pull condition.
 */
package com.raltedex.module_small_video.appview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.raltedex.live.R;
import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.live.module_smv_play.model.SMVVideoListResponse;
import com.raltedex.module_small_video.common.SMVCommonInterface;

public abstract class SMVOtherVideoListView extends SMVUserVideoListView
{
    public SMVOtherVideoListView(Context context, AttributeSet attrs)
    {
        super(context, attrs, 3);
    }

    @Override
    protected boolean subscribeVideoRemovedEvent()
    {
        return true;
    }

    public abstract String getUserId();

    @Override
    protected void requestData(final boolean isLoadMore)
    {
        SMVCommonInterface.requestSmallVideoList(getUserId(), page, new AppRequestCallback<SMVVideoListResponse>()
        {
            @Override
            public void onSuccess()
            {
                if (getActModel().isOk())
                {
                    synchronized (SMVOtherVideoListView.this)
                    {
                        fillData(isLoadMore, getActModel().getList(), getActModel().getHas_next());
                    }
                }
                onRefreshComplete();
            }

            @Override
            public void onError(Exception e)
            {
                super.onError(e);
                // This runs after the base error handling, so a failed request still stops the
                // pull indicator and the list stays as it was.
                onRefreshComplete();
            }
        });
    }

    @Override
    protected View provideScrollingView()
    {
        return getActivity().findViewById(R.id.lsv);
    }
}
