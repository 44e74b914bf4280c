package com.raltedex.live.model.custommsg;

import com.raltedex.live.module.im.msg.CustomMsg;
import com.sd.lib.im.annotation.MsgData;

/**
 * 粉丝团
 */
@MsgData(type = 108)
public class CustomMsgFans extends CustomMsg
{
}
