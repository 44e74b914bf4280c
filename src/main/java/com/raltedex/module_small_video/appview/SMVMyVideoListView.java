/*
 * Shows a video grid for the user id that UserModelDao returns. requestData asks for the current
 * page, and on an ok response passes the rows and the next-page flag to fillData while holding a
 * lock on this view. It uses the two-argument parent constructor, so the grid keeps the default
 * span of 2.
 */
package com.raltedex.module_small_video.appview;

import android.content.Context;
import android.util.AttributeSet;

import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.live.module_smv_play.model.SMVVideoListResponse;
import com.raltedex.module_common.dao.UserModelDao;
import com.raltedex.module_small_video.common.SMVCommonInterface;

/**
 * 个人视频列表
 */
public class SMVMyVideoListView extends SMVUserVideoListView
{

    public SMVMyVideoListView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    protected boolean subscribeVideoRemovedEvent()
    {
        return true;
    }

    @Override
    protected void requestData(final boolean isLoadMore)
    {
        SMVCommonInterface.requestSmallVideoList(UserModelDao.getUserId(), page, new AppRequestCallback<SMVVideoListResponse>()
        {
            @Override
            public void onSuccess()
            {
                if (getActModel().isOk())
                {
                    synchronized (SMVMyVideoListView.this)
                    {
                        fillData(isLoadMore, getActModel().getList(), getActModel().getHas_next());
                    }
                }
                // This runs whether or not the response was ok, so the pull indicator stops even
                // when the list is left unchanged.
                onRefreshComplete();
            }

            @Override
            public void onError(Exception e)
            {
                super.onError(e);
                onRefreshComplete();
            }
        });
    }
}
