package com.raltedex.module_live_pk.immsg;

import com.raltedex.live.module.im.msg.CustomMsg;
import com.sd.lib.im.annotation.MsgData;

/**
 * PK完成
 */
@MsgData(type = 97)
public class CustomMsgPKFinish extends CustomMsg
{
}
