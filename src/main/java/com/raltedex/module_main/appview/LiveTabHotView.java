/*
 * Lists live rooms on the hot tab. Pages are loaded through CommonInterface.requestHotIndex, and
 * each OK result goes to the parent's bindData along with the page and refresh type. A header pull
 * requests page 1, a footer pull requests getPage() + 1, and a refresh-all requests getPage()
 * again with renovate_type 1. Every request first cancels the previous in-flight one, so only the
 * latest can bind data. The remaining overrides configure the parent: video category, one span,
 * list types, rank display and preview tag.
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

public class LiveTabHotView extends LiveTabParentView
{
    private RequestHandler mRequestAllHandler;

    public LiveTabHotView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    public void onRefreshingFromHeader(PullToRefreshView view)
    {
        super.onRefreshingFromHeader(view);
        // renovate_type 0 marks an ordinary pull; only onRefreshAll passes 1.
        requestData(1, 0);
    }

    @Override
    public void onRefreshingFromFooter(PullToRefreshView view)
    {
        super.onRefreshingFromFooter(view);
        // Example: at page 3 a footer pull requests page 4 with type 0.
        requestData(getPage() + 1, 0);
    }

    @Override
    public void onRefreshAll()
    {
        super.onRefreshAll();
        requestData(getPage(), 1);
    }

    /**
     * page and renovate_type are captured by the callback, so bindData receives the values this
     * particular request was made with.
     */
    private void requestData(final int page, final int renovate_type)
    {
        cancelRefreshAllRequest();
        mRequestAllHandler = CommonInterface.requestHotIndex(page, 0, renovate_type, "", new AppRequestCallback<LiveRoomListModel>()
        {
            @Override
            public void onSuccess()
            {
                if (getActModel().isOk())
                {
                    bindData(getActModel(), page, renovate_type);
                }
            }

            @Override
            public void onFinish()
            {
                super.onFinish();
                // notifyRequestFinish runs when a request finishes, whether or not its model was
                // OK.
                notifyRequestFinish();
            }
        });
    }

    /**
     * The handle is cleared after cancelling, so a repeated call does nothing.
     */
    private void cancelRefreshAllRequest()
    {
        if (mRequestAllHandler == null)
        {
            return;
        }
        mRequestAllHandler.cancel();
        mRequestAllHandler = null;

    }

    @Override
    protected int getCategoryType()
    {
        return LiveType.VIDEO;
    }

    @Override
    protected int getSpanCount()
    {
        return 1;
    }

    @Override
    protected int getListType(boolean isCategory)
    {
        // Category lists use type 2; all other lists use type 1.
        if (isCategory)
        {
            return 2;
        }
        else
        {
            return 1;
        }
    }

    @Override
    protected boolean isDisplayRank()
    {
        return true;
    }

    @Override
    protected String getPreviewTag()
    {
        return "home_live";
    }
}
