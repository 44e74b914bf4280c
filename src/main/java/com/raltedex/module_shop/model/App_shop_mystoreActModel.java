/*
 * Response holding the goods a streamer has pushed and the viewer's shopping cart: the item list,
 * the cart count and the cart page url. All of it is read only through getters.
 */
package com.raltedex.module_shop.model;

import com.raltedex.live.module_model.http.BaseResponse;

import java.util.List;

/**
 * 主播推送的商品列表，和观众的购物车
 */
public class App_shop_mystoreActModel extends BaseResponse
{
    private List<App_shop_mystoreItemModel> list;
    private int shopping_cart_num;
    private String shopping_cart_url;

    public List<App_shop_mystoreItemModel> getList()
    {
        return list;
    }

    public int getShopping_cart_num()
    {
        return shopping_cart_num;
    }

    public String getShopping_cart_url()
    {
        return shopping_cart_url;
    }
}
