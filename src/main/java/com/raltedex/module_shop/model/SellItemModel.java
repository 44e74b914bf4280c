package com.raltedex.module_shop.model;

import java.io.Serializable;

/**
 * 主播选出来在直播间推荐的商品
 */
public class SellItemModel implements Serializable
{
    private String id;

    public String getId()
    {
        return id;
    }

    public void setId(String id)
    {
        this.id = id;
    }
}
