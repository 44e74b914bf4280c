/*
 * Chat row for a mute notice: the sender's tags and nickname from MsgViewHolder, followed by fixed
 * text.
 */
package com.raltedex.module_live.adapter.viewholder;

import android.view.ViewGroup;

import com.raltedex.live.module.im.msg.CustomMsg;

/**
 * 禁言
 */
public class MsgForbidSendMsgViewHolder extends MsgViewHolder
{
    public MsgForbidSendMsgViewHolder(int layoutId, ViewGroup parent)
    {
        super(layoutId, parent);
    }

    @Override
    protected CharSequence getContent(CustomMsg msg)
    {
        return "被禁言了";
    }
}
