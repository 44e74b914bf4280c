/*
 * Lets the logged-in user tick several goods from their own store, with goods passed to start
 * already ticked, and posts the picks as a MerchantELiveGoods event. The flow is start, then
 * onCreate, then one store request. Its success fills mListModel and a multi-choice ListView with
 * rows in the same order. Confirm maps ticked positions back to models by index. An empty store
 * shows a toast and closes the screen. The picks are posted as the event, not returned as an
 * activity result.
 */
package com.raltedex.module_shop.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.raltedex.live.R;
import com.raltedex.live.common.AppRuntimeWorker;
import com.raltedex.live.module.common.activity.BaseActivity;
import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.module_merchant.event.MerchantELiveGoods;
import com.raltedex.module_shop.common.ShopCommonInterface;
import com.raltedex.module_shop.model.SellItemModel;
import com.raltedex.module_shop.model.StoreInfoResponse;
import com.sd.lib.eventbus.FEventBus;
import com.sd.lib.title.FTitle;
import com.sd.lib.utils.context.FToast;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择直播间推荐的商品（extra_goods：已经选中的商品）：从我的小店在售的商品里多选，确定后以MerchantELiveGoods发给创建页；小店里没有商品时提示后关闭
 */
public class SelectLiveRecommendGoodsActivity extends BaseActivity
{
    private FTitle mTitleView;
    private ListView mListView;
    /**
     * Models in list order. Row i of the list view is mListModel.get(i), and both confirm and the
     * pre-ticking rely on this.
     */
    private final List<SellItemModel> mListModel = new ArrayList<>();

    public static void start(Activity activity, List<SellItemModel> selected)
    {
        final Intent intent = new Intent(activity, SelectLiveRecommendGoodsActivity.class);
        if (selected != null)
        {
            // Copied into an ArrayList so the extra can be stored as a Serializable. When selected
            // is null the extra is left out and nothing is pre-ticked.
            intent.putExtra("extra_goods", new ArrayList<>(selected));
        }
        activity.startActivity(intent);
    }

    @Override
    protected View onCreateTitleView()
    {
        // Kept in a field so onCreate can set its title text.
        mTitleView = new FTitle(this);
        return mTitleView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_select_live_recommend_goods);
        mTitleView.getItemMiddle().textTop().setText("推荐商品");
        mListView = findViewById(R.id.lv_goods);
        findViewById(R.id.tv_confirm).setOnClickListener(this);
        // Only one request is made per screen, so mListModel is filled at most once and never
        // needs clearing.
        requestData();
    }

    @SuppressWarnings("unchecked")
    private void requestData()
    {
        ShopCommonInterface.requestStoreInfo(AppRuntimeWorker.getLoginUserID(), new AppRequestCallback<StoreInfoResponse>()
        {
            @Override
            public void onSuccess()
            {
                // A failed response leaves the list empty, so confirm does nothing.
                if (!getActModel().isOk())
                {
                    return;
                }
                final List<SellItemModel> list = getActModel().getList();
                // With nothing to choose, tell the user and close.
                if (list == null || list.isEmpty())
                {
                    FToast.show("小店里还没有商品");
                    finish();
                    return;
                }
                mListModel.addAll(list);
                final List<String> names = new ArrayList<>();
                for (SellItemModel item : list)
                {
                    // Rows read as name, two spaces, yen sign, price, for example "Tea  ¥ 12.5",
                    // in the same order as mListModel.
                    names.add(item.getName() + "  ¥ " + item.getPrice());
                }
                mListView.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_multiple_choice, names));
                // 之前选过的商品保持选中
                final List<SellItemModel> selected = (List<SellItemModel>) getIntent().getSerializableExtra("extra_goods");
                // Pre-ticking matches by id, not by object, so goods chosen earlier are found in
                // the freshly loaded list. Ids no longer in the store are skipped.
                if (selected != null)
                {
                    for (SellItemModel item : selected)
                    {
                        // Each selected item is compared with every store item. Every position
                        // with a matching id is ticked, so duplicate ids in the store are all
                        // ticked.
                        for (int i = 0; i < mListModel.size(); i++)
                        {
                            if (mListModel.get(i).getId().equals(item.getId()))
                            {
                                mListView.setItemChecked(i, true);
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v)
    {
        super.onClick(v);
        if (v.getId() == R.id.tv_confirm)
        {
            // Confirm is ignored until goods have loaded.
            if (mListModel.isEmpty())
            {
                return;
            }
            // Ticked rows are collected in list order, so the event follows the store order, not
            // the order in which rows were ticked.
            final List<SellItemModel> list = new ArrayList<>();
            for (int i = 0; i < mListModel.size(); i++)
            {
                if (mListView.isItemChecked(i))
                {
                    list.add(mListModel.get(i));
                }
            }
            // An empty selection is still posted before the screen closes.
            FEventBus.getDefault().post(new MerchantELiveGoods(list));
            finish();
        }
    }
}
