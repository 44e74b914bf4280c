/*
 * Chat row for a live room red envelope: it shows fixed text, and a tap opens the grab dialog for
 * that envelope.
 */
package com.raltedex.module_live.adapter.viewholder;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.raltedex.live.module.im.msg.CustomMsg;
import com.raltedex.live.module.red_envelope.dialog.RedEnvelopeDialog;
import com.raltedex.live.module.red_envelope.model.LiveRoomRedEnvelopeModel;
import com.sd.lib.im.msg.FIMMsg;

/**
 * 直播间红包，点击抢红包
 */
public class MsgLiveRedEnvelopeViewHolder extends MsgViewHolder
{
    public MsgLiveRedEnvelopeViewHolder(int layoutId, ViewGroup parent)
    {
        super(layoutId, parent);
    }

    @Override
    protected void onBindData(int position, final FIMMsg model)
    {
        super.onBindData(position, model);
        // A new listener is set on every bind and replaces the old one, so a recycled row opens
        // the envelope of the message it now shows.
        itemView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // This needs the adapter's context to be an Activity and the message data to be a
                // LiveRoomRedEnvelopeModel; otherwise the casts throw.
                RedEnvelopeDialog.showOpenView((Activity) getAdapter().getContext(), (LiveRoomRedEnvelopeModel) model.getData());
            }
        });
    }

    @Override
    protected CharSequence getContent(CustomMsg msg)
    {
        return "发了一个红包，点击抢红包";
    }
}
