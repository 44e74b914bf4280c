package com.raltedex.module_live_pk.immsg;

import com.raltedex.live.module.im.msg.CustomMsg;
import com.sd.lib.im.annotation.MsgData;

/**
 * PK取消邀请
 */
@MsgData(type = 94)
public class CustomMsgCancelInvitePK extends CustomMsg
{
}
