/*
 * Shows the goods a given user sells and opens a web page for a goods item when its row is tapped.
 * start passes the owner's id. onCreate stores the id and requests store info, and each header
 * pull repeats the request. Two static helpers are shared with ShopMyStoreActivity. showGoods
 * keeps a model list and a string adapter in step, and openGoods asks the server for a goods url
 * and opens it in a web view without a title.
 */
package com.raltedex.module_shop.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.raltedex.live.activity.LiveWebViewActivity;
import com.raltedex.live.databinding.ActivityStoreSellBinding;
import com.raltedex.live.databinding.ShopViewUserhomeMystoreBinding;
import com.raltedex.live.module.common.activity.BaseActivity;
import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.module_shop.common.ShopCommonInterface;
import com.raltedex.module_shop.model.App_pai_user_open_goods_urlActModel;
import com.raltedex.module_shop.model.SellItemModel;
import com.raltedex.module_shop.model.StoreInfoResponse;
import com.sd.lib.pulltorefresh.FPullToRefreshView;
import com.sd.lib.pulltorefresh.PullToRefreshView;
import com.sd.lib.title.FTitle;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户的店铺：在售的商品，点击打开商品页面（extra_user_id，extra_head_image）
 */
public class StoreSellActivity extends BaseActivity implements AdapterView.OnItemClickListener
{
    private ShopViewUserhomeMystoreBinding mStoreBinding;
    private ArrayAdapter<String> mAdapter;
    private final List<SellItemModel> mListModel = new ArrayList<>();
    /**
     * Read once from the intent. Every request and goods page uses this owner.
     */
    private String mUserId;

    public static void start(Activity activity, String userId, String headImage)
    {
        final Intent intent = new Intent(activity, StoreSellActivity.class);
        intent.putExtra("extra_user_id", userId);
        intent.putExtra("extra_head_image", headImage);
        activity.startActivity(intent);
    }

    @Override
    protected View onCreateTitleView()
    {
        final FTitle title = new FTitle(this);
        // The title text is fixed, so no field keeps the title view.
        title.getItemMiddle().textTop().setText("店铺");
        return title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        final ActivityStoreSellBinding binding = ActivityStoreSellBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The store layout is inflated into the activity's container and attached at once, so only
        // its binding is kept.
        mStoreBinding = ShopViewUserhomeMystoreBinding.inflate(getLayoutInflater(), binding.flContainer, true);
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        mStoreBinding.lvStore.setAdapter(mAdapter);
        mStoreBinding.lvStore.setOnItemClickListener(this);
        mStoreBinding.viewPullToRefresh.setOnRefreshCallback(new PullToRefreshView.OnRefreshCallback()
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
        // Must be set before the first request. A missing extra leaves it null, and it is passed
        // on as is.
        mUserId = getIntent().getStringExtra("extra_user_id");
        requestData();
    }

    private void requestData()
    {
        ShopCommonInterface.requestStoreInfo(mUserId, new AppRequestCallback<StoreInfoResponse>()
        {
            @Override
            public void onSuccess()
            {
                // Only an OK response changes the list. Otherwise the earlier rows remain.
                if (getActModel().isOk())
                {
                    showGoods(getActModel().getList(), mListModel, mAdapter);
                }
            }

            @Override
            public void onFinish()
            {
                super.onFinish();
                // Ends the pull indicator for both the first load and refreshes.
                mStoreBinding.viewPullToRefresh.stopRefreshing();
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // The position indexes mListModel, which showGoods keeps in the same order as the adapter
        // rows.
        openGoods(this, mListModel.get(position).getId(), mUserId);
    }

    /**
     * 在售的商品（list 为空时清空）：每行是名字和价格
     */
    static void showGoods(List<SellItemModel> list, List<SellItemModel> models, ArrayAdapter<String> adapter)
    {
        // Both lists are cleared before refilling, so a second load of 3 items after 5 shows 3,
        // not 8.
        models.clear();
        adapter.clear();
        if (list != null)
        {
            models.addAll(list);
            // Iterating models rather than list keeps adapter row i matching models.get(i).
            for (SellItemModel item : models)
            {
                // The row text is the name, two spaces, a yen sign, then the price.
                adapter.add(item.getName() + "  ¥ " + item.getPrice());
            }
        }
    }

    /**
     * 打开店主 userId 的商品页面
     */
    static void openGoods(final Activity activity, String goodsId, String userId)
    {
        // The page url is fetched from the server for each goods and owner pair, and nothing is
        // cached.
        ShopCommonInterface.requestShopGoodsUrl(goodsId, userId, new AppRequestCallback<App_pai_user_open_goods_urlActModel>()
        {
            @Override
            public void onSuccess()
            {
                // Nothing opens unless the response is OK. The captured activity starts the web
                // page.
                if (getActModel().isOk())
                {
                    LiveWebViewActivity.startNotTitle(activity, getActModel().getUrl());
                }
            }
        });
    }
}
