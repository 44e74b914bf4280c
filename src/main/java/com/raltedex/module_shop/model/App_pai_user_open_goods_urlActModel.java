/*
 * Response model for requestShopGoodsUrl, adding only the goods jump url to BaseResponse.
 */
package com.raltedex.module_shop.model;

import com.raltedex.live.module_model.http.BaseResponse;

/**
 * 商品的跳转链接
 */
public class App_pai_user_open_goods_urlActModel extends BaseResponse
{
    private String url;

    public String getUrl()
    {
        return url;
    }
}
