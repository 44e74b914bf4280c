/*
 * Loads the recommend tab's rooms: a header pull asks for page 1, a footer pull asks for the page
 * after getPage(), and a refresh from the business asks for the current page again in multiple
 * mode. A successful result goes through bindData, and onFinish then calls notifyRequestFinish;
 * only one full-list request is pending at a time.
 */
package com.raltedex.module_main.appview;

import android.content.Context;
import android.util.AttributeSet;

import com.raltedex.live.common.CommonInterface;
import com.raltedex.live.model.LiveRoomListModel;
import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.live.module_model.constant.LiveType;
import com.sd.lib.http.RequestHandler;
import com.sd.lib.pulltorefresh.PullToRefreshView;

/**
 * 推荐主播页面
 */
public class LiveTabRecommendView extends LiveTabParentView
{
    private RequestHandler mRequestAllHandler;

    public LiveTabRecommendView(Context context, AttributeSet attrs)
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
        requestData(getPage() + 1, RENOVATE_SINGLE);
    }

    @Override
    public void onRefreshAll() {
        super.onRefreshAll();
        requestData(getPage(), RENOVATE_MULTIPLE);
    }

    /**
     * The previous full-list request is cancelled first so an older response cannot overwrite a
     * newer one; a response that is not ok binds nothing.
     */
    private void requestData(final int page, final int renovateType) {
        cancelRefreshAllRequest();
        mRequestAllHandler = CommonInterface.requestRecommendIndex(page, 0, renovateType, "", new AppRequestCallback<LiveRoomListModel>() {
            @Override
            public void onSuccess()
            {
                if (getActModel().isOk())
                {
                    bindData(getActModel(), page, renovateType);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                notifyRequestFinish();
            }
        });
    }

    private void cancelRefreshAllRequest()
    {
        if (mRequestAllHandler == null)
        {
            return;
        }
        mRequestAllHandler.cancel();
        mRequestAllHandler = null;
    }


    /**
     * Sent with the visible-room refresh: 2 when the recommend header showed room ids, 1
     * otherwise.
     */
    @Override
    protected int getListType(boolean haveRecommend)
    {
        if (haveRecommend) {
            return 2;
        } else {
            return 1;
        }
    }

    @Override
    protected int getCategoryType()
    {
        return LiveType.VIDEO;
    }

    @Override
    protected String getPreviewTag()
    {
        return "home_live";
    }

    /**
     * Two columns, which selects the 9dp side padding in the parent.
     */
    @Override
    protected int getSpanCount()
    {
        return 2;
    }
}
