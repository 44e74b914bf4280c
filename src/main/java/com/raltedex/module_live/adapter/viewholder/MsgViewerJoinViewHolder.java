/*
 * Chat row announcing that a viewer has entered: the sender's tags and nickname, followed by fixed
 * text.
 */
package com.raltedex.module_live.adapter.viewholder;

import android.view.ViewGroup;

import com.raltedex.live.module.im.msg.CustomMsg;

/**
 * 观众进入
 */
public class MsgViewerJoinViewHolder extends MsgViewHolder
{
    public MsgViewerJoinViewHolder(int layoutId, ViewGroup parent)
    {
        super(layoutId, parent);
    }

    @Override
    protected CharSequence getContent(CustomMsg msg)
    {
        return "来了";
    }
}
