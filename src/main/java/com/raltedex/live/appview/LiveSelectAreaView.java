/*
 * Shows a city picker: a grid of cities fetched from the server, a button holding the located
 * city, and an action to retry location. Each choice is written into the shared LiveFilterModel,
 * saved, and reported through Callback.onSelectFinish; taps on the blank area or content pane
 * report onClickEmpty. On construction it shows any cached city, shows the no-permission hint when
 * location permission is missing, and requests the city list. When the saved city matches a grid
 * entry, that entry is selected and the button gets its plain style; otherwise the button gets the
 * gradient style.
 */
package com.raltedex.live.appview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.raltedex.live.R;
import com.raltedex.live.adapter.SelectCityRecyclerAdapter;
import com.raltedex.live.common.CommonInterface;
import com.raltedex.live.databinding.ViewLiveSelectAreaBinding;
import com.raltedex.live.model.IndexSearch_areaActModel;
import com.raltedex.live.model.LiveFilterModel;
import com.raltedex.live.model.SelectCityModel;
import com.raltedex.live.module.common.event.EReceiveLocation;
import com.raltedex.live.module.common.map.baidu.BaiduMapManager;
import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.live.module_permission.checker.LocationPermissionChecker;
import com.sd.lib.adapter.callback.ItemClickCallback;
import com.sd.lib.eventbus.FEventObserver;
import com.sd.lib.utils.FCollectionUtil;
import com.sd.lib.utils.FViewUtil;
import com.sd.lib.utils.context.FResUtil;
import com.sd.lib.utils.extend.FDrawable;
import com.sd.libcore.view.FControlView;

import java.util.ArrayList;
import java.util.List;

public class LiveSelectAreaView extends FControlView
{
    private final ViewLiveSelectAreaBinding mBinding;
    private LiveFilterModel mFilterModel;
    /**
     * The adapter is built over this list. findCityIndex reads the adapter's data holder, not this
     * field.
     */
    private List<SelectCityModel> mModelList = new ArrayList<>();

    private SelectCityRecyclerAdapter mLocationAdapter;
    private final FEventObserver<EReceiveLocation> mEReceiveLocationObserver = new FEventObserver<EReceiveLocation>()
    {
        @Override
        public void onEvent(EReceiveLocation event)
        {
            // On a successful fix the button always shows the new city. The filter city is set and
            // saved only if it was empty, so an earlier choice is kept.
            if (event.success)
            {
                String city = BaiduMapManager.getInstance().getCity();
                if (TextUtils.isEmpty(getFilterModel().getCity()))
                {
                    getFilterModel().setCity(city).save();
                }
                mBinding.tvArea.setText(city);
            }
        }
    }.setLifecycle(this);

    private Callback mCallback;

    public LiveSelectAreaView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setContentView(R.layout.view_live_select_area);
        mBinding = ViewLiveSelectAreaBinding.bind(getContentView());
        initView();

