package com.raltedex.module_live_pay.model.custommsg;

import com.raltedex.live.module.im.msg.CustomMsg;
import com.sd.lib.im.annotation.MsgData;

/**
 * 开始按场付费
 */
@MsgData(type = 40)
public class CustomMsgStartScenePayMode extends CustomMsg
{
}
