/*
 * Chat row announcing that the host has stepped away: the sender's tags and nickname, followed by
 * fixed text.
 */
package com.raltedex.module_live.adapter.viewholder;

import android.view.ViewGroup;

import com.raltedex.live.module.im.msg.CustomMsg;

/**
 * 主播离开
 */
public class MsgCreaterLeaveViewHolder extends MsgViewHolder
{
    public MsgCreaterLeaveViewHolder(int layoutId, ViewGroup parent)
    {
        super(layoutId, parent);
    }

    @Override
    protected CharSequence getContent(CustomMsg msg)
    {
        return "主播离开一下，马上回来";
    }
}
