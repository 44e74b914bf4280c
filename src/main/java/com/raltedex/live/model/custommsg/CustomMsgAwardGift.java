package com.raltedex.live.model.custommsg;

import com.raltedex.live.module.im.msg.CustomMsg;
import com.sd.lib.im.annotation.MsgData;

/**
 * 铺金币
 */
@MsgData(type = 98)
public class CustomMsgAwardGift extends CustomMsg
{
}
