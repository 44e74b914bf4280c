/*
 * An event carrying the goods chosen for a live room. It also gives their ids as one
 * comma-separated string.
 */
package com.raltedex.module_merchant.event;

import android.text.TextUtils;

import com.raltedex.module_shop.model.SellItemModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 选好了直播间推荐的商品
 */
public class MerchantELiveGoods
{
    /**
     * Stored as given. getVideoGoods reads it on every call.
     */
    public final List<SellItemModel> list;

    public MerchantELiveGoods(List<SellItemModel> list)
    {
        this.list = list;
    }

    /**
     * 商品id，逗号分隔，创建直播时提交
     */
    public String getVideoGoods()
    {
        final List<String> ids = new ArrayList<>();
        for (SellItemModel item : list)
        {
            ids.add(item.getId());
        }
        // For ids a, b and c this returns "a,b,c". An empty list gives an empty string.
        return TextUtils.join(",", ids);
    }
}
