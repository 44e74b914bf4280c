/*
 * Chat row for a gift sent to the host, showing the gift message's own description. The bound data
 * must be a CustomMsgGift, or the cast throws.
 */
package com.raltedex.module_live.adapter.viewholder;

import android.view.ViewGroup;

import com.raltedex.live.model.custommsg.CustomMsgGift;
import com.raltedex.live.module.im.msg.CustomMsg;

/**
 * 送给主播的礼物
 */
public class MsgGiftCreaterViewHolder extends MsgViewHolder
{
    public MsgGiftCreaterViewHolder(int layoutId, ViewGroup parent)
    {
        super(layoutId, parent);
    }

    @Override
    protected CharSequence getContent(CustomMsg msg)
    {
        return ((CustomMsgGift) msg).getDesc();
    }
}
