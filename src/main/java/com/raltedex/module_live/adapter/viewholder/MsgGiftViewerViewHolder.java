/*
 * Chat row for a gift sent to a viewer: the sender's tags and nickname, followed by fixed text.
 */
package com.raltedex.module_live.adapter.viewholder;

import android.view.ViewGroup;

import com.raltedex.live.module.im.msg.CustomMsg;

/**
 * 送给观众的礼物
 */
public class MsgGiftViewerViewHolder extends MsgViewHolder
{
    public MsgGiftViewerViewHolder(int layoutId, ViewGroup parent)
    {
        super(layoutId, parent);
    }

    @Override
    protected CharSequence getContent(CustomMsg msg)
    {
        return "送出了人气票";
    }
}
