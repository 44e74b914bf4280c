/*
 * Chat row announcing that the host is back: the sender's tags and nickname from MsgViewHolder,
 * followed by fixed text.
 */
package com.raltedex.module_live.adapter.viewholder;

import android.view.ViewGroup;

import com.raltedex.live.module.im.msg.CustomMsg;

/**
 * 主播回来
 */
public class MsgCreaterComebackViewHolder extends MsgViewHolder
{
    public MsgCreaterComebackViewHolder(int layoutId, ViewGroup parent)
    {
        super(layoutId, parent);
    }

    @Override
    protected CharSequence getContent(CustomMsg msg)
    {
        return "主播回来了";
    }
}
