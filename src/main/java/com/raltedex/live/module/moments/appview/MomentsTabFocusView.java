/*
 * Moments list tab that loads each page from requestFollowMomentsList, passing null as the first
 * argument and the parent's callback chosen by isLoadMore.
 */
package com.raltedex.live.module.moments.appview;

import android.content.Context;
import android.util.AttributeSet;

import com.raltedex.live.module.moments.common.MomentsInterface;

/**
 * 关注的人的动态
 */
public class MomentsTabFocusView extends MomentsListView
{
    public MomentsTabFocusView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    public void requestMomentsList(boolean isLoadMore, int page)
    {
        MomentsInterface.requestFollowMomentsList(null, page, getMomentsListAppRequestCallback(isLoadMore));
    }
}
