package com.raltedex.live.model.custommsg;

import com.raltedex.live.module.im.msg.CustomMsg;
import com.sd.lib.im.annotation.MsgData;

/**
 * 红包数量变化
 */
@MsgData(type = 101)
public class CustomMsgLiveRedEnvelopeCount extends CustomMsg
{
}
