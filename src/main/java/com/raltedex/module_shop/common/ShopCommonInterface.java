package com.raltedex.module_shop.common;

import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.module_shop.model.StoreInfoResponse;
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
        request.getParams()
                .put("ctl", "shop")
                .put("act", "store_info")
                .put("podcast_user_id", userId);
        request.execute(callback);
    }
}
