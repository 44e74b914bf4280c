/*
 * Reply to requestStoreInfo: a store status code, a rejection reason, and the goods on sale.
 * ComStreamStoreRecommendLauncherImpl reads only the list, after checking isOk.
 */
package com.raltedex.module_shop.model;

import com.raltedex.live.module_model.http.BaseResponse;

import java.util.List;

/**
 * 用户的店铺：状态和在售的商品
 */
public class StoreInfoResponse extends BaseResponse
{
    /**
     * 0未申请 1审核中 2已开通 3未通过
     */
    private int store_status;
    /**
     * 未通过的原因
     */
    private String reason;
    private List<SellItemModel> list;

    public int getStore_status()
    {
        return store_status;
    }

    public String getReason()
    {
        return reason;
    }

    public List<SellItemModel> getList()
    {
        return list;
    }
}
