/*
 * A party tab that loads every party room in one unpaged request and hands the result to the
 * parent list. Header pull, footer pull and onRefreshAll all call requestData, differing only in
 * the refresh type they pass through. onFinish tells the parent that the request is over. The
 * preview tag is null for this tab.
 */
package com.raltedex.module_main.appview;

import android.content.Context;
import android.util.AttributeSet;

import com.raltedex.live.common.CommonInterface;
import com.raltedex.live.model.LiveRoomListModel;
import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.live.module_model.constant.LiveType;
import com.sd.lib.pulltorefresh.PullToRefreshView;

/**
 * 派对页卡：所有派对房间，头部的分类打开派对分类列表
 */
public class LiveTabPartyView extends LiveTabParentView
{
    public LiveTabPartyView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    public void onRefreshingFromHeader(PullToRefreshView view)
    {
        super.onRefreshingFromHeader(view);
        requestData(RENOVATE_SINGLE);
    }

    @Override
    public void onRefreshingFromFooter(PullToRefreshView view)
    {
        super.onRefreshingFromFooter(view);
        // 派对列表不分页
        requestData(RENOVATE_SINGLE);
    }

    @Override
    public void onRefreshAll()
    {
        super.onRefreshAll();
        requestData(RENOVATE_MULTIPLE);
    }

    private void requestData(final int renovateType)
    {
        // 分类id为0表示所有分类
        CommonInterface.requestIndexParty(0, new AppRequestCallback<LiveRoomListModel>()
        {
            @Override
            public void onSuccess()
            {
                if (getActModel().isOk())
                {
                    // The data is always bound as page 1, whichever pull started it, because the
                    // request takes no page number.
                    bindData(getActModel(), 1, renovateType);
                }
            }

            @Override
            public void onFinish()
            {
                super.onFinish();
                notifyRequestFinish();
            }
        });
    }

    @Override
    protected int getListType(boolean haveRecommend)
    {
        // Returns 2 when there is a recommended section and 1 otherwise, the same as the live tab.
        return haveRecommend ? 2 : 1;
    }

    /**
     * 1：分类打开派对列表
     */
    @Override
    protected int getCategoryType()
    {
        return LiveType.PARTY;
    }

    /**
     * 派对房间不预览
     */
    @Override
    protected String getPreviewTag()
    {
        return null;
    }

    @Override
    protected int getSpanCount()
    {
        return 2;
    }
}
