/*
 * One entry of App_shop_mystoreActModel's list, exposed read-only through getters. id and goods_id
 * are separate keys: id points at the push record and goods_id at the goods, so they must not be
 * swapped.
 */
package com.raltedex.module_shop.model;

import java.util.List;

/**
 * 直播间推送的商品
 */
public class App_shop_mystoreItemModel
{
    /**
     * 推送记录id，删除推送时用
     */
    private String id;
    private String goods_id;
    private String name;
    /**
     * Holds image strings as received, possibly several per goods item.
     */
    private List<String> imgs;
    /**
     * Price is kept as the received string, so any arithmetic needs parsing first.
     */
    private String price;
    private String description;
    /**
     * 1外部链接商品（打开url），其他为平台商品
     */
    private int type;
    private String url;

    public String getId()
    {
        return id;
    }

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

    public String getDescription()
    {
        return description;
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
