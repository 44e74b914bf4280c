/*
 * Chat row announcing that a viewer has arrived in a vehicle: the sender's tags and nickname,
 * followed by fixed text.
 */
package com.raltedex.module_live.adapter.viewholder;

import android.view.ViewGroup;

import com.raltedex.live.module.im.msg.CustomMsg;

/**
 * 座驾进入
 */
public class MsgVehicleViewerJoinHolder extends MsgViewHolder
{
    public MsgVehicleViewerJoinHolder(int layoutId, ViewGroup parent)
    {
        super(layoutId, parent);
    }

    @Override
    protected CharSequence getContent(CustomMsg msg)
    {
        return "驾着座驾来了";
    }
}
