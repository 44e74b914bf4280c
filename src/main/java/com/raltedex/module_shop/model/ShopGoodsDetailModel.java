/*
 * Goods carried by a CustomMsgShopPush message. It has the same fields as
 * App_shop_mystoreItemModel except the push record id and description, and all of them are
 * read-only.
 */
package com.raltedex.module_shop.model;

import java.util.List;

/**
 * 推送消息里的商品
 */
public class ShopGoodsDetailModel
{
    private String goods_id;
    private String name;
    private List<String> imgs;
    /**
     * Price stays a string as received, so compute with it only after parsing.
     */
    private String price;
    /**
     * 1外部链接商品（打开url），其他为平台商品
     */
    private int type;
    private String url;

    public String getGoods_id()
    {
        return goods_id;
    }

    public String getName()
    {
        return name;
    }

    public List<String> getImgs()
    {
        return imgs;
    }

    public String getPrice()
    {
        return price;
    }

    public int getType()
    {
        return type;
    }

    public String getUrl()
    {
        return url;
    }
}
