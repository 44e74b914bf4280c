/*
 * An on-sale goods item with id, name and price. ComStreamStoreRecommendLauncherImpl reads id and
 * name. Being Serializable, it can go into Intent extras or a Bundle, and setId is its only
 * setter.
 */
package com.raltedex.module_shop.model;

import java.io.Serializable;

/**
 * 店铺在售的商品，主播选出来在直播间推荐的商品
 */
public class SellItemModel implements Serializable
{
    private String id;
    private String name;
    private String price;

    public String getId()
    {
        return id;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public String getName()
    {
        return name;
    }

    public String getPrice()
    {
        return price;
    }
}