        String city = BaiduMapManager.getInstance().getCity();
        if (!TextUtils.isEmpty(city))
        {
            mBinding.tvArea.setText(city);
        }
        updatePermissionState(new LocationPermissionChecker().hasPermission());
        requestData();
    }

    private void initView()
    {
        // The content pane takes 55% of the screen height. For example, a 2000 px screen gives
        // 1100 px.
        int height = (int) (FResUtil.getScreenHeight() * 0.55f);
        FViewUtil.setHeight(mBinding.llContent, height);
        // All four clicks go to onClick below.
        mBinding.tvArea.setOnClickListener(this);
        mBinding.viewEmpty.setOnClickListener(this);
        mBinding.llContent.setOnClickListener(this);
        mBinding.tvRefreshLocation.setOnClickListener(this);
        // 纵向，3列
        mBinding.rvArea.setGridLayoutManager(1, 3);
        // Transparent 15 dp dividers in both directions only space the cells apart.
        mBinding.rvArea.addDividerHorizontal(
                new FDrawable()
                        .size(FResUtil.dp2px(15))
                        .color(getResources().getColor(R.color.transparent)));
        mBinding.rvArea.addDividerVertical(
                new FDrawable()
                        .size(FResUtil.dp2px(15))
                        .color(getResources().getColor(R.color.transparent)));
        mLocationAdapter = new SelectCityRecyclerAdapter(mModelList, getActivity());
        mLocationAdapter.setItemClickCallback(new ItemClickCallback<SelectCityModel>()
        {
            @Override
            public void onItemClick(int position, SelectCityModel item, View view)
            {
                // A grid tap selects the item, saves its city into the filter, and then reports
                // the finished choice.
                mLocationAdapter.getSelectManager().performClick(item);
                getFilterModel().setCity(item.getCity()).save();
                if (mCallback != null)
                {
                    mCallback.onSelectFinish(getFilterModel());
                }
            }
        });
        mBinding.rvArea.setAdapter(mLocationAdapter);
    }

    /**
     * Re-applies styling from the saved city. When there is no match, only the button style
     * changes, and the grid's selection is left as it is.
     */
    public void refresh()
    {
        int index = findCityIndex(getFilterModel().getCity());
        if (index != -1)
        {
            mLocationAdapter.getSelectManager().setSelected(index, true);
            mBinding.tvArea.setBackground(getResources().getDrawable(R.drawable.video_category_shape));
            mBinding.tvArea.setTextColor(getResources().getColor(R.color.smv_share_title_color));
        } else
        {
            mBinding.tvArea.setBackground(getResources().getDrawable(R.drawable.res_layer_main_color_gradient_0_corner_l));
            mBinding.tvArea.setTextColor(getResources().getColor(R.color.white));
        }
    }

    /**
     * Loads once from LiveFilterModel.get() and keeps that instance, so every save in this view
     * goes through the same object.
     */
    public LiveFilterModel getFilterModel()
    {
        if (mFilterModel == null)
        {
            mFilterModel = LiveFilterModel.get();
        }
        return mFilterModel;
    }

    private void requestData()
    {
        // Requests cities for the filter's sex value. An ok response replaces the grid data and
        // preselects the saved city. Other outcomes leave the grid unchanged.
        CommonInterface.requestIndexSearch_area(getFilterModel().getSex(), new AppRequestCallback<IndexSearch_areaActModel>()
        {
            @Override
            public void onSuccess()
            {
                IndexSearch_areaActModel model = getActModel();
                if (model.isOk())
                {
                    List<SelectCityModel> list = model.getList();
                    mLocationAdapter.getDataHolder().setData(list);

                    String city = getFilterModel().getCity();
                    int index = findCityIndex(city);
                    if (index != -1)
                    {
                        mLocationAdapter.getSelectManager().setSelected(index, true);
                        mBinding.tvArea.setBackground(getResources().getDrawable(R.drawable.video_category_shape));
                        mBinding.tvArea.setTextColor(getResources().getColor(R.color.smv_share_title_color));
                    }
                }
            }

            @Override
            public void onFinish()
            {
                super.onFinish();
            }
        });
    }

    /**
     * A linear search for the first city equal to the argument. It returns -1 for a null city,
     * empty or null data, or no match. For example, cities [A, B, C] and B give 1.
     */
    private int findCityIndex(String city)
    {
        int result = -1;
        List<SelectCityModel> list = mLocationAdapter.getDataHolder().getData();
        if (!FCollectionUtil.isEmpty(list) && city != null)
        {
            for (int i = 0; i < list.size(); i++)
            {
                if (city.equals(list.get(i).getCity()))
                {
                    result = i;
                    break;
                }
            }
        }
        return result;
    }


    @Override
    public void onClick(View v)
    {
        super.onClick(v);
        // viewEmpty and llContent both report as blank-area clicks.
        if (v == mBinding.tvRefreshLocation)
        {
            refreshLocation();
        } else if (v == mBinding.tvArea)
        {
            clickArea();
        } else if (v == mBinding.viewEmpty)
        {
            clickEmpty();
        } else if (v == mBinding.llContent)
        {
            clickEmpty();
        }
    }

    private void clickEmpty()
    {
        if (mCallback != null)
        {
            mCallback.onClickEmpty();
        }
    }

    private void clickArea()
    {
        // Tapping the button always applies the gradient style and saves the button's current text
        // as the city.
        mBinding.tvArea.setBackground(getResources().getDrawable(R.drawable.res_layer_main_color_gradient_0_corner_l));
        mBinding.tvArea.setTextColor(getResources().getColor(R.color.white));

        String city = mBinding.tvArea.getText().toString();
        getFilterModel().setCity(city).save();

        // The grid follows that city: a matching entry is selected, and otherwise the selection is
        // cleared.
        int index = findCityIndex(city);
        if (index != -1)
        {
            mLocationAdapter.getSelectManager().setSelected(index, true);
        } else
        {
            mLocationAdapter.getSelectManager().clearSelected();
        }

        if (mCallback != null)
        {
            mCallback.onSelectFinish(getFilterModel());
        }
    }

    private void refreshLocation()
    {
        // When permission is granted, the hint is hidden and a location request starts. The
        // observer above updates the button when an EReceiveLocation event arrives. When
        // permission is denied, the hint is shown.
        new LocationPermissionChecker()
        {
            @Override
            protected void onGranted(List<String> list)
            {
                updatePermissionState(true);
                BaiduMapManager.getInstance().startLocation();
            }

            @Override
            protected void onDenied(List<String> list)
            {
                super.onDenied(list);
                updatePermissionState(false);
            }

            @Override
            protected String getTipsRationale(List<String> list)
            {
                // The rationale text given to the checker. It asks the user to enable location so
                // their position can be refreshed.
                return "为了刷新您的位置信息，我们需要开启定位来获取您的位置";
            }
        }.check();
    }

    private void updatePermissionState(boolean success)
    {
        if (success)
        {
            mBinding.tvNoPermission.setVisibility(View.GONE);
        } else
        {
            mBinding.tvNoPermission.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only one callback is held. Setting another replaces it, and null turns off both
     * notifications.
     */
    public void setCallback(Callback callback)
    {
        mCallback = callback;
    }

    public interface Callback
    {
        /**
         * 选择完成
         */
        void onSelectFinish(LiveFilterModel model);

        /**
         * 点击空白区域
         */
        void onClickEmpty();
    }
}
