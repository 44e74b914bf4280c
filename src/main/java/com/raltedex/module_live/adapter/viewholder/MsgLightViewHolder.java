/*
 * Chat row for a light-up action: the sender's tags and nickname, followed by fixed text.
 */
package com.raltedex.module_live.adapter.viewholder;

import android.view.ViewGroup;

import com.raltedex.live.module.im.msg.CustomMsg;

/**
 * 点亮
 */
public class MsgLightViewHolder extends MsgViewHolder
{
    public MsgLightViewHolder(int layoutId, ViewGroup parent)
    {
        super(layoutId, parent);
    }

    @Override
    protected CharSequence getContent(CustomMsg msg)
    {
        return "点亮了";
    }
}
