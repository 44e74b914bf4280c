/*
 * A home tab listing live rooms, filled through LiveTabParentView's bindData from a paged request.
 * A header pull reloads page 1, a footer pull asks for the next page, and onRefreshAll reloads the
 * current page with the multiple refresh type. Each of these goes through requestData, which first
 * cancels any request still held. The hooks at the end give the parent the list type, the
 * category, the preview tag and a span count of two.
 */
package com.raltedex.module_main.appview;

import android.content.Context;
import android.util.AttributeSet;

import com.raltedex.live.common.CommonInterface;
import com.raltedex.live.model.LiveRoomListModel;
import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.live.module_model.constant.LiveType;
import com.raltedex.module_main.room.RoomPreviewTag;
import com.sd.lib.http.RequestHandler;
import com.sd.lib.pulltorefresh.PullToRefreshView;

/**
 * 主页页卡：所有正在直播的房间，最新开播的在前
 */
public class LiveTabLiveView extends LiveTabParentView
{
    /**
     * The latest list request, kept so that a new request can cancel it first.
     */
    private RequestHandler mRequestAllHandler;

    public LiveTabLiveView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    public void onRefreshingFromHeader(PullToRefreshView view)
    {
        super.onRefreshingFromHeader(view);
        requestData(1, RENOVATE_SINGLE);
    }

    @Override
    public void onRefreshingFromFooter(PullToRefreshView view)
    {
        super.onRefreshingFromFooter(view);
        // getPage() is the page the parent holds, so if it is 3 the footer asks for page 4.
        requestData(getPage() + 1, RENOVATE_SINGLE);
    }

    @Override
    public void onRefreshAll()
    {
        super.onRefreshAll();
        requestData(getPage(), RENOVATE_MULTIPLE);
    }

    private void requestData(final int page, final int renovateType)
    {
        // Cancels the previous request so that only the latest one is in flight.
        cancelRefreshAllRequest();
        mRequestAllHandler = CommonInterface.requestNewVideo(page, renovateType, "", 0, new AppRequestCallback<LiveRoomListModel>()
        {
            @Override
            public void onSuccess()
            {
                // A reply that is not ok binds nothing, but onFinish still tells the parent that
                // the request has ended.
                if (getActModel().isOk())
                {
                    bindData(getActModel(), page, renovateType);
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

    private void cancelRefreshAllRequest()
    {
        if (mRequestAllHandler != null)
        {
            mRequestAllHandler.cancel();
            mRequestAllHandler = null;
        }
    }

    @Override
    protected int getListType(boolean haveRecommend)
    {
        // Returns 2 when there is a recommended section and 1 otherwise. The values go to the
        // parent as they stand.
        return haveRecommend ? 2 : 1;
    }

    @Override
    protected int getCategoryType()
    {
        return LiveType.VIDEO;
    }

    @Override
    protected String getPreviewTag()
    {
        return RoomPreviewTag.HOME_LIVE;
    }

    @Override
    protected int getSpanCount()
    {
        return 2;
    }
}
