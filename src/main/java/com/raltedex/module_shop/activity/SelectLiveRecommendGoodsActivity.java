package com.raltedex.module_shop.activity;

import android.app.Activity;
import android.content.Intent;

import com.raltedex.live.module.common.activity.BaseActivity;
import com.raltedex.module_shop.model.SellItemModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择直播间推荐的商品（extra_goods：已经选中的商品）
 */
public class SelectLiveRecommendGoodsActivity extends BaseActivity
{
    public static void start(Activity activity, List<SellItemModel> selected)
    {
        final Intent intent = new Intent(activity, SelectLiveRecommendGoodsActivity.class);
        if (selected != null)
        {
            intent.putExtra("extra_goods", new ArrayList<>(selected));
        }
        activity.startActivity(intent);
    }
}
