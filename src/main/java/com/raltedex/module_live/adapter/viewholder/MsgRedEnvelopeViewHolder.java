/*
 * Chat row announcing that a red envelope was sent: the sender's tags and nickname, followed by
 * fixed text.
 */
package com.raltedex.module_live.adapter.viewholder;

import android.view.ViewGroup;

import com.raltedex.live.module.im.msg.CustomMsg;

/**
 * 发红包
 */
public class MsgRedEnvelopeViewHolder extends MsgViewHolder
{
    public MsgRedEnvelopeViewHolder(int layoutId, ViewGroup parent)
    {
        super(layoutId, parent);
    }

    @Override
    protected CharSequence getContent(CustomMsg msg)
    {
        return "发了一个红包";
    }
}
