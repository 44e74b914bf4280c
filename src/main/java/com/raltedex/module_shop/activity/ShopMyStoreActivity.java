/*
 * Shows the logged-in user's store goods in a pull-to-refresh list and opens a goods page when a
 * row is tapped. Each load happens at start and on each header pull. It requests store info,
 * refills the list through StoreSellActivity.showGoods, and stops the refresh indicator in
 * onFinish. The manage button opens StoreStatusActivity with the H5 url model from the cached init
 * data. The close row finishes the screen.
 */
package com.raltedex.module_shop.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.raltedex.live.common.AppRuntimeWorker;
import com.raltedex.live.databinding.ShopViewCreaterMyStoreBinding;
import com.raltedex.live.module.common.activity.BaseActivity;
import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.module_common.dao.InitActModelDao;
import com.raltedex.module_shop.common.ShopCommonInterface;
import com.raltedex.module_shop.model.SellItemModel;
import com.raltedex.module_shop.model.StoreInfoResponse;
import com.sd.lib.pulltorefresh.PullToRefreshView;
import com.sd.lib.utils.context.FToast;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的小店：在售的商品，点击打开商品页面；店铺管理打开店铺状态页，小店没开通时提示
 */
public class ShopMyStoreActivity extends BaseActivity implements AdapterView.OnItemClickListener
{
    private ShopViewCreaterMyStoreBinding mBinding;
    private ArrayAdapter<String> mAdapter;
    /**
     * Kept in step with mAdapter by showGoods, so a tapped position maps to its model.
     */
    private final List<SellItemModel> mListModel = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        mBinding = ShopViewCreaterMyStoreBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // Starts empty. Rows arrive only through showGoods after a request.
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        mBinding.lvStore.setAdapter(mAdapter);
        mBinding.lvStore.setOnItemClickListener(this);
        mBinding.llClose.setOnClickListener(this);
        mBinding.btnStore.setOnClickListener(this);
        mBinding.viewPullToRefresh.setOnRefreshCallback(new PullToRefreshView.OnRefreshCallback()
        {
            @Override
            public void onRefreshingFromHeader(PullToRefreshView view)
            {
                requestData();
            }

            @Override
            public void onRefreshingFromFooter(PullToRefreshView view)
            {
                // There is no paging, so a footer pull just ends the refresh.
                view.stopRefreshing();
            }
        });
        // The first load. Later loads come only from header pulls.
        requestData();
    }

    private void requestData()
    {
        ShopCommonInterface.requestStoreInfo(AppRuntimeWorker.getLoginUserID(), new AppRequestCallback<StoreInfoResponse>()
        {
            @Override
            public void onSuccess()
            {
                if (!getActModel().isOk())
                {
                    return;
                }
                // Any status other than 2, the value StoreStatusActivity treats as the open store,
                // shows a toast, but the goods list is still filled below.
                if (getActModel().getStore_status() != 2)
                {
                    FToast.show("您还未开通小店");
                }
                // Rows are replaced, not appended, so refreshes never duplicate goods. A null list
                // leaves the screen empty.
                StoreSellActivity.showGoods(getActModel().getList(), mListModel, mAdapter);
            }

            @Override
            public void onFinish()
            {
                super.onFinish();
                // Ends the pull indicator for both the first load and refreshes.
                mBinding.viewPullToRefresh.stopRefreshing();
            }
        });
    }

    @Override
    public void onClick(View v)
    {
        super.onClick(v);
        if (v == mBinding.llClose)
        {
            finish();
        } else if (v == mBinding.btnStore)
        {
            // Passes the cached init H5 model. StoreStatusActivity loads the open store's page
            // from it.
            StoreStatusActivity.start(this, InitActModelDao.query().getH5_url());
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // The logged-in user is passed as owner, since this list is always their own store.
        StoreSellActivity.openGoods(this, mListModel.get(position).getId(), AppRuntimeWorker.getLoginUserID());
    }
}
