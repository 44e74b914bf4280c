/*
 * Lists live rooms near the user, like the hot tab, but loads through
 * CommonInterface.requestNewVideo with a city and sex filter. A filter header view is placed first
 * in the head area. Its callback re-reads the filter through updateParams and then calls
 * onRefreshAll, which requests the current page with renovate_type 1. updateParams also runs on
 * every attach. When the saved filter has no city, the short city name from BaiduMapManager is
 * used instead. The first time the tab becomes visible, it asks for location permission and starts
 * location if permission is granted.
 */
package com.raltedex.module_main.appview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.raltedex.live.appview.LiveTabHeaderFilterView;
import com.raltedex.live.common.CommonInterface;
import com.raltedex.live.model.LiveFilterModel;
import com.raltedex.live.model.LiveRoomListModel;
import com.raltedex.live.module.common.map.baidu.BaiduMapManager;
import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.live.module_model.constant.LiveType;
import com.raltedex.live.module_permission.checker.LocationPermissionChecker;
import com.sd.lib.http.RequestHandler;
import com.sd.lib.pulltorefresh.PullToRefreshView;
import com.sd.lib.vlevel.FVisibleLevelItem;

import java.util.List;

/**
 * 同城界面
 */
public class LiveTabNearbyView extends LiveTabParentView
{

    private LiveTabHeaderFilterView mHeaderNearbyView;
    /**
     * Set only by updateParams, so both fields keep their defaults until the view is attached or
     * the filter changes.
     */
    private String mCity;
    private int mSex;

    private RequestHandler mRequestAllHandler;

    public LiveTabNearbyView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    /**
     * Example: a saved filter with an empty city falls back to BaiduMapManager's short city name,
     * while the sex value is taken from the filter as it is.
     */
    private void updateParams()
    {
        final LiveFilterModel model = LiveFilterModel.get();

        mSex = model.getSex();

        mCity = model.getCity();
        if (TextUtils.isEmpty(mCity))
        {
            mCity = BaiduMapManager.getInstance().getCityShort();
        }
    }

    @Override
    protected void createHeadView()
    {
        super.createHeadView();
        // Index 0 places the filter header before any head views the parent added.
        addHeadView(getHeaderNearbyView(), 0);
    }

    /**
     * Created lazily once and reused, so its callback is registered only one time.
     */
    public LiveTabHeaderFilterView getHeaderNearbyView()
    {
        if (mHeaderNearbyView == null)
        {
            mHeaderNearbyView = new LiveTabHeaderFilterView(getActivity(), null);
            mHeaderNearbyView.setCallback(new LiveTabHeaderFilterView.Callback()
            {
                @Override
                public void onRefreshCallback(LiveFilterModel model)
                {
                    // The callback's model argument is not used; updateParams reads
                    // LiveFilterModel.get() again before the refresh.
                    updateParams();
                    onRefreshAll();
                }
            });
        }
        return mHeaderNearbyView;
    }

    @Override
    public void onRefreshingFromHeader(PullToRefreshView view)
    {
        super.onRefreshingFromHeader(view);
        requestData(1, 0);
    }

    @Override
    public void onRefreshingFromFooter(PullToRefreshView view)
    {
        super.onRefreshingFromFooter(view);
        requestData(getPage() + 1, 0);
    }

    @Override
    public void onRefreshAll()
    {
        super.onRefreshAll();
        requestData(getPage(), 1);
    }

    private void requestData(final int page, final int renovate_type)
    {
        cancelRefreshAllRequest();
        // mCity and mSex are read when the request is made, so a filter change applies only to
        // requests that start afterwards.
        mRequestAllHandler = CommonInterface.requestNewVideo(page, renovate_type, mCity, mSex, new AppRequestCallback<LiveRoomListModel>()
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

    @Override
    public void onLevelItemVisibilityChanged(boolean visible, FVisibleLevelItem item)
    {
        super.onLevelItemVisibilityChanged(visible, item);
        if (visible)
        {
            // startLocation runs on every visible change, but the permission check happens only on
            // the first call.
            startLocation();
        }
    }

    private LocationPermissionChecker mPermissionChecker;

    private void startLocation()
    {
        // The checker and its check() call sit inside this null test, so later calls neither ask
        // for permission again nor restart location.
        if (mPermissionChecker == null)
        {
            mPermissionChecker =
                    new LocationPermissionChecker()
                    {
                        @Override
                        protected void onGranted(List<String> permissions)
                        {
                            // Location starts only after permission is granted; the city it yields
                            // is read later through updateParams.
                            BaiduMapManager.getInstance().startLocation();
                        }

                        @Override
                        protected String getTipsRationale(List<String> permissions)
                        {
                            return "为了查找附近的主播，我们需要获取您的位置信息";
                        }
                    };
            mPermissionChecker.check();
        }
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // Reloads the filter on every attach, so mCity and mSex are set before the parent's
        // refresh logic can run.
        updateParams();
    }

    @Override
    protected String getPreviewTag()
    {
        return "home_nearby";
    }

    @Override
    protected int getCategoryType()
    {
        return LiveType.VIDEO;
    }

    @Override
    protected int getSpanCount()
    {
        // Uses three spans, while the hot tab uses one.
        return 3;
    }

    @Override
    protected int getListType(boolean isCategory)
    {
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
    protected boolean isDisplayDistance()
    {
        // Enables distance display in the parent.
        return true;
    }
}
