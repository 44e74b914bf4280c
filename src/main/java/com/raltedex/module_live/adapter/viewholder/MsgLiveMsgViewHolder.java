/*
 * Chat row for a live room notice, showing the message's own description. The bound data must be a
 * CustomMsgLiveMsg, or the cast throws.
 */
package com.raltedex.module_live.adapter.viewholder;

import android.view.ViewGroup;

import com.raltedex.live.model.custommsg.CustomMsgLiveMsg;
import com.raltedex.live.module.im.msg.CustomMsg;

/**
 * 直播间信息
 */
public class MsgLiveMsgViewHolder extends MsgViewHolder
{
    public MsgLiveMsgViewHolder(int layoutId, ViewGroup parent)
    {
        super(layoutId, parent);
    }

    @Override
    protected CharSequence getContent(CustomMsg msg)
    {
        return ((CustomMsgLiveMsg) msg).getDesc();
    }
}
