/*
 * Moments list tab that loads each page from requestAllMomentsList; the parent supplies the page
 * number and a callback chosen by isLoadMore.
 */
package com.raltedex.live.module.moments.appview;

import android.content.Context;
import android.util.AttributeSet;

import com.raltedex.live.module.moments.common.MomentsInterface;

/**
 * 全部动态
 */
public class MomentsTabNearbyView extends MomentsListView
{
    public MomentsTabNearbyView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    public void requestMomentsList(boolean isLoadMore, int page)
    {
        MomentsInterface.requestAllMomentsList(page, getMomentsListAppRequestCallback(isLoadMore));
    }
}
