/*
 * A chat row for a goods-bought message. Its content is the fixed text "购买了商品", whatever the
 * message holds.
 */
package com.raltedex.module_shop.adapter.viewholder;

import android.view.ViewGroup;

import com.raltedex.live.module.im.msg.CustomMsg;
import com.raltedex.module_live.adapter.viewholder.MsgViewHolder;

/**
 * 有人购买了商品
 */
public class MsgAuctionShopBuySucViewHolder extends MsgViewHolder
{
    public MsgAuctionShopBuySucViewHolder(int layoutId, ViewGroup parent)
    {
        super(layoutId, parent);
    }

    @Override
    protected CharSequence getContent(CustomMsg msg)
    {
        return "购买了商品";
    }
}
