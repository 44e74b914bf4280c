package com.raltedex.module_live_pk.immsg;

import com.raltedex.live.module.im.msg.CustomMsg;
import com.sd.lib.im.annotation.MsgData;

/**
 * PK接受
 */
@MsgData(type = 92)
public class CustomMsgAcceptPK extends CustomMsg
{
}
