/*
 * Builds the shop requests. Each static method creates a new PostRequest, puts a ctl and act pair
 * plus any ids, and executes it with the caller's callback. The callback's type parameter names
 * the response model to fill. Nothing is shared between calls, so they can run in any order.
 */
package com.raltedex.module_shop.common;

import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.live.module_model.http.BaseResponse;
import com.raltedex.module_shop.model.App_pai_user_open_goods_urlActModel;
import com.raltedex.module_shop.model.StoreInfoResponse;
import com.sd.lib.http.RequestHandler;
import com.sd.lib.http.impl.PostRequest;

/**
 * 小店接口
 */
public class ShopCommonInterface
{
    /**
     * 主播的小店信息
     */
    public static void requestStoreInfo(String userId, AppRequestCallback<StoreInfoResponse> callback)
    {
        final PostRequest request = new PostRequest();
        // The store is looked up by podcast_user_id. ComStreamStoreRecommendLauncherImpl passes
        // the logged-in user's id here to list that user's own goods.
        request.getParams()
                .put("ctl", "shop")
                .put("act", "store_info")
                .put("podcast_user_id", userId);
        request.execute(callback);
    }

    /**
     * 获取商品的跳转链接
     *
     * @param goodsId       商品id
     * @param podcastUserId 推送商品的主播id
     */
    public static RequestHandler requestShopGoodsUrl(String goodsId, String podcastUserId, AppRequestCallback<App_pai_user_open_goods_urlActModel> callback)
    {
        final PostRequest request = new PostRequest();
        request.getParams()
                .put("ctl", "pai_user")
                .put("act", "open_goods_url")
                .put("goods_id", goodsId)
                .put("podcast_user_id", podcastUserId);
        // Unlike the other two methods, this one returns the RequestHandler from execute, so the
        // caller can keep a reference to the request.
        return request.execute(callback);
    }

    /**
     * 申请开通店铺
     */
    public static void requestApplyStore(AppRequestCallback<BaseResponse> callback)
    {
        final PostRequest request = new PostRequest();
        request.getParams()
                .put("ctl", "shop")
                .put("act", "apply_store");
        request.execute(callback);
    }
}
