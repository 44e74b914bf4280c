/*
 * Response to the add-to-cart request; besides the BaseResponse fields it holds the cart item
 * count that the dialog shows on its badge.
 */
package com.raltedex.module_merchant.model;

import com.raltedex.live.module_model.http.BaseResponse;

/**
 * 加入购物车接口后返回
 */
public class MerchantJoinShoppingResponse extends BaseResponse
{
    private int shopping_cart_num;

    public int getShopping_cart_num()
    {
        return shopping_cart_num;
    }

    public void setShopping_cart_num(int shopping_cart_num)
    {
        this.shopping_cart_num = shopping_cart_num;
    }
}
