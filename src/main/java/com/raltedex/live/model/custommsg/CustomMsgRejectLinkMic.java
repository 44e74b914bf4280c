package com.raltedex.live.model.custommsg;

import com.raltedex.live.module.im.msg.CustomMsg;
import com.sd.lib.im.annotation.MsgData;

/**
 * 拒绝连麦
 */
@MsgData(type = 15)
public class CustomMsgRejectLinkMic extends CustomMsg
{
}
