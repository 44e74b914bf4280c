/*
 * Chat row announcing that a member has entered: the sender's tags and nickname, followed by fixed
 * text.
 */
package com.raltedex.module_live.adapter.viewholder;

import android.view.ViewGroup;

import com.raltedex.live.module.im.msg.CustomMsg;

/**
 * 会员进入
 */
public class MsgProViewerJoinViewHolder extends MsgViewHolder
{
    public MsgProViewerJoinViewHolder(int layoutId, ViewGroup parent)
    {
        super(layoutId, parent);
    }

    @Override
    protected CharSequence getContent(CustomMsg msg)
    {
        return "（会员）来了";
    }
}
