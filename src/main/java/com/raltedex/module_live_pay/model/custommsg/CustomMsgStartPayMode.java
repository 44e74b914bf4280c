package com.raltedex.module_live_pay.model.custommsg;

import com.raltedex.live.module.im.msg.CustomMsg;
import com.sd.lib.im.annotation.MsgData;

/**
 * 开始按时付费
 */
@MsgData(type = 32)
public class CustomMsgStartPayMode extends CustomMsg
{
}
