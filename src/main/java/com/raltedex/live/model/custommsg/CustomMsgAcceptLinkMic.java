package com.raltedex.live.model.custommsg;

import com.raltedex.live.module.im.msg.CustomMsg;
import com.sd.lib.im.annotation.MsgData;

/**
 * 接受连麦
 */
@MsgData(type = 14)
public class CustomMsgAcceptLinkMic extends CustomMsg
{
}
