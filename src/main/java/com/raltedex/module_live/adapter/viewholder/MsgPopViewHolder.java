/*
 * Chat row for a bullet-screen message, showing its description. The bound data must be a
 * CustomMsgPopMsg, or the cast throws.
 */
package com.raltedex.module_live.adapter.viewholder;

import android.view.ViewGroup;

import com.raltedex.live.model.custommsg.CustomMsgPopMsg;
import com.raltedex.live.module.im.msg.CustomMsg;

/**
 * 弹幕
 */
public class MsgPopViewHolder extends MsgViewHolder
{
    public MsgPopViewHolder(int layoutId, ViewGroup parent)
    {
        super(layoutId, parent);
    }

    @Override
    protected CharSequence getContent(CustomMsg msg)
    {
        return ((CustomMsgPopMsg) msg).getDesc();
    }
}
