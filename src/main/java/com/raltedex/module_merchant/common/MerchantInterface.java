/*
 * Static helpers for the merchant goods endpoints. Each one builds a new form POST, with ctl and
 * act selecting the server action plus its arguments, and runs it with the caller's callback,
 * which receives the parsed response model.
 */
package com.raltedex.module_merchant.common;

import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.live.module_model.http.BaseResponse;
import com.raltedex.module_merchant.model.MerchantJoinShoppingResponse;
import com.raltedex.module_shop.model.App_shop_mystoreActModel;
import com.sd.lib.http.impl.PostRequest;

public class MerchantInterface
{
    //观众请求推送出的商品
    public static void requestViewPushGoods(String podcastUserId, AppRequestCallback<App_shop_mystoreActModel> callback)
    {
        // Each call builds its own request object, so calls never share parameters.
        PostRequest request = new PostRequest();
        request.getParams()
                .put("ctl", "shop")
                .put("act", "view_push_goods")
                .put("podcast_user_id", podcastUserId)
                .put("itype", "shop");
        request.execute(callback);
    }

    //主播请求推送出的商品
    public static void requestAnchorPushGoods(int page, String podcastUserId, AppRequestCallback<App_shop_mystoreActModel> callback)
    {
        PostRequest request = new PostRequest();
        // Unlike the viewer request, this one is paged by page and sends no itype.
        request.getParams()
                .put("ctl", "many_shop")
                .put("act", "anchor_push_goods")
                .put("page", page)
                .put("podcast_user_id", podcastUserId);
        request.execute(callback);
    }

    //点击购买商品
    public static void requestJoinShopping(String goodId, String podcastUserId, AppRequestCallback<MerchantJoinShoppingResponse> callback)
    {
        PostRequest request = new PostRequest();
        // The goods are always added with a quantity of 1, and the podcaster id is sent under
        // podcast_id rather than podcast_user_id.
        request.getParams()
                .put("ctl", "many_shop")
                .put("act", "join_shopping")
                .put("goods_id", goodId)
                .put("podcast_id", podcastUserId)
                .put("number", 1);
        request.execute(callback);
    }

    //删除推出的商品
    public static void requestRemoveGoods(String goodsId, AppRequestCallback<BaseResponse> callback)
    {
        PostRequest request = new PostRequest();
        // The goods id is sent under the key id.
        request.getParams()
                .put("ctl", "shop")
                .put("act", "del_push_goods")
                .put("id", goodsId)
                .put("itype", "shop");
        request.execute(callback);
    }

}
