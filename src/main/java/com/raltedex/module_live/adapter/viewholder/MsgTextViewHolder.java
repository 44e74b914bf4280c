/*
 * Chat row for a plain text message, showing its text. The bound data must be a CustomMsgText, or
 * the cast throws.
 */
package com.raltedex.module_live.adapter.viewholder;

import android.view.ViewGroup;

import com.raltedex.live.model.custommsg.CustomMsgText;
import com.raltedex.live.module.im.msg.CustomMsg;

/**
 * 文本消息
 */
public class MsgTextViewHolder extends MsgViewHolder
{
    public MsgTextViewHolder(int layoutId, ViewGroup parent)
    {
        super(layoutId, parent);
    }

    @Override
    protected CharSequence getContent(CustomMsg msg)
    {
        return ((CustomMsgText) msg).getText();
    }
}
