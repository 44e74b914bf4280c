/*
 * Live-room red envelope message, type 100. Unlike the other messages here it extends the red
 * envelope model rather than CustomMsg, so its body is the envelope data itself, and it shows as
 * MSG_LIVE_RED_ENVELOPE.
 */
package com.raltedex.live.model.custommsg;

import com.raltedex.live.module.red_envelope.model.LiveRoomRedEnvelopeModel;
import com.raltedex.module_live.constant.LiveMsgType;
import com.sd.lib.im.annotation.MsgData;

/**
 * 直播间红包，消息内容即红包信息
 */
@MsgData(type = 100)
public class CustomMsgLiveRedEnvelope extends LiveRoomRedEnvelopeModel implements LiveMsg
{
    @Override
    public int getLiveMsgType()
    {
        return LiveMsgType.MSG_LIVE_RED_ENVELOPE;
    }
}
