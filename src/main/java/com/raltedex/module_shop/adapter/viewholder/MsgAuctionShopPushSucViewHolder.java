/*
 * A chat row for a goods-push message. Its content is the fixed text "推送了商品", whatever the message
 * holds.
 */
package com.raltedex.module_shop.adapter.viewholder;

import android.view.ViewGroup;

import com.raltedex.live.module.im.msg.CustomMsg;
import com.raltedex.module_live.adapter.viewholder.MsgViewHolder;

/**
 * 商品推送
 */
public class MsgAuctionShopPushSucViewHolder extends MsgViewHolder
{
    public MsgAuctionShopPushSucViewHolder(int layoutId, ViewGroup parent)
    {
        super(layoutId, parent);
    }

    @Override
    protected CharSequence getContent(CustomMsg msg)
    {
        return "推送了商品";
    }
}
